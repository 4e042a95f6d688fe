/*
 * Stand-in for the moku offer-wall SDK (an ad service, not served by any registry here): one
 * sample task of the wall, with what the Task tab shows of it. Written from the app's calls.
 */
package com.fendasz.moku.planet.source.bean;

public class ClientSampleTaskData {

    private final int taskDataId;
    private final String icon;
    private final String showName;
    private final String desc;
    private final Double showMoney;
    private final int surplusNum;

    public ClientSampleTaskData(int taskDataId, String icon, String showName, String desc,
                                Double showMoney, int surplusNum) {
        this.taskDataId = taskDataId;
        this.icon = icon;
        this.showName = showName;
        this.desc = desc;
        this.showMoney = showMoney;
        this.surplusNum = surplusNum;
    }

    public int getTaskDataId() {
        return taskDataId;
    }

    public String getIcon() {
        return icon;
    }

    public String getShowName() {
        return showName;
    }

    public String getDesc() {
        return desc;
    }

    public Double getShowMoney() {
        return showMoney;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    @Override
    public String toString() {
        return showName + "  " + desc + "  +" + showMoney + "  剩余" + surplusNum + "份";
    }
}
