/*
 * Drives each screen's startup as one fixed sequence in onCreate: optional hooks that run before
 * any layout exists, then setContentView, view binding and EventBus registration, then the hooks
 * that may touch views, ending with loadData. onDestroy undoes the binding and the registration,
 * after release. The class also carries two overridable click chains for the title bar. It also
 * runs a permission request whose callback waits in a field until the result arrives.
 */
package com.calnenia.taobu.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Base of the app's screens: sets the layout from getLayoutId, binds the kept _ViewBinding class,
 * registers with EventBus when the screen subscribes, and calls the init hooks in order. Every hook
 * but the four abstract ones is optional.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Request code that marks the results of checkPermissions; results with any other code are
     * left to super and to subclasses.
     */
    private static final int PERMISSION_REQUEST = 1000;

    private Unbinder unbinder;
    /**
     * Callback of the permission request in flight. It is set only when a request is actually sent
     * and cleared when its result arrives. A second checkPermissions that sends before then
     * replaces it.
     */
    private PermissionCallback permissionCallback;

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept every view this screen inflates; it
        // has to happen here, before any layout is inflated.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hooks up to initPresenter run before setContentView, so they must not look up or use
        // views.
        onPrepare();
        initExtra();
        initParams();
        initState();
        initStatusBar();
        initPresenter();
        setContentView(getLayoutId());
        // Binding comes after setContentView so the bound views exist, and before initToolbar so
        // every later hook can use them.
        unbinder = ButterKnife.bind(this);
        // EventBus throws when it registers an object with no @Subscribe method, hence the check
        // first.
        if (hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
        initToolbar();
        initTitle();
        initTitleBar();
        initSettings();
        initView();
        initData();
        initListener();
        initEvent();
        initRefresh();
        initRefreshLayout();
        setupViews();
        onViewReady();
        onViewsReady();
        afterInit();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, after super, including the first one right after onCreate.
        onResumeReady();
    }

    @Override
    protected void onDestroy() {
        // release runs first, while views are still bound and the screen still receives events.
        release();
        // The guard is needed because only screens with @Subscribe methods were registered in
        // onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * getMethods lists only public methods, inherited ones included, which matches EventBus's need
     * for public subscriber methods. One annotated method anywhere up the class chain is enough.
     * BaseFragment reuses this check.
     */
    static boolean hasSubscriber(Object subscriber) {
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public void onPrepare() {
    }

    public void initExtra() {
    }

    public void initParams() {
    }

    public void initState() {
    }

    public void initStatusBar() {
    }

    public void initPresenter() {
    }

    public void initToolbar() {
    }

    public void initTitle() {
    }

    public void initTitleBar() {
    }

    public void initSettings() {
    }

    public void initEvent() {
    }

    protected void initRefresh() {
    }

    protected void initRefreshLayout() {
    }

    protected void setupViews() {
    }

    public void onViewReady() {
    }

    public void onViewsReady() {
    }

    public void afterInit() {
    }

    public void loadData() {
    }

    public void onResumeReady() {
    }

    public void onRefresh() {
    }

    public void onReload() {
    }

    public void release() {
    }

    public boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * Binds a title bar by its view id: a NavigationView's back and right buttons, or any other
     * view as a back button. Back runs the onBack chain, right runs the onRightClick chain.
     */
    public void initNavigation(int viewId) {
        // The id must be in the layout already set, so call this from initView or later. A
        // NavigationView gets both buttons wired; any other view becomes the back button itself.
        View view = findViewById(viewId);
        View.OnClickListener back = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        };
        if (view instanceof NavigationView) {
            ((NavigationView) view).setOnBackClickListener(back);
            ((NavigationView) view).setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightClick();
                }
            });
        } else {
            view.setOnClickListener(back);
        }
    }

    // Screens override the back step under one of these names; each passes on to the next.
    public void onBack() {
        onBackClick();
    }

    public void onBackClick() {
        goBack();
    }

    public void goBack() {
        closePage();
    }

    public void closePage() {
        close();
    }

    public void close() {
        finish();
    }

    // The same for the title bar's right button.
    public void onRightClick() {
        onRightButtonClick();
    }

    public void onRightButtonClick() {
        onRightBtnClick();
    }

    public void onRightBtnClick() {
        openRecord();
    }

    /**
     * End of the right-button chain; it is empty here, so the right button does nothing until a
     * screen overrides one of its links.
     */
    public void openRecord() {
    }

    public void checkPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        // One missing permission is enough to ask for the whole list again, including the ones
        // already granted. An empty list, or one that is all granted, calls onGranted at once,
        // before this method returns.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionCallback = callback;
                // The answer comes back later through onRequestPermissionsResult, not from this
                // call.
                ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST);
                return;
            }
        }
        callback.onGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results of other requests, or results that arrive with no stored callback, are passed
        // over untouched.
        if (requestCode != PERMISSION_REQUEST || permissionCallback == null) {
            return;
        }
        PermissionCallback callback = permissionCallback;
        // Cleared before the callback runs, so the callback may start another checkPermissions
        // without its new callback being wiped.
        permissionCallback = null;
        // One denied permission gives onDenied; an empty grantResults array never enters the loop
        // and gives onGranted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied();
                return;
            }
        }
        callback.onGranted();
    }
}
