/*
 * Carries the values for a task request as eleven String fields with plain getters and setters,
 * and prints them all in toString. Values that look numeric, such as sum_num, once_gold, cat_id
 * and type, are Strings here, unlike the matching int fields of TaskModel. Any conversion to or
 * from int therefore happens outside this class.
 */
package com.calnenia.taobu.bargain.model;

import java.io.Serializable;

public class TaskParam implements Serializable {
    /**
     * No field is validated or given a default; each stays null until its setter runs.
     */
    private String open_id;
    private String cat_id;
    private String title;
    private String type;
    private String example_pic;
    private String word;
    private String recommend_time;
    private String sum_num;
    private String once_gold;
    private String expire_desc;
    private String expire_time;

    public String getCat_id() {
        return cat_id;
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

    public String getOnce_gold() {
        return once_gold;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getRecommend_time() {
        return recommend_time;
    }

    public String getSum_num() {
        return sum_num;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getWord() {
        return word;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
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

    public void setOnce_gold(String once_gold) {
        this.once_gold = once_gold;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setRecommend_time(String recommend_time) {
        this.recommend_time = recommend_time;
    }

    public void setSum_num(String sum_num) {
        this.sum_num = sum_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes and printed as it is. A null field shows as
        // 'null', so a null title gives title='null', and quotes inside a value are not escaped.
        return "TaskParam{" +
                "open_id='" + open_id + '\'' +
                ", cat_id='" + cat_id + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", example_pic='" + example_pic + '\'' +
                ", word='" + word + '\'' +
                ", recommend_time='" + recommend_time + '\'' +
                ", sum_num='" + sum_num + '\'' +
                ", once_gold='" + once_gold + '\'' +
                ", expire_desc='" + expire_desc + '\'' +
                ", expire_time='" + expire_time + '\'' +
                '}';
    }

}
