/*
 * Stand-in for chaychan's BaseItemProvider (com.chaychan.adapter, not served by any registry here),
 * built on the served BaseRecyclerViewAdapterHelper 3 provider. Written from the app's row providers:
 * a row type (viewType), its layout, and convert(holder, item, position) with mContext set.
 */
package com.chaychan.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class BaseItemProvider<T, V extends BaseViewHolder>
        extends com.chad.library.adapter.base.provider.BaseItemProvider<T> {

    public Context mContext;

    public abstract int viewType();

    public abstract int layout();

    public abstract void convert(V helper, T data, int position);

    @Override
    public int getItemViewType() {
        return viewType();
    }

    @Override
    public int getLayoutId() {
        return layout();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void convert(BaseViewHolder helper, T item) {
        mContext = getContext();
        BaseProviderMultiAdapter<T> adapter = getAdapter();
        int headers = adapter == null ? 0 : adapter.getHeaderLayoutCount();
        convert((V) helper, item, helper.getLayoutPosition() - headers);
    }
}
