/*
 * Runs a fragment's setup once its view exists. onCreateView inflates the layout; onViewCreated
 * binds the views, registers with EventBus when the fragment has @Subscribe methods, calls the
 * hooks, and last reports a missing network. onDestroyView undoes the binding and the
 * registration. Both therefore follow the view's lifecycle rather than the fragment's, and happen
 * again each time the view is recreated.
 */
package com.calnenia.taobu.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates getLayoutId, binds the kept _ViewBinding class, registers
 * with EventBus when the fragment subscribes, and calls the init hooks in order.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Same check as BaseActivity: only fragments with a public @Subscribe method are
        // registered.
        if (BaseActivity.hasSubscriber(this)) {
            EventBus.getDefault().register(this);
        }
        initParams();
        initView();
        initData();
        initListener();
        initRefreshLayout();
        bindDownloadService();
        onViewReady();
        // Checked once per view creation; onNoNetwork gets true because this runs on the main
        // thread.
        if (!isNetworkConnected()) {
            onNoNetwork(true);
        }
    }

    @Override
    public void onDestroyView() {
        // resetState runs before unbinding, while the bound views are still set.
        resetState();
        // The guard lets fragments that never registered pass. The unregister lets a recreated
        // view register again without EventBus rejecting a duplicate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no default network, which counts as not
        // connected.
        return info != null && info.isConnected();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void initListener();

    public void initView() {
    }

    public void initParams() {
    }

    public void initRefreshLayout() {
    }

    public void bindDownloadService() {
    }

    protected void onViewReady() {
    }

    protected void onNoNetwork(boolean onMainThread) {
    }

    public void resetState() {
    }
}
