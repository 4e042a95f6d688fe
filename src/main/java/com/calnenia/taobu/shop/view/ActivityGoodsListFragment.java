/*
 * Shows a one-column list of goods fetched by GoodsRequest for a fixed JSON array of ids, and
 * opens HelpGoodsDetail with the tapped item's goods id. initView builds the ids and initListener
 * creates the adapter over the goods list. initData and pull-to-refresh then ask for page "1" of
 * size "20" under tag "0". Replies return through the Logger callbacks, which update goods on the
 * UI thread and make the host ActivityGoodsMain end its refresh or load-more.
 */
package com.calnenia.taobu.shop.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseFragment;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.shop.adapters.topgoods.TopGoodsAdapter;
import com.calnenia.taobu.network.request.GoodsRequest;
import com.calnenia.taobu.shop.model.TopGoodsBean;
import com.calnenia.taobu.utils.ThreadUtils;
import com.calnenia.taobu.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ActivityGoodsListFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, Logger, View.OnClickListener {

    @BindView(R.id.mRvNews)
    PowerfulRecyclerView mRvNews;
    /**
     * Four fixed ids sent with each request; built in initView, so it must exist before initData
     * or a refresh, or String.valueOf sends the text "null".
     */
    JSONArray idArray;
    List<String> idList ;
    protected BaseQuickAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so replies change it in place and then call
     * notifyDataSetChanged instead of passing a new list.
     */
    private List<TopGoodsBean> goods = new ArrayList<>();
    /**
     * 100 for "miandan" and 200 for "zhuli", set by setKind; the adapter gets the int as it stands
     * when initListener runs.
     */
    int helpType;
    String kind;
    private String listType;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_list;
    }

    @Override
    public void initData() {
        // A list that is already filled means data from an earlier view is still held, so no new
        // request is made.
        if (goods != null && goods.size() > 0)
            return;
        // The last argument "0" is the tag later passed to debugWithTag, which makes this reply
        // replace the list instead of appending to it.
        GoodsRequest.getInstance(getContext()).requestGoods("1", "20", String.valueOf(idArray), this, "0");
    }
    @Override
    public void initListener() {
        mRvNews.setLayoutManager(new GridLayoutManager(getContext(), 1));
        adapter = new TopGoodsAdapter(listType, helpType, goods);
        mRvNews.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent();
                // kind must have been set through setKind before any tap, since it is dereferenced
                // here.
                if (kind.equals("miandan")) {
                    helpType = 100;
                    intent.setClass(getContext(), HelpGoodsDetail.class);

                } else if (kind.equals("zhuli")) {
                    helpType = 200;
                    intent.setClass(getContext(), HelpGoodsDetail.class);

                }
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("view_type", "miandan");
                intent.putExtra("goods_id", goods.get(position).getGoods_id());
                startActivity(intent);

            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initRefreshLayout() {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

        GoodsRequest.getInstance(getContext()).requestGoods("1", "20", String.valueOf(idArray), this, "0");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so this fragment requests data only on first load
        // and on refresh.
        return false;
    }

    @Override
    public void initView() {
        idList = new ArrayList<>();
        idList.add("c9H2pLVtd5FPxbQBwfHY5ONMJpZS");
        idList.add("c9H2pLVtd5FPxbQBwfHY5ONMJpZS");
        idArray = new JSONArray();
        idArray.put("c9H2pLVtd5FPxbQBwfHY5ONMJpZS");
        idArray.put("c932jDuOx2FPxbQBwvfY5DOXQ2M6");
        idArray.put("c9j2j7qlNLNPxbQBwvfY5K2j1O8b");
        idArray.put("c9L2jN18b2NPxbQBwvfY5PKU6AOa");

    }


    public void setKind(String kind) {
        this.kind = kind;
        if (kind.equals("miandan")) {
            helpType = 100;
        } else if (kind.equals("zhuli")) {
            helpType = 200;
        }
    }

    @Override
    public void Error(Object... object) {
        // Ends the refresh the way a refused reply does, with the network notice.
        debug("网络不给力，请稍后再试");
    }


    @Override
    public void debug(Object object) {
        // Replies can arrive after the fragment is detached, and the cast below needs a live host
        // activity.
        if (getActivity() == null) {
            return;
        }
        ((ActivityGoodsMain) getActivity()).finishRefresh();
        ToastUtils.show(getContext(), String.valueOf(object));
    }

    @Override
    public void debugWithTag(final Object data, final String tag) {
        // A null reply is ignored and leaves both the list and the refresh state untouched.
        if (data == null) return;
        // The reply may arrive off the main thread, while the list and adapter must be changed on
        // the UI thread.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Example: with 20 items shown, a tag "0" reply of 20 leaves 20 after clearing,
                // while any other tag appends them for 40 and ends load-more instead of refresh.
                if (tag.equals("0")) {
                    goods.clear();
                    goods.addAll((List<TopGoodsBean>) data);

                    ((ActivityGoodsMain) getActivity()).finishRefresh();
                } else {
                    goods.addAll((List<TopGoodsBean>) data);
                    ((ActivityGoodsMain) getActivity()).finishLoadMore();
                }
                adapter.notifyDataSetChanged();
            }

        });

    }


}
