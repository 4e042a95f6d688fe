/*
 * Shows one type of order in a single-column list. The order type comes in through the
 * constructor. initListener attaches an OrderAdapter to the shared mOrders list. initData asks
 * GoodsRequest for that type's orders, and mCallback refills mOrders in place and refreshes the
 * adapter when the response arrives.
 */
package com.calnenia.taobu.mine.view;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseFragment;
import com.calnenia.taobu.base.bean.BaseInfo;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.mine.model.UserInfo;
import com.calnenia.taobu.adapters.OrderAdapter;
import com.calnenia.taobu.network.request.GoodsRequest;
import com.calnenia.taobu.shop.model.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment {
    private String mStatus = "0";
    private String mOrderType;
    @BindView(R.id.rv_news)
    PowerfulRecyclerView mRvNews;
    protected BaseQuickAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so it has to be changed in place and never
     * reassigned.
     */
    List<OrderBean> mOrders = new ArrayList<>();

    public OrderListFragment(String type) {
        mOrderType = type;
    }

    @Override
    public void initView() {

    }

    @Override
    public void resetState() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_orderlist;
    }

    @Override
    public void initListener() {
        mRvNews.setLayoutManager(new GridLayoutManager(getContext(),1));
        mAdapter = new OrderAdapter(mStatus,mOrders);
        mRvNews.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        // Once orders are loaded the request is skipped, so calling initData again keeps the
        // current list instead of fetching it again.
        if(mOrders != null && mOrders.size()>0){
            return;
        }
        UserInfo.getUserInfo(getContext()).getOpen_id();
        GoodsRequest.getInstance(getContext()).getOrderList(mOrderType, "1", "",mCallback);
    }
    Logger mCallback = new Logger() {
        @Override
        public void debug(Object info) {

        }

        @Override
        public void debugWithTag(Object model,String tag) {
            // A null model is ignored and leaves the list as it was. Otherwise the payload is cast
            // to BaseInfo and its data replaces the list contents. mAdapter must already exist
            // from initListener by then.
            if(model != null){
                BaseInfo baseInfo = (BaseInfo)model;
                List<OrderBean> ret =  baseInfo.getData();
                if(mOrders != null)
                    mOrders.clear();
                mOrders.addAll(ret);
                mAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void Error(Object... info) {

        }

    };
}
