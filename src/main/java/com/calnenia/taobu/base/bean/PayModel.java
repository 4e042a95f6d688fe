/*
 * Pairs a recharge object and a VIP payment object in one holder; both stay null until set, and
 * the class has no logic beyond its accessors.
 */
package com.calnenia.taobu.base.bean;

import com.calnenia.taobu.mine.model.Recharge;
import com.calnenia.taobu.mine.model.VipPayBean;

public class PayModel {

    private Recharge recharge;

    private VipPayBean vipPayBean;

    public Recharge getRecharge() {
        return recharge;
    }

    public VipPayBean getVipPayBean() {
        return vipPayBean;
    }

    public void setRecharge(Recharge recharge) {
        this.recharge = recharge;
    }

    public void setVipPayBean(VipPayBean vipPayBean) {
        this.vipPayBean = vipPayBean;
    }
}
