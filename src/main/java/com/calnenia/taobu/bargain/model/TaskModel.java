/*
 * Serializable data holder for one task record. Four non-static inner classes carry its nested
 * parts: user info, a category, a task summary and a set of status counts. It has no behaviour
 * beyond getters and setters, so every value is whatever was last set. Nothing links the nested
 * objects to the top-level fields that share their names.
 */
package com.calnenia.taobu.bargain.model;

import java.io.Serializable;

public class TaskModel implements Serializable {
    /**
     * As a non-static inner class, each user instance holds a reference to an enclosing TaskModel
     * and can only be built with one, as in taskModel.new user(). Serializing a user also writes
     * that enclosing TaskModel.
     */
    public class user implements Serializable {
        private String phone;
        /**
         * Ids in user and cate are Strings, while the ids on TaskModel and in tasks are ints, so
         * comparing ids across levels needs a conversion.
         */
        private String id;
        private String nickName;
        private String avatarUrl;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * The field cate below has this class as its type. Java tells the field from the type by
     * context, and the getter and setter spell the type as TaskModel.cate.
     */
    public class cate implements Serializable {
        private String cat_name;
        private String id;

        public String getCat_name() {
            return cat_name;
        }

        public String getId() {
            return id;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

    /**
     * Holds a second set of task fields. example_pic, nickName, avatarUrl, once_gold and title
     * also exist on TaskModel itself and are stored separately, so setting one copy never changes
     * the other.
     */
    public class tasks implements Serializable {
        private String example_pic;
        private String nickName;
        private String avatarUrl;
        /**
         * once_gold, user_id and id are ints here, the same types as the top-level fields of those
         * names.
         */
        private int once_gold;
        private int user_id;
        private int id;
        private String title;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getExample_pic() {
            return example_pic;
        }

        public int getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public int getOnce_gold() {
            return once_gold;
        }

        public String getTitle() {
            return title;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setExample_pic(String example_pic) {
            this.example_pic = example_pic;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOnce_gold(int once_gold) {
            this.once_gold = once_gold;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Six independent counters. Nothing here checks that the partial counts add up to all_num or
     * stay non-negative, and each starts at 0.
     */
    public class count implements Serializable {
        private int all_num;
        private int complete_num;
        private int not_submit_num;
        private int not_pass_num;
        private int not_review_num;
        private int dispute_num;

        public int getAll_num() {
            return all_num;
        }

        public int getComplete_num() {
            return complete_num;
        }

        public int getDispute_num() {
            return dispute_num;
        }

        public int getNot_pass_num() {
            return not_pass_num;
        }

        public int getNot_review_num() {
            return not_review_num;
        }

        public int getNot_submit_num() {
            return not_submit_num;
        }

        public void setAll_num(int all_num) {
            this.all_num = all_num;
        }

        public void setComplete_num(int complete_num) {
            this.complete_num = complete_num;
        }

        public void setDispute_num(int dispute_num) {
            this.dispute_num = dispute_num;
        }

        public void setNot_pass_num(int not_pass_num) {
            this.not_pass_num = not_pass_num;
        }

        public void setNot_review_num(int not_review_num) {
            this.not_review_num = not_review_num;
        }

        public void setNot_submit_num(int not_submit_num) {
            this.not_submit_num = not_submit_num;
        }
    }

    /**
     * Every field starts as null or 0 until a setter runs, and no setter validates or converts its
     * argument.
     */
    private String avatarUrl;
    private String word;
    private String handle_remark;
    /**
     * The fields cate, tasks and count share their names with their inner-class types; users has
     * type user.
     */
    private cate cate;
    private String is_dispute_text;
    private int id;
    private int cat_id;
    private tasks tasks;
    private String title;
    private String url;
    private int status;
    private String updated_at;
    private String status_text;
    private String expire_desc;
    private String review_pic;
    /**
     * A user stored here keeps a reference to the TaskModel it was created from, which need not be
     * this one.
     */
    private user users;
    private int task_id;
    private int user_id;
    private String created_at;
    /**
     * sum_num, complete_num and surplus_num are stored separately, and surplus_num is never
     * derived from the other two. For example, with sum_num 10 and complete_num 3, surplus_num
     * keeps whatever was set rather than 7.
     */
    private int once_gold;
    private int sum_num;
    private String example_pic;
    private int type;
    private String nickName;
    private int complete_num;
    private String type_text;
    /**
     * Times such as expire_time and recommend_time are kept as Strings and are not parsed or
     * checked here.
     */
    private String expire_time;
    private String recommend_time;
    private int surplus_num;
    private count count;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getCat_id() {
        return cat_id;
    }

    /**
     * Returns the stored instance itself, so changes made through it show up in this TaskModel.
     */
    public TaskModel.cate getCate() {
        return cate;
    }

    public int getComplete_num() {
        return complete_num;
    }

    public TaskModel.count getCount() {
        return count;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getExample_pic() {
        return example_pic;
    }

    public String getExpire_desc() {
        return expire_desc;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getHandle_remark() {
        return handle_remark;
    }

    public int getId() {
        return id;
    }

    public String getIs_dispute_text() {
        return is_dispute_text;
    }

    public String getNickName() {
        return nickName;
    }

    public int getOnce_gold() {
        return once_gold;
    }

    public String getRecommend_time() {
        return recommend_time;
    }

    public String getReview_pic() {
        return review_pic;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public int getSum_num() {
        return sum_num;
    }

    public int getSurplus_num() {
        return surplus_num;
    }

    public int getTask_id() {
        return task_id;
    }

    /**
     * Returns the same stored object, not a copy.
     */
    public TaskModel.tasks getTasks() {
        return tasks;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getType_text() {
        return type_text;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUrl() {
        return url;
    }

    public int getUser_id() {
        return user_id;
    }

    public TaskModel.user getUsers() {
        return users;
    }

    public String getWord() {
        return word;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public void setCate(TaskModel.cate cate) {
        this.cate = cate;
    }

    public void setComplete_num(int complete_num) {
        this.complete_num = complete_num;
    }

    public void setCount(TaskModel.count count) {
        this.count = count;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setExample_pic(String example_pic) {
        this.example_pic = example_pic;
    }

    public void setExpire_desc(String expire_desc) {
        this.expire_desc = expire_desc;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setHandle_remark(String handle_remark) {
        this.handle_remark = handle_remark;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_dispute_text(String is_dispute_text) {
        this.is_dispute_text = is_dispute_text;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnce_gold(int once_gold) {
        this.once_gold = once_gold;
    }

    public void setRecommend_time(String recommend_time) {
        this.recommend_time = recommend_time;
    }

    public void setReview_pic(String review_pic) {
        this.review_pic = review_pic;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public void setSum_num(int sum_num) {
        this.sum_num = sum_num;
    }

    public void setSurplus_num(int surplus_num) {
        this.surplus_num = surplus_num;
    }

    public void setTask_id(int task_id) {
        this.task_id = task_id;
    }

    public void setTasks(TaskModel.tasks tasks) {
        this.tasks = tasks;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_text(String type_text) {
        this.type_text = type_text;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Accepts any user instance, including one built from a different enclosing TaskModel; that
     * instance keeps its own enclosing reference.
     */
    public void setUsers(TaskModel.user users) {
        this.users = users;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
