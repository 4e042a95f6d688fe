/*
 * Holds one withdrawal record plus a nested users object carrying avatarUrl, id and nickName.
 * Status is kept twice, as an int and as status_text, and user_id sits beside users.id; no setter
 * keeps either pair in step. The money amount is text while beans is an int.
 */
package com.calnenia.taobu.mine.model;

public class WithDrawRecord {
    private String amount;
    private int beans;
    private String created_at;
    private String order_sn;
    private String real_name;
    private String review_remark;
    private String review_time;
    /**
     * The numeric status and status_text are set separately, so changing one leaves the other as
     * it was.
     */
    private int status;
    private String status_text;
    private String updated_at;
    /**
     * Not checked against users.id, so the two can differ.
     */
    private int user_id;
    /**
     * Null until setUsers is called, so a caller chaining getUsers().getNickName() must check for
     * null first.
     */
    private users users;

    /**
     * A non-static inner class, so each instance is bound to an enclosing WithDrawRecord. From
     * outside it takes record.new users(); a plain new users() compiles only in instance code of
     * WithDrawRecord.
     */
    public class users {
        private String avatarUrl;
        private int id;
        private String nickName;

        public String getAvatarUrl() {
            return this.avatarUrl;
        }

        public int getId() {
            return this.id;
        }

        public String getNickName() {
            return this.nickName;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }

    public String getAmount() {
        return this.amount;
    }

    public int getBeans() {
        return this.beans;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public String getOrder_sn() {
        return this.order_sn;
    }

    public String getReal_name() {
        return this.real_name;
    }

    public String getReview_remark() {
        return this.review_remark;
    }

    public String getReview_time() {
        return this.review_time;
    }

    public int getStatus() {
        return this.status;
    }

    public String getStatus_text() {
        return this.status_text;
    }

    public String getUpdated_at() {
        return this.updated_at;
    }

    public int getUser_id() {
        return this.user_id;
    }

    public users getUsers() {
        return this.users;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBeans(int beans) {
        this.beans = beans;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setReview_remark(String review_remark) {
        this.review_remark = review_remark;
    }

    public void setReview_time(String review_time) {
        this.review_time = review_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Stores the reference as given, so later changes to newUsers show through getUsers, and
     * passing null clears it.
     */
    public void setUsers(users newUsers) {
        this.users = newUsers;
    }
}
