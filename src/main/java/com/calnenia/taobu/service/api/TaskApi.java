/*
 * Sends every task request through one post method. post signs the parameters, reads each reply
 * first as a MemberInfo envelope, and then uses the code and the requested type to decide what the
 * Logger gets. The action flag decides whether a refusal is also toasted. getInstance stores the
 * context for later requests and toasts, so it must be called first.
 */
package com.calnenia.taobu.service.api;

import android.content.Context;

import com.google.gson.Gson;
import com.calnenia.httplbrary.HttpRequest;
import com.calnenia.httplbrary.callback.ErrorCallback;
import com.calnenia.httplbrary.callback.SuccessCallback;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.mine.model.MemberInfo;
import com.calnenia.taobu.request.ParamSigner;
import com.calnenia.taobu.task.model.SingBean;
import com.calnenia.taobu.utils.GsonFactory;
import com.calnenia.taobu.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The Task tab's requests: sign-in state, signing in, the share tasks and their reward. A reply
 * with code 0 goes to debugWithTag under the caller's tag; any other code is the server's refusal,
 * passed to debug (and, for the user's actions, signing in and the share reward, shown to the user
 * as its message); a failed request goes to Error.
 */
public class TaskApi {
    private static volatile TaskApi instance;
    /**
     * Static and replaced on each getInstance call; post captures it once per request, so the
     * toast uses the context current when the request was made.
     */
    private static Context appContext;

    private TaskApi() {
    }

    public static TaskApi getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            synchronized (TaskApi.class) {
                if (instance == null) {
                    instance = new TaskApi();
                }
            }
        }
        return instance;
    }

    /**
     * Replies with a SingBean.
     */
    public void getSignInfo(final Logger callback, final String tag) {
        post("get_sign_info", new HashMap<String, Object>(), callback, tag, SingBean.class, false);
    }

    /**
     * Signs today in; replies with the MemberInfo, whose data is the beans won.
     */
    public void signIn(final Logger callback, final String tag) {
        post("sign_in", new HashMap<String, Object>(), callback, tag, MemberInfo.class, true);
    }

    /**
     * Asks the reward for a share of the given kind (9 WeChat group, 10 moments); replies with the
     * MemberInfo, whose data is the beans won, or empty when no reward is left for that kind.
     */
    public void getShareReward(int shareType, final Logger callback, final String tag) {
        Map<String, Object> params = new HashMap<>();
        // The int is turned into text before signing; for example, 9 is sent as "9".
        params.put("share_type", "" + shareType);
        post("get_share_reward", params, callback, tag, MemberInfo.class, true);
    }

    /**
     * Replies with the share counters as JSON text: share_friend_complete_num, share_friend_num,
     * share_circle_complete_num, share_circle_num.
     */
    public void getShareTaskInfo(final Logger callback, final String tag) {
        post("get_share_task_info", new HashMap<String, Object>(), callback, tag, String.class, false);
    }

    /**
     * Type MemberInfo hands on the whole reply, String the data as JSON text, any other type the
     * data parsed into it.
     */
    private void post(String path, Map<String, Object> params, final Logger callback, final String tag,
                      final Class<?> type, final boolean action) {
        // Captured now so a later getInstance cannot change which context this request's toast
        // uses.
        final Context context = appContext;
        HttpRequest.Builder request = new HttpRequest.Builder(path);
        request.params(ParamSigner.sign(params));
        request.context(context);
        request.successCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                Gson gson = new GsonFactory().create();
                // The whole reply is parsed as MemberInfo whatever type was asked for, so code and
                // msg are read the same way for every endpoint.
                MemberInfo mb = gson.fromJson(json, MemberInfo.class);
                if (mb.getCode() != 0) {
                    if (action) {
                        ToastUtils.show(context, "" + mb.getMsg());
                    }
                    callback.debug(mb.getMsg());
                } else if (type == MemberInfo.class) {
                    callback.debugWithTag(mb, tag);
                } else if (type == String.class) {
                    // data is written back to JSON text, so a missing data arrives as the text
                    // "null".
                    callback.debugWithTag(gson.toJson(mb.getReturnData()), tag);
                } else {
                    // Converts data to the requested class by writing it to JSON and reading that
                    // back as type.
                    callback.debugWithTag(gson.fromJson(gson.toJson(mb.getReturnData()), type), tag);
                }
            }
        });
        request.errorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {
                // Network errors are passed on unchanged.
                callback.Error(args);
            }
        });
        request.post();
    }
}
