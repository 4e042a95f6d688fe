/*
 * Builds a display list of goods categories and passes it to the callback. The list starts with a
 * fixed featured entry, followed by the input entries whose names match a fixed list, in that
 * list's order.
 */
package com.calnenia.taobu.taobu.view;

import com.calnenia.taobu.shop.model.GoodsOptBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsOptFilter {
    /**
     * The order here sets the output order. An input entry whose name is not listed is dropped.
     */
    static String categoryNames[] = {"女装","百货","男装","美妆","鞋包", "内衣", "水果", "母婴", "美食", "电器", "运动", "汽车", "家访", "家装", "家具", "手机", "电脑"};
    static List<GoodsOptBean> filteredOpts = new ArrayList<>();

    public interface FilterCallback {
        void onResult(Object result);
    }

    public static void filterGoodsOpts(List<GoodsOptBean> opts, FilterCallback callback) {
        try {
            for (int i = 0; i < opts.size(); i++) {
            }

            // With empty input, filteredOpts is left unchanged and the callback is never called.
            if (opts != null && opts.size() > 0) {
                filteredOpts = new ArrayList<>();
                // 先加入精选，
                GoodsOptBean jingxuan = new GoodsOptBean();
                jingxuan.setOpt_name("精选");
                jingxuan.setOpt_id("8569");
                filteredOpts.add(jingxuan);


                for (int m = 0; m < categoryNames.length; m++) {
                    String name = categoryNames[m];
                    for (int n = 0; n < opts.size(); n++) {
                        if (name.equals(opts.get(n).getOpt_name())) {
                            filteredOpts.add(opts.get(n));
                            // Only the first input entry with a given name is taken, so later
                            // duplicates are skipped.
                            break;
                        }
                    }
                }

                if (callback != null) {
                    callback.onResult(filteredOpts);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
