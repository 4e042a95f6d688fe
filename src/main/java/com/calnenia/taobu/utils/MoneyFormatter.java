/*
 * Turns an amount in hundredths into a decimal string with comma-grouped thousands.
 * formatMoneySafe also trims trailing zeros and returns an empty string on any exception.
 */
package com.calnenia.taobu.utils;

/**
 * 输出三位逗号分割的金额（输入单位为分）;如:
 * 123545,返回1,235.45
 * 5,返回0.05
 */
public class MoneyFormatter {

    public static String formatMoney(Long money) throws Exception {
        // A null money throws NullPointerException here; formatMoneySafe catches it and returns
        // "".
        if (!money.toString().matches("\\-?[0-9]+")) {
            throw new Exception("金额格式有误");
        }
        String s = money.toString();
        boolean positive = s.charAt(0) != '-';
        s = positive ? s : s.substring(1);
        StringBuffer buffer = new StringBuffer();
        if (s.length() == 1) {
            buffer.append("0.0").append(s);
        } else if (s.length() == 2) {
            buffer.append("0.").append(s);
        } else {
            // The integer part is built reversed, one digit at a time, with a comma before every
            // fourth digit, then flipped back. For example, 123545 gives temp "1235", which is
            // built as "532,1", reversed to "1,235", and then ".45" is appended.
            String temp = s.substring(0, s.length() - 2);
            int count = 0;
            for (int i = 1; i <= temp.length(); i++) {
                count = i - 1;
                if ((count % 3 == 0) && (count != 0)) {
                    buffer.append(",");
                }
                buffer.append(temp.substring(temp.length() - i, temp.length() - i + 1));
            }
            buffer.reverse().append(".").append(s.substring(s.length() - 2));
        }
        if (positive == true) {
            return buffer.toString();
        } else {
            return "-" + buffer.toString();
        }
    }

    public static String formatMoneySafe(Long money){
        try{
            String fmMoney = formatMoney(money);
            if(fmMoney.indexOf(".")>0){
                // Drops all trailing zeros, then a bare trailing dot: 10000 gives "100.00", then
                // "100.", then "100".
                fmMoney = fmMoney.replaceAll("0+?$", "");//去掉多余的0
                fmMoney = fmMoney.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            return fmMoney;
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

}
