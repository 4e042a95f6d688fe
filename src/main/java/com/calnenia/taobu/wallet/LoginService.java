/*
 * Sends account requests through HttpRequest with parameters signed by ParamSigner. Every request
 * goes through send, which parses the reply as MemberInfo. A missing reply or a non-zero code goes
 * to fail. A successful reply whose data is a map holding "users" is re-parsed as BaseInfo,
 * stored, and announced with a StringHolder carrying the request path. The logger then gets that
 * BaseInfo, or the raw data otherwise, under the caller's tag.
 */
package com.calnenia.taobu.wallet;

import android.content.Context;

import com.calnenia.httplbrary.HttpRequest;
import com.calnenia.httplbrary.callback.ErrorCallback;
import com.calnenia.httplbrary.callback.SuccessCallback;
import com.calnenia.taobu.base.StringHolder;
import com.calnenia.taobu.base.bean.BaseInfo;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.mine.model.LoginModel;
import com.calnenia.taobu.mine.model.MemberInfo;
import com.calnenia.taobu.mine.model.WXUserInfo;
import com.calnenia.taobu.request.ParamSigner;
import com.calnenia.taobu.utils.GsonFactory;
import com.calnenia.taobu.utils.ToastUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Login and the logged-in user's data. Replies that carry the user's data ("users") store it as
 * UserInfo and in Constant, and post a StringHolder so screens redraw. A failure shows the server's
 * message and goes to the logger's Error.
 */
public class LoginService {

    private static LoginService instance;
    private Context context;

    public LoginService(Context context) {
        // Keeps the application context, so the long-lived singleton never holds a screen.
        this.context = context.getApplicationContext();
    }

    /**
     * Like WalletApi, each call hands the shared instance the caller's (application) context.
     */
    public static synchronized LoginService getInstance(Context context) {
        if (instance == null) instance = new LoginService(context);
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * Phone and password, or the code of a WeChat authorization.
     */
    public void login(WXUserInfo user, Logger logger) {
        // The model supplies the username and password fields; its params map is then extended in
        // place.
        LoginModel model = new LoginModel();
        model.setUsername(user.getPhone());
        model.setPassword(user.getPassword());
        Map params = model.getParams();
        // The code is added only when present, so a phone login sends only the model's fields.
        if (user.getCode() != null) params.put("code", user.getCode());
        // The empty tag means the logger gets login results under "".
        send("login", params, logger, "");
    }

    /**
     * Reloads the user's data; screens get it through Constant.getBaseInfo() on the StringHolder
     * event.
     */
    public void updateUserInfo() {
        // With no logger, a failure only shows a toast, and success only updates the stored data
        // and posts the event.
        send("user_info", new HashMap(), null, "");
    }

    public void sendVerifyCode(String phone, Logger logger, String tag) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        send("send_code", params, logger, tag);
    }

    public void bindPhone(String phone, String code, String password, Logger logger, String tag) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", password);
        send("bind_phone", params, logger, tag);
    }

    public void fillInviteCode(String inviteCode, Logger logger, String tag) {
        Map<String, String> params = new HashMap<>();
        params.put("invite_code", inviteCode);
        send("fill_invite_code", params, logger, tag);
    }

    private void send(final String path, Map params, final Logger logger, final String tag) {
        HttpRequest.Builder builder = new HttpRequest.Builder(path);
        builder.setContext(context);
        builder.setParams(ParamSigner.sign(params));
        builder.setSuccessCallback(new SuccessCallback() {
            @Override
            public void Success(String json) {
                Gson gson = new GsonFactory().create();
                MemberInfo info = gson.fromJson(json, MemberInfo.class);
                // Gson returns null for an empty body, which is reported as "数据错误"; otherwise the
                // server's msg is shown.
                if (info == null || info.getCode() != 0) {
                    fail(info == null ? "数据错误" : info.getMsg(), logger);
                    return;
                }
                Object data = info.getReturnData();
                // Only a map holding "users" is taken as user data; other data, such as a
                // send_code reply, goes to the logger unchanged.
                if (data instanceof Map && ((Map) data).containsKey("users")) {
                    // The map goes through JSON again so that it binds to BaseInfo's typed fields.
                    BaseInfo baseInfo = gson.fromJson(gson.toJson(data), BaseInfo.class);
                    baseInfo.getUsers().updateUserInfo(context);
                    Constant.setBaseInfo(baseInfo);
                    // The path, e.g. "login" or "user_info", tells subscribers which request
                    // refreshed the data.
                    EventBus.getDefault().post(new StringHolder(path));
                    // The logger then gets the typed BaseInfo instead of the raw map.
                    data = baseInfo;
                }
                // A null logger, as with updateUserInfo, gets nothing on success.
                if (logger != null) logger.debugWithTag(data, tag);
            }
        });
        builder.setErrorCallback(new ErrorCallback() {
            @Override
            public void Error(Object... args) {
                // Every transport error shows the same fixed message; args are not read.
                fail("网络异常，请稍后重试", logger);
            }
        });
        builder.execute();
    }

    private void fail(String msg, Logger logger) {
        // The toast always shows, even when there is no logger to receive the error.
        ToastUtils.show(context, msg);
        if (logger != null) logger.Error(msg);
    }
}
