/*
 * Searches goods by keyword and remembers the keywords. initData loads the records from PrefUtils
 * as a JSON array of strings. addRecord and the clear button change the in-memory list and rewrite
 * the stored copy through saveRecords, which also refreshes the record list. A search shows its
 * results in place of the records, and clearing the input shows the records again. Results are
 * kept in goods, the list the goods adapter shows, so taps index it directly.
 */
package com.calnenia.taobu.shop.view;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.network.request.GoodsRequest;
import com.calnenia.taobu.shop.adapters.SearchRecordAdapter;
import com.calnenia.taobu.shop.adapters.topgoods.TopGoodsAdapter;
import com.calnenia.taobu.shop.model.SearchRecord;
import com.calnenia.taobu.shop.model.TopGoodsBean;
import com.calnenia.taobu.utils.PrefUtils;
import com.calnenia.taobu.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods search. The keywords searched are kept, newest first, as search records that can be
 * searched again with a tap or cleared.
 */
public class SearchGoodsActivity extends BaseActivity implements Logger {

    /**
     * Preference key holding the records as JSON text, e.g. ["shoes","tea"], newest first.
     */
    static final String RECORDS_KEY = "search_records";
    /**
     * Cap on kept keywords; the oldest one beyond it is dropped.
     */
    static final int MAX_RECORDS = 10;

    FrameLayout listframeLayout;
    LinearLayout lin_serarch;
    Button search;
    EditText et_input_keyword;
    ImageView clean_search_tv;
    Button bt_clean;
    PowerfulRecyclerView list_record;

    private final List<SearchRecord> records = new ArrayList<>();
    private final List<TopGoodsBean> goods = new ArrayList<>();
    private SearchRecordAdapter recordAdapter;
    private TopGoodsAdapter goodsAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    public void initView() {
        list_record.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new SearchRecordAdapter(records);
        list_record.setAdapter(recordAdapter);
        RecyclerView goodsList = findViewById(R.id.rv_goods);
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        // Same adapter as the theme list, given an empty theme id.
        goodsAdapter = new TopGoodsAdapter("", 300, goods);
        goodsList.setAdapter(goodsAdapter);
    }

    @Override
    public void initData() {
        try {
            // The "[]" default gives an empty list on first run; on a parse error, records read
            // before it are kept and the rest are skipped.
            JSONArray saved = new JSONArray((String) PrefUtils.get(RECORDS_KEY, "[]"));
            for (int i = 0; i < saved.length(); i++) {
                records.add(new SearchRecord(saved.getString(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        recordAdapter.notifyDataSetChanged();
    }

    @Override
    public void initListener() {
        recordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                et_input_keyword.setText(records.get(position).getKeywordRecord());
                // Tapping a record searches it again, which also moves it to the front.
                searchGoods();
            }
        });
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(SearchGoodsActivity.this, ActivityGoodsDetail.class);
                intent.putExtra("goods_id", goods.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.search) {
            searchGoods();
        } else if (id == R.id.clean_search_tv) {
            // Only the input and the view switch change; the last results stay in goods.
            et_input_keyword.setText("");
            showRecords();
        } else if (id == R.id.bt_clean) {
            // Empties both the list and the stored copy, since saveRecords writes the now empty
            // array.
            records.clear();
            saveRecords();
        } else if (id == R.id.back) {
            finish();
        }
    }

    private void searchGoods() {
        // Trimmed, so "  tea " is stored and searched as "tea"; blank input only shows a toast.
        String keyword = et_input_keyword.getText().toString().trim();
        if (keyword.isEmpty()) {
            ToastUtils.show(this, "请输入商品名称");
            return;
        }
        addRecord(keyword);
        // Always page 1 of 20; the keyword is the tag, so the empty-result toast can name it.
        GoodsRequest.getInstance(this).searchGoods(keyword, "1", "20", this, keyword);
    }

    private void addRecord(String keyword) {
        // Exact, case-sensitive match; at most one earlier copy is removed.
        for (int i = 0; i < records.size(); i++) {
            if (records.get(i).getKeywordRecord().equals(keyword)) {
                records.remove(i);
                break;
            }
        }
        // E.g. with ten records and a new keyword, the list grows to 11 and index 10, the oldest,
        // is removed; a repeated keyword just moves to the front and the size stays the same.
        records.add(0, new SearchRecord(keyword));
        if (records.size() > MAX_RECORDS) {
            records.remove(MAX_RECORDS);
        }
        saveRecords();
    }

    private void saveRecords() {
        JSONArray saved = new JSONArray();
        for (SearchRecord record : records) {
            saved.put(record.getKeywordRecord());
        }
        PrefUtils.put(RECORDS_KEY, saved.toString());
        recordAdapter.notifyDataSetChanged();
    }

    private void showRecords() {
        listframeLayout.setVisibility(View.GONE);
        lin_serarch.setVisibility(View.VISIBLE);
    }

    @Override
    public void debugWithTag(Object msg, String tag) {
        // Results replace the old ones rather than appending, as only page 1 is ever asked for.
        goods.clear();
        goods.addAll((List<TopGoodsBean>) msg);
        goodsAdapter.notifyDataSetChanged();
        // Hides the records and shows the results, even when there are none.
        lin_serarch.setVisibility(View.GONE);
        listframeLayout.setVisibility(View.VISIBLE);
        if (goods.isEmpty()) {
            ToastUtils.show(this, "没有找到“" + tag + "”相关的商品");
        }
    }

    @Override
    public void debug(Object msg) {
        ToastUtils.show(this, String.valueOf(msg));
    }

    @Override
    public void Error(Object... objs) {
        ToastUtils.show(this, "网络不给力，请稍后再试");
    }
}
