/*
 * Opens an ad's landing page: navigate stores the ad, checkAndOpen drops it when the field its
 * type needs is missing, and openActivity starts h5Activity with the ad attached. One shared
 * instance and a static context serve all callers, so getInstance must run with a usable context
 * before navigate.
 */
package com.calnenia.taobu.base.adv;

import android.content.Context;
import android.content.Intent;

import com.calnenia.taobu.bargain.model.AdvModel;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.views.h5.h5Activity;

public class AdvNavigator {

    private static volatile AdvNavigator instance = null;
    private static Context context;

    private AdvNavigator() {
    }

    /**
     * Each call replaces the shared context even when the instance already exists, so the latest
     * caller's context is the one that starts the activity.
     */
    public static AdvNavigator getInstance(Context _context) {
        context = _context;
        if (instance == null) {
            synchronized (AdvNavigator.class) {
                if (instance == null) {
                    instance = new AdvNavigator();
                }
            }
        }
        return instance;
    }

    private AdvModel advModel;
    /**
     * checkAndOpen reads the ad from this field rather than from a parameter, so it must be set
     * first.
     */
    public void navigate(AdvModel advModel) {
        this.advModel = advModel;
        checkAndOpen();
    }

    /**
     * Types 1, 2 and 3 each need their own link or id to be set. Any other type opens the
     * page without a check.
     */
    private void checkAndOpen() {
        if (advModel.getType()==1){
            if (!TextValidator.isNotBlank(advModel.getLink())) {
                return;
            }
        }else if (advModel.getType()==2){
            if (!TextValidator.isNotBlank(advModel.getModel_link())) {
                return;
            }
        }else if (advModel.getType()==3){
            // An article id of 0 means the ad has none.
            if (advModel.getArticle_id() == 0) {
                return;
            }
        }

        openActivity(h5Activity.class,advModel);
    }

    public void openActivity(Class<?> activity, AdvModel advModel) {
        // 创造一个intent任务节点对象
        Intent intentToActivity = new Intent(context, activity);
        // 添加一个flag标志：启动activity前清空其所在的任务栈
        intentToActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The opened page gets the whole ad under the key advinfo, so AdvModel must be passable as
        // an Intent extra.
        intentToActivity.putExtra("advinfo", advModel);
        context.startActivity(intentToActivity);
    }
}
