/*
 * Sets up process-wide state when the Android process starts. attachBaseContext installs MultiDex,
 * and then onCreate runs a fixed sequence: it records the singleton and the application context,
 * stores the screen size, and initializes crash reporting, analytics, WebView debugging and the
 * HTTP client. It then registers with WeChat and sets up storage directories, the image loader and
 * font injection. Other code reaches this state through the static getInstance and getAppContext,
 * which return null until onCreate has run. The image loader and the Calligraphy fonts are set up
 * only through initCalligraphy, which onCreate calls last.
 */
package com.calnenia.taobu.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.calnenia.httplbrary.callback.MapFilter;
import com.calnenia.taobu.R;
import com.calnenia.taobu.utils.AppInitializer;
import com.calnenia.taobu.utils.DensityUtils;
import com.calnenia.taobu.utils.StoragePaths;
import com.calnenia.taobu.utils.MemoryCache;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.lang.reflect.Method;
import java.util.Map;

public class GlobalApplication extends Application {


    /**
     * Assigned in onCreate and read from anywhere through getInstance.
     */
    private static GlobalApplication instance;

    /**
     * Given to the HTTP client config as its parameter filter; transform returns the same map it
     * receives, so request parameters go out unchanged.
     */
    MapFilter requestParamProcessor = new MapFilter() {

        @Override
        public Map transform(Map map) {
            return map;
        }
    };

    public static GlobalApplication getInstance() {
        return instance;
    }

    /**
     * attachBaseContext runs before onCreate, so whatever MultiDex installs is in place before
     * any of the initializers below run.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Only the first call assigns; any later call leaves the stored instance as it is.
        if (instance == null) {
            instance = this;
        }

        com.calnenia.taobu.utils.debug.DebugMode.setEnabled(false);

        // Assigned before any initializer runs, so getAppContext already returns this context
        // while they run.
        GlobalApplication.appContext = getApplicationContext();

        Thread thread = Thread.currentThread();
        int currentTid = android.os.Process.myTid();
        Handler mainHandle = new Handler();

        // Screen pixels are stored before the libraries below start.
        initScreenSize();

        AppInitializer.init(this);
        com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
        // The third argument, false, turns off Bugly's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // The null third argument is the push secret; DEVICE_TYPE_PHONE sets the device type for
        // Umeng.
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
        /** 设置友盟统计页面统计方式 AUTO:自动统计 MANUAL:手动统计 **/
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        try {
            // setWebContentsDebuggingEnabled exists from API 19 (KITKAT), so older systems skip
            // this block. It is found by reflection and invoked with a null target because it is a
            // static method.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Method setWebContentsDebuggingEnabled =
                        WebView.class.getMethod("setWebContentsDebuggingEnabled", new Class[]{boolean.class});
                // WebView content debugging is enabled only when the app's manifest is debuggable;
                // a build without FLAG_DEBUGGABLE in its flags passes false.
                boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                setWebContentsDebuggingEnabled.invoke(null, debuggable);
            }
        } catch (Exception e) {
            // Any reflection failure is printed and startup goes on, leaving WebView debugging at
            // its default.
            e.printStackTrace();
        }


        // The HTTP client is given its base URL and the pass-through filter, and apply is called
        // only after both setters.
        com.calnenia.httplbrary.config.HttpClientConfig config = new com.calnenia.httplbrary.config.HttpClientConfig(this);
        config.setBaseUrl("https://api.service.example/api");
        config.setParamFilter(requestParamProcessor);
        config.apply();
        // WeChat registration and the storage, image and font setup run after the HTTP client is
        // configured.
        registerWeChat();
        initCalligraphy();
    }

    /**
     * 获取设备宽高参数
     */
    private void initScreenSize() {
        // Reads the metrics once at startup. The stored width and height are those of the
        // orientation at that moment, and nothing here refreshes them later.
        Resources mResources = this.getResources();
        DisplayMetrics dm = mResources.getDisplayMetrics();
        DensityUtils.setScreenPixels(this.getApplicationContext(), dm.widthPixels);
        DensityUtils.setScreenHeightPixels(this.getApplicationContext(), dm.heightPixels);

    }

    /**
     * 初始化图片加载框架
     */
    private void initImageLoader() {
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        // Priority 3 is below Java's normal priority of 5, so loader threads yield to busier
        // threads.
        configBuilder.threadPriority(3);
        // Keeps only one decoded size of each image in memory instead of one per requested size.
        configBuilder.denyCacheImageMultipleSizesInMemory();
        // Disk cache files are named by the hash code of the image URI, and the next call caps the
        // disk cache at 15 files.
        configBuilder.diskCacheFileNameGenerator(new HashCodeFileNameGenerator());
        configBuilder.diskCacheFileCount(15);
        // With LIFO the most recently queued request is served first, ahead of older ones still
        // waiting.
        configBuilder.tasksProcessingOrder(QueueProcessingType.LIFO);
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder();
        // The same default image is shown while loading, for an empty URI and after a failure.
        options.showImageOnLoading(R.mipmap.ic_default_image);
        options.showImageForEmptyUri(R.mipmap.ic_default_image);
        options.showImageOnFail(R.mipmap.ic_default_image);
        options.cacheInMemory(true);
        options.cacheOnDisk(true);
        // ARGB_8888 uses 4 bytes per pixel, so a 200 x 200 image takes 160,000 bytes in memory.
        options.bitmapConfig(Bitmap.Config.ARGB_8888);
        configBuilder.defaultDisplayImageOptions(options.build());
        // These options become the defaults for display calls that pass no options of their own.
        ImageLoader.getInstance().init(configBuilder.build());
    }

    private void registerWeChat() {
        // The same app id string is used to create the API object and to register it; false turns
        // off signature checking.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private void initCalligraphy() {
        // Directories are created and the memory-cache limit is set before initImageLoader runs.
        StoragePaths.initDirectories(this);
        // Memory cache limit: 16 MB
        MemoryCache.setMaxSize(16 * 1024 * 1024L);
        // The image loader starts only after the directory and cache setup above.
        initImageLoader();
        // The interceptor reads a per-view font path from the fontPath attribute
        // (R.attr.fontPath), and ViewPump.init installs it process-wide.
        ViewPump.Builder builder = ViewPump.builder();
        CalligraphyConfig calligraphyConfig = new CalligraphyConfig.Builder()
                .setDefaultFontPath("")
                .setFontAttrId(R.attr.fontPath)
                .build();
        CalligraphyInterceptor calligraphyInterceptor = new CalligraphyInterceptor(
                calligraphyConfig);
        builder.addInterceptor(calligraphyInterceptor);
        ViewPump.init(builder.build());
    }

    /**
     * Written in onCreate and null before then.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

}
