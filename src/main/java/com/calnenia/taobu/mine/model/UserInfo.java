/*
 * Turns the whole user object into one text through Java serialization and back again, with
 * SerialCache as the store. Every getUserInfo reads and decodes the stored text afresh, so the
 * result is a new copy. Changes to that copy stay local until updateUserInfo writes it back. Any
 * failure to read logs the user out.
 */
package com.calnenia.taobu.mine.model;

import android.content.Context;

import com.calnenia.taobu.constants.Constant;
import com.calnenia.taobu.utils.SerialCache;
import com.calnenia.taobu.utils.TextValidator;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The logged-in user as the server sends it ("users"), kept as one serialized string through
 * SerialCache like TabCateBean and AdvModel. An id of 0 means nobody is logged in.
 */
public class UserInfo implements Serializable {

    /**
     * 0, the int default, means no user; UserInfoIsEmpty tests exactly this.
     */
    private int id;
    private String token;
    private String nickName;
    private String avatarUrl;
    private String phone;
    private String open_id;
    private String bean;
    private String cash;
    private int is_vip;
    private String vip_time;
    private int extra_times;
    private boolean invite;
    private String invite_code;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getBean() {
        return bean;
    }

    public String getCash() {
        return cash;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public String getVip_time() {
        return vip_time;
    }

    public int getExtra_times() {
        return extra_times;
    }

    public boolean isInvite() {
        return invite;
    }

    public String getInvite_code() {
        return invite_code;
    }

    // -- serial begin -------
    public void updateUserInfo(Context context) {
        // A failure is only printed; the previously stored user stays as it was.
        try {
            SerialCache.saveUser(context, serialize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the user out locally: the stored user and the loaded user data are dropped.
     */
    public static void clearUserInfo(Context context) {
        SerialCache.clearUser(context);
        Constant.setBaseInfo(null);
    }

    /**
     * Never returns null; nothing stored (or unreadable data, which is cleared) gives an empty user.
     */
    public static UserInfo getUserInfo(Context context) {
        String str = SerialCache.loadUser(context);
        if (TextValidator.isNotBlank(str)) {
            try {
                return deSerialization(str);
            } catch (Exception e) {
                e.printStackTrace();
                // Unreadable data is removed so the next read doesn't fail again.
                clearUserInfo(context);
            }
        }
        return new UserInfo();
    }

    public static boolean UserInfoIsEmpty(Context context) {
        return getUserInfo(context).getId() == 0;
    }

    private static String serialize(UserInfo user) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(user);
        oos.close();
        // ISO-8859-1 maps each byte from 0 to 255 to one character and back without loss, and URL
        // encoding then makes the text plain ASCII. Byte 0xE9 becomes é and then %C3%A9.
        // deSerialization undoes both steps in reverse order.
        return java.net.URLEncoder.encode(baos.toString("ISO-8859-1"), "UTF-8");
    }

    /**
     * No serialVersionUID is declared, so adding, removing or changing fields changes the default
     * one. A user stored before such a change then fails to read here and is cleared, which logs
     * them out.
     */
    private static UserInfo deSerialization(String str) throws IOException, ClassNotFoundException {
        String redStr = java.net.URLDecoder.decode(str, "UTF-8");
        ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(redStr.getBytes("ISO-8859-1")));
        UserInfo user = (UserInfo) ois.readObject();
        ois.close();
        return user;
    }
}
