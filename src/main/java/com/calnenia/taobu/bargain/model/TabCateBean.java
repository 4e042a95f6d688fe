/*
 * Holds category tab data and persists the whole object as one string through SerialCache. The
 * data is a name and description, a nested cate list, two picture strings, an id and a
 * VersionInfo. Saving and loading follow the same path as in AdvModel: Java serialization, each
 * byte mapped to an ISO-8859-1 character, then URL-encoding, all reversed on load. getTabCate
 * returns an empty bean when nothing is stored or the stored string cannot be read, and in the
 * second case it also clears the string.
 */
package com.calnenia.taobu.bargain.model;

import android.content.Context;
import android.util.Log;

import com.calnenia.taobu.base.updata.model.VersionInfo;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.utils.SerialCache;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class TabCateBean implements Serializable {

    public TabCateBean(String cat_name, String describe) {
        this.cat_name = cat_name;
        this.describe = describe;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * getTabCateBeanList/setTabCateBeanList and getCate/setCate read and write the same cate
     * field, so each pair sees the other's changes.
     */
    public List<TabCateBean> getTabCateBeanList() {
        return cate;
    }

    public void setTabCateBeanList(List<TabCateBean> cate) {
        this.cate = cate;
    }

    public List<TabCateBean> getCate() {
        return cate;
    }

    public void setCate(List<TabCateBean> cate) {
        this.cate = cate;
    }

    private String cat_name;
    private String describe;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setBoost_pic(String boost_pic) {
        this.boost_pic = boost_pic;
    }

    public String getBoost_pic() {
        return boost_pic;
    }

    public void setGet_cash_pic(String get_cash_pic) {
        this.get_cash_pic = get_cash_pic;
    }

    public String getGet_cash_pic() {
        return get_cash_pic;
    }

    private int id;
    /**
     * Its entries are TabCateBean objects themselves and are serialized along with the parent.
     */
    private List<TabCateBean> cate;
    private String boost_pic;
    private String get_cash_pic;

    // -- serial begin -------
    public void updateTabCate(Context context) {
        // Errors are printed and nothing is saved; this includes a NotSerializableException if app
        // holds a VersionInfo that is not Serializable.
        try {
            SerialCache.saveTabCate(context, serialize(TabCateBean.this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearTabCate(Context context) {
        try {
            SerialCache.clearTabCate(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the bean from the stored string on every call; an unreadable string is cleared and
     * an empty bean returned.
     */
    public static TabCateBean getTabCate(Context context) {
        String str = SerialCache.loadTabCate(context);
        if (TextValidator.isNotBlank(str)) {
            try {
                return deSerialization(str);
            } catch (Exception e) {
                e.printStackTrace();
                clearTabCate(context);
                Log.d("serial", String.valueOf(e.getMessage()));
                return new TabCateBean(context);
            }
        }
        return new TabCateBean(context);
    }

    /**
     * True when nothing is stored, when the stored string is unreadable, or when the stored bean's
     * id is 0.
     */
    public static boolean UserInfoIsEmpty(Context context) {
        return getTabCate(context).getId() == 0;
    }

    private static String serialize(TabCateBean bean) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(bean);
        // Each byte becomes one char of equal value, so nothing is lost before URL-encoding.
        String serStr = baos.toString("ISO-8859-1");
        serStr = java.net.URLEncoder.encode(serStr, "UTF-8");
        oos.close();
        baos.close();
        Log.d("serial", "serialize str =" + serStr);
        return serStr;
    }

    private static TabCateBean deSerialization(String str) throws IOException,
            ClassNotFoundException {
        // URL-decodes first and then turns each char back into its byte, the exact reverse of
        // serialize.
        String redStr = java.net.URLDecoder.decode(str, "UTF-8");
        ByteArrayInputStream bais = new ByteArrayInputStream(
                redStr.getBytes("ISO-8859-1"));
        ObjectInputStream ois = new ObjectInputStream(bais);
        TabCateBean bean = (TabCateBean) ois.readObject();
        ois.close();
        bais.close();
        return bean;
    }

    private VersionInfo app;

    public void setApp(VersionInfo app) {
        this.app = app;
    }

    public VersionInfo getApp() {
        return app;
    }

    /**
     * The context is ignored; like the no-argument constructor, this leaves every field at its
     * default.
     */
    public TabCateBean(Context context){

    }

    public TabCateBean(){

    }
}
