// Stands in for the app backend's database: the backend stand-in's state, in memory.
package stubs.backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The users and what the areas' endpoints share about them. Areas keep state of their own in their
 * endpoints file or add it here.
 */
public class Store {

    public static class User {
        public int id;
        public String token = UUID.randomUUID().toString();
        public String nickName;
        public String avatarUrl = "";
        public String phone = "";
        public String password = "";
        public String openId = "";
        public String inviteCode;
        public int inviterId;
        public int bean;
        public int todayBeans;
        public int allBeans;
        public String cash = "0.00";
        public int isVip;
        public String vipTime = "";
        public int extraTimes;

        /** VIP holds only while vipTime is to come. */
        public boolean vip() {
            try {
                return isVip == 1 && new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(vipTime).after(new Date());
            } catch (ParseException e) {
                return false;
            }
        }
    }

    public final List<User> users = new ArrayList<>();
    /** phone -> verify code sent to it and not used yet */
    public final Map<String, String> verifyCodes = new HashMap<>();

    public synchronized User addUser(String phone, String password, String openId, String nickName) {
        User user = new User();
        user.id = users.size() + 1;
        user.phone = phone;
        user.password = password;
        user.openId = openId;
        user.nickName = nickName;
        user.inviteCode = String.valueOf(100000 + user.id);
        users.add(user);
        return user;
    }

    public synchronized User find(String field, String value) {
        if (value == null || value.isEmpty()) return null;
        for (User user : users) {
            String v = field.equals("phone") ? user.phone : field.equals("openId") ? user.openId
                    : field.equals("inviteCode") ? user.inviteCode : user.token;
            if (value.equals(v)) return user;
        }
        return null;
    }

    public User byToken(String token) {
        return find("token", token);
    }

    /** The user as the app's UserInfo reads it. */
    public Map<String, Object> userJson(User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("id", user.id);
        json.put("token", user.token);
        json.put("nickName", user.nickName);
        json.put("avatarUrl", user.avatarUrl);
        json.put("phone", user.phone);
        json.put("open_id", user.openId);
        json.put("bean", String.valueOf(user.bean));
        json.put("cash", user.cash);
        json.put("is_vip", user.vip() ? 1 : 0);
        json.put("vip_time", user.vipTime);
        json.put("extra_times", user.extraTimes);
        json.put("invite", user.inviterId != 0);
        json.put("invite_code", user.inviteCode);
        return json;
    }

    /** The user's data as the app's BaseInfo reads it: users, all_beans, today_beans. */
    public Map<String, Object> baseInfo(User user) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("users", userJson(user));
        json.put("all_beans", user.allBeans);
        json.put("today_beans", user.todayBeans);
        return json;
    }
}
