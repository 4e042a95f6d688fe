/*
 * Holds one response body with plain getters and setters: a page number with a list of orders, two
 * bean counts, user info, a list of tab categories and version info. It implements Serializable,
 * so it can go through Java serialization; writing it then needs every non-null referenced object
 * to be serializable as well.
 */
package com.calnenia.taobu.base.bean;

import com.calnenia.taobu.bargain.model.TabCateBean;
import com.calnenia.taobu.base.updata.model.VersionInfo;
import com.calnenia.taobu.mine.model.UserInfo;
import com.calnenia.taobu.shop.model.OrderBean;

import java.io.Serializable;
import java.util.List;

public class BaseInfo implements Serializable{

    private int current_page;  //当前页

    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<OrderBean> data;    //返回数据


    /**
     * Both bean counts stay 0 when never set, so a missing count cannot be told apart from a real
     * zero.
     */
    private int all_beans;

    private int today_beans;

    private UserInfo users;         //用户信息

    private List<TabCateBean> cate;

    private VersionInfo app;

    public int getAll_beans() {
        return all_beans;
    }

    public VersionInfo getApp() {
        return app;
    }

    public List<TabCateBean> getCate() {
        return cate;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public List<OrderBean> getData() {
        return data;
    }

    public int getToday_beans() {
        return today_beans;
    }

    public UserInfo getUsers() {
        return users;
    }

    public void setAll_beans(int all_beans) {
        this.all_beans = all_beans;
    }

    public void setApp(VersionInfo app) {
        this.app = app;
    }

    public void setCate(List<TabCateBean> cate) {
        this.cate = cate;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<OrderBean> data) {
        this.data = data;
    }

    public void setToday_beans(int today_beans) {
        this.today_beans = today_beans;
    }

    public void setUsers(UserInfo users) {
        this.users = users;
    }

    @Override
    public String toString() {
        // cate and app are left out of this text, so a log line from it shows five of the seven
        // fields.
        return "BaseInfo{" +
                "current_page=" + current_page +
                ", data=" + data +
                ", users=" + users +
                ", all_beans=" + all_beans +
                ", today_beans=" + today_beans +
                '}';
    }
}
