package com.calnenia.taobu.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.chaychan.adapter.a_2;
import com.chaychan.adapter.c_2;
import com.calnenia.taobu.R;
import com.calnenia.taobu.mine.model.AddressBean;

import java.util.List;

import d.b.a.a.a.b_2;

public class AddressAdapter extends c_2<AddressBean, b_2> {
    private String listTag;
    public AddressAdapter(String listTag, List<AddressBean> dataList) {
        super(dataList);
        this.listTag = listTag;
        p();
    }

    /**
     * Registers the single row type, built with this adapter's listTag.
     */
    @Override
    public void q() {
        L.a(new AddressItem(listTag));
    }

    @Override
    protected int a(AddressBean addressBean) {
        // Every address maps to the same type 0, matching the single registered row.
        return 0;
    }

    public class AddressItem extends a_2<AddressBean, b_2> {

        public AddressItem(String listTag){
        }

        @Override
        public void a(b_2 holder, AddressBean o, int position) {
            // Each value is concatenated onto "", so a null name or phone shows as the text "null"
            // instead of throwing.
            holder.a(R.id.name,""+o.getName());
            holder.a(R.id.phone,""+o.getPhone());
            // District and street are joined with two spaces, e.g. "Haidian" and "No. 1 Road" give
            // "Haidian  No. 1 Road".
            holder.a(R.id.address,""+o.getDistrict()+"  "+o.getAddress());
            holder.a(R.id.tv_del_address);


            ImageView imageView = (ImageView) holder.getView(R.id.imgbut_item_choose);
            TextView textView = (TextView) holder.getView(R.id.tv_item_define);
            // Both branches set the icon and the text colour, so a bound row never keeps the
            // previous item's chosen look.
            if (o.isIschoose()) {
                imageView.setBackgroundResource(R.drawable.btn_choose_address);
                textView.setTextColor(a.getResources().getColor(R.color.colorPrimary));
            } else {
                imageView.setBackground(a.getResources().getDrawable(R.drawable.btn_no_choose_address));
                textView.setTextColor(a.getResources().getColor(R.color.color6));
            }
        }

        @Override
        public int a() {
            return R.layout.item_address;
        }

        @Override
        public int b() {
            return 0;
        }
    }



}
