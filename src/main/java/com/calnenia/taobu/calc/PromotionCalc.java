/*
 * Pure integer arithmetic on fen, with no state; both methods are static.
 */
package com.calnenia.taobu.calc;

/**
 * Money worked out from a goods' prices (all in fen).
 */
public class PromotionCalc {

    /**
     * The promotion fee of a sale at price: rate is in thousandths, the fee rounds down.
     * 1490 fen at 200 gives 298 fen.
     */
    public static long calculate(long price, long rate) {
        // price * rate must fit in a long. The division comes after the multiplication, so nothing
        // is lost before the final rounding down.
        return price * rate / 1000;
    }

    /**
     * The price after the coupon is taken off; a coupon larger than the price makes it 0.
     */
    public static long afterCoupon(long price, long coupon) {
        return Math.max(0, price - coupon);
    }
}
