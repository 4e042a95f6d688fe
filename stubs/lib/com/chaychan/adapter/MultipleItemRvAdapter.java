/*
 * Stand-in for chaychan's MultipleItemRvAdapter (com.chaychan.adapter, not served by any registry
 * here), built on the served BaseRecyclerViewAdapterHelper 3 (BaseProviderMultiAdapter). Written from
 * the app's adapters: they register their row providers in registerItemProvider, through
 * mProviderDelegate, when the constructor calls finishInitialize, and map each item to a row type.
 */
package com.chaychan.adapter;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseProviderMultiAdapter<T> {

    protected ProviderDelegate mProviderDelegate = new ProviderDelegate();

    /**
     * The list is kept, not copied: changing it and notifying the adapter shows the change.
     */
    public MultipleItemRvAdapter(List<T> data) {
        super(data);
    }

    public void finishInitialize() {
        registerItemProvider();
    }

    public abstract void registerItemProvider();

    protected abstract int getViewType(T item);

    @Override
    protected int getItemType(List<? extends T> data, int position) {
        return getViewType(data.get(position));
    }

    public class ProviderDelegate {
        public void registerProvider(BaseItemProvider<T, V> provider) {
            addItemProvider(provider);
        }
    }
}
