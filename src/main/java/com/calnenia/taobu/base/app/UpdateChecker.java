/*
 * Decides whether to prompt for an app update and shows the prompt. init stores the server's
 * VersionInfo and a context in static fields. When update_version is set, checkUpdate compares it
 * with the installed versionCode and calls showUpdateDialog only for a higher number. The cancel
 * button records in preferences whether mode 3 should prompt again, and the confirm button hands
 * the VersionInfo to the listener set through setOnTouchClickListener. Every check reads the
 * static fields, so init must come first.
 */
package com.calnenia.taobu.base.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.calnenia.taobu.base.update.dialog.UpdateDialog;
import com.calnenia.taobu.base.update.dialog.UpdateDialogCallback;
import com.calnenia.taobu.base.updata.model.VersionInfo;
import com.calnenia.taobu.utils.PrefUtils;
import com.calnenia.taobu.utils.TextValidator;

public class UpdateChecker {

    public interface UpdateListener{
        void onUpdate(VersionInfo versionInfo);
    }

    static VersionInfo versionInfo;
    static String versionName = "";
    static int versionCode;
    static Context context;
    private static UpdateListener listener;

    public static void checkUpdate() {
        String newVersion = versionInfo.getUpdate_version().trim();
        if (isNewerVersion(newVersion)) {
            showUpdateDialog();
        }
    }

    /**
     * In mode 3 the prompt is skipped once the updateIsremind preference is false; a missing
     * preference counts as true, so the first check shows it.
     */
    public static void showUpdateDialog() {
        //判断升级更新
        //升级模式：2有新版本提示、但不强制更新；3有新版本提示、用户可选择不再提示
        if (versionInfo.getUpdate_model().equals("3") && !(Boolean) PrefUtils.get("updateIsremind", true)) return;
        final String updateMes = versionInfo.getUpdate_content();
       // The dialog's buttons depend on update_method, not update_model, which only drives the
       // reminder preference.
       UpdateDialog.getInstance().show(context, "发现新版本啦！", updateMes, versionInfo.getUpdate_method(), new UpdateDialogCallback() {

            @Override
            public void onCancel() {
                if (versionInfo.getUpdate_model().equals("2")) {
                    PrefUtils.put("updateIsremind", true);
                } else if (versionInfo.getUpdate_model().equals("3")) {
                    PrefUtils.put("updateIsremind", false);
                }
            }

            @Override
            public void onConfirm() {
                if (listener != null) {
                    listener.onUpdate(versionInfo);
                }
            }
        });
    }

    public static void setOnTouchClickListener(UpdateListener listener) {
        UpdateChecker.listener = listener;
    }

    public static void init(Context context,VersionInfo versionInfo) {
        UpdateChecker.versionInfo = versionInfo;
        UpdateChecker.context=context;
        if (versionInfo!=null&& TextValidator.isNotBlank(versionInfo.getUpdate_version())) {
            checkUpdate();
        }
    }

    /**
     * 获取程序 版本名
     */
    public static String getVersionName(Context context) {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是当前应用的包名，0表示不附加额外标志
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            // On failure the name cached by an earlier call is returned, initially the empty
            // string.
            versionName = packInfo.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * 获取程序 版本编号
     */
    public static int getVersionCode(Context context) {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是当前应用的包名，0表示不附加额外标志
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * update_version must be a plain integer string: for " 42 ", checkUpdate trims it to 42, and
     * with 41 installed this returns true; equal codes return false.
     */
    public static boolean isNewerVersion(String newVersion) {
        int installedVersionCode = getVersionCode(context);
        int newVersionCode = Integer.parseInt(newVersion);
        return newVersionCode > installedVersionCode;
    }

}
