/*
 * Binds AddressBean items to rows of R.layout.item_address in a RecyclerView. One AddressItem
 * provider is registered, and getViewType and viewType both return 0, so that provider renders
 * every row. For each row, convert fills in the name, the phone, and the district plus address,
 * then styles the choose icon and label by whether the address is chosen.
 */
package com.calnenia.taobu.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.calnenia.taobu.R;
import com.calnenia.taobu.mine.model.AddressBean;

import java.util.List;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AddressAdapter extends MultipleItemRvAdapter<AddressBean, BaseViewHolder> {
    private String listTag;
    public AddressAdapter(String listTag, List<AddressBean> dataList) {
        super(dataList);
        this.listTag = listTag;
        // listTag is assigned first so that registerItemProvider, reached through
        // finishInitialize, builds the provider with it.
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new AddressItem(listTag));
    }

    @Override
    protected int getViewType(AddressBean addressBean) {
        return 0;
    }

    public class AddressItem extends BaseItemProvider<AddressBean, BaseViewHolder> {

        public AddressItem(String listTag){
        }

        @Override
        public void convert(BaseViewHolder holder, AddressBean o, int position) {
            holder.setText(R.id.name,""+o.getName());
            holder.setText(R.id.phone,""+o.getPhone());
            holder.setText(R.id.address,""+o.getDistrict()+"  "+o.getAddress());
            // Registers the delete button so that taps on it reach the adapter's child click
            // listener instead of the row click.
            addChildClickViewIds(R.id.tv_del_address);


            ImageView imageView = holder.getView(R.id.imgbut_item_choose);
            TextView textView = holder.getView(R.id.tv_item_define);
            // Both branches set the icon and the text color, because a recycled holder otherwise
            // keeps the previous row's styling.
            if (o.isIschoose()) {
                imageView.setBackgroundResource(R.drawable.btn_choose_address);
                textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else {
                imageView.setBackground(mContext.getResources().getDrawable(R.drawable.btn_no_choose_address));
                textView.setTextColor(mContext.getResources().getColor(R.color.color6));
            }
        }

        @Override
        public int layout() {
            return R.layout.item_address;
        }

        @Override
        public int viewType() {
            return 0;
        }
    }



}
