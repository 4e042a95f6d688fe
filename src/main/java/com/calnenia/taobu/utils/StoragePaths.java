/*
 * Holds the app's storage directory paths, first built at class load from the external storage
 * root plus the package name. initDirectories switches every path to the cache directory when
 * external storage is not mounted, then creates each directory, so it has to run before the paths
 * are relied on.
 */
package com.calnenia.taobu.utils;

import android.content.Context;
import android.os.Environment;

import com.calnenia.taobu.application.GlobalApplication;

import java.io.File;

/**
 * 存储相关的路径
 */
public class StoragePaths {

	static Context appContext;

	public static final String externalRootPath = Environment
			.getExternalStorageDirectory().toString()
			+ "/";
	/**
	 * Read once, when the class first loads, so GlobalApplication's instance must already exist by
	 * then.
	 */
	public static final String packageName = GlobalApplication.getInstance()
			.getPackageName();

	private static String appDataDir= externalRootPath + packageName
			+"/";

	private static String noMediaDir = appDataDir + "data/.nomedia/";

	private static String updateDir = appDataDir + "update/";

	// 图片保存到外部存储器
	private static String imageDir = noMediaDir + "img/";

	// LOG存储目录
	private static String logDir = appDataDir + "log/";

	public static boolean isExternalStorageMounted() {
		String status = Environment.getExternalStorageState();

		// Only MEDIA_MOUNTED counts as mounted; a read-only mount sends initDirectories to the
		// cache directory.
		if (status.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	public static void initDirectories(Context context) {
		appContext = context;
		// 如果没有SD卡，使用cache目录
		if (!isExternalStorageMounted()) {
			// With no mounted external storage, appDataDir and the directories under it move
			// under the app cache directory.
			appDataDir = appContext.getCacheDir().getAbsolutePath() + "/"
					+ packageName + "/";
			// These are rebuilt because they were concatenated from the old appDataDir at class
			// load and would otherwise still point to external storage.
			noMediaDir = appDataDir + "data/.nomedia/";
			updateDir = appDataDir + "update/";
			imageDir = noMediaDir + "img/";
			logDir = appDataDir + "log/";
		}

		File file = new File(appDataDir);
		if (!file.exists()) {
			// mkdirs also creates missing parents, and its boolean result is ignored here.
			file.mkdirs();
		}

		file = new File(updateDir);
		if (!file.exists()) {
			file.mkdirs();
		}

		file = new File(noMediaDir);
		if (!file.exists()) {
			file.mkdirs();
		}

		file = new File(imageDir);
		if (!file.exists()) {
			file.mkdirs();
		}

		// log目录
		file = new File(logDir);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

}
