/*
 * Plain mutable holder for one withdraw option. The amount stays an unparsed String, and check is
 * a flag that is false until setCheck is called.
 */
package com.calnenia.taobu.mine.model;

/**
 * One withdraw amount (yuan) of the with_draw_amount list; check marks the chosen one.
 */
public class WithDrawBean {
    private String amount;
    private boolean check;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
