// Stands in for the app backend's user and login endpoints.
package stubs.backend;

import java.util.Map;
import java.util.Random;

/**
 * login (phone + password, or a WeChat auth code), user_info, send_code, bind_phone,
 * fill_invite_code. The user's data goes back in the BaseInfo shape; a call without a known token
 * gets code 401.
 */
public class UserEndpoints {

    static final Store store = Backend.store;

    public static void register() {
        Backend.on("login", UserEndpoints::login);
        Backend.on("user_info", req -> req.user == null ? notLoggedIn() : Backend.ok("ok", store.baseInfo(req.user)));
        Backend.on("send_code", UserEndpoints::sendCode);
        Backend.on("bind_phone", UserEndpoints::bindPhone);
        Backend.on("fill_invite_code", UserEndpoints::fillInviteCode);
    }

    static Map<String, Object> notLoggedIn() {
        return Backend.fail(401, "请先登录");
    }

    /**
     * A WeChat auth code stands for the WeChat account here (the stand-in can't ask WeChat for the
     * openid): the first login with it creates the user.
     */
    static Map<String, Object> login(Backend.Req req) {
        Store.User user;
        // WeChat hands out a new one-time auth code at each login and maps every code of one
        // account to the same openid. Here the code itself becomes the openid, so only a repeated
        // code finds the earlier user, and each new code creates another user.
        if (!req.get("code").isEmpty()) {
            String openId = "wx_" + req.get("code");
            user = store.find("openId", openId);
            if (user == null) user = store.addUser("", "", openId, "微信用户" + (store.users.size() + 1));
        } else {
            user = store.find("phone", req.get("name"));
            if (user == null) return Backend.fail(1, "该手机号未注册");
            if (user.password.isEmpty() || !user.password.equals(req.get("pwd"))) return Backend.fail(1, "密码错误");
        }
        return Backend.ok("登录成功", store.baseInfo(user));
    }

    /**
     * No SMS can be sent from here: the stand-in prints it on its console, as if it reached the phone.
     */
    static Map<String, Object> sendCode(Backend.Req req) {
        String phone = req.get("phone");
        if (!phone.matches("[1-9]\\d{10}")) return Backend.fail(1, "手机号码格式错误");
        String code = String.valueOf(1000 + new Random().nextInt(9000));
        synchronized (store) {
            store.verifyCodes.put(phone, code);
        }
        System.out.println("SMS to " + phone + ": 验证码 " + code);
        return Backend.ok("ok", "验证码已发送");
    }

    static Map<String, Object> bindPhone(Backend.Req req) {
        if (req.user == null) return notLoggedIn();
        String phone = req.get("phone");
        synchronized (store) {
            if (req.get("code").isEmpty() || !req.get("code").equals(store.verifyCodes.get(phone))) {
                return Backend.fail(1, "验证码错误");
            }
            Store.User other = store.find("phone", phone);
            if (other != null && other != req.user) return Backend.fail(1, "该手机号已被绑定");
            if (req.get("password").length() < 6) return Backend.fail(1, "密码至少6位");
            store.verifyCodes.remove(phone);
            req.user.phone = phone;
            req.user.password = req.get("password");
        }
        return Backend.ok("绑定成功", store.baseInfo(req.user));
    }

    static Map<String, Object> fillInviteCode(Backend.Req req) {
        if (req.user == null) return notLoggedIn();
        synchronized (store) {
            Store.User inviter = store.find("inviteCode", req.get("invite_code"));
            if (req.user.inviterId != 0) return Backend.fail(1, "已填写过邀请码");
            if (inviter == null) return Backend.fail(1, "邀请码不存在");
            if (inviter == req.user) return Backend.fail(1, "不能填写自己的邀请码");
            req.user.inviterId = inviter.id;
        }
        return Backend.ok("填写成功", store.baseInfo(req.user));
    }
}
