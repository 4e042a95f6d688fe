/*
 * Reports a successful daily share to the server by sending the dayshare/success request with
 * parameter fo set to Y, and passes the raw response text to an optional logger.
 */
package com.calnenia.taobu.ShareInvitation;

import android.content.Context;

import com.calnenia.httplbrary.HttpRequest;
import com.calnenia.httplbrary.callback.ErrorCallback;
import com.calnenia.httplbrary.callback.SuccessCallback;
import com.calnenia.taobu.callback.Logger;

import java.util.HashMap;
import java.util.Map;

public class DayShareReporter
{
    /**
     * Set on each request this reporter builds.
     */
    private Context context;

    public DayShareReporter(Context context) {
        this.context = context;
    }

    /**
     * Returns nothing; the only visible result is the optional log of the response text.
     */
    public void requestShareReward(final Logger logger)
    {
        Map<String, String> params = new HashMap<>();
        params.put("fo", "Y");

        HttpRequest.Builder request = new HttpRequest.Builder("dayshare/success");
        request.setContext(context);
        request.setParams(params);
        request.setSuccessCallback(new SuccessCallback() {

            @Override
            public void Success(String response) {
               // A null logger means the response is dropped; the tag passed is empty.
               if (logger != null) logger.debugWithTag(response, "");
            }
        });
        // Errors are ignored.
        request.setErrorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... info) {
            }
        });
        request.send();
    }
}
