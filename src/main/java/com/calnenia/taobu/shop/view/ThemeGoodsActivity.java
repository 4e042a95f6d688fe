/*
 * Shows goods themes, each as a row with a cover, a title and at most six goods. initData asks for
 * the theme list. The shared callback then asks for the goods of one theme at a time, in theme
 * order, and builds every row only after the last theme's goods arrive. goodsLists entry i is
 * meant to hold the goods of themes entry i, and the click handlers find their data through row
 * indices stored as grid ids and tags. Tapping a goods item opens its detail page; tapping a row's
 * more area or link opens that theme's goods list.
 */
package com.calnenia.taobu.shop.view;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.network.request.GoodsRequest;
import com.calnenia.taobu.ui.adapter.TopGoodsAdapter;
import com.calnenia.taobu.shop.model.GoodsThemeBean;
import com.calnenia.taobu.shop.model.TopGoodsBean;
import com.calnenia.taobu.taobu.view.viewutils.MastGridView;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.views.CustomRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class ThemeGoodsActivity extends BaseActivity {

    /**
     * Goods per theme, appended once for each goods response, so that index i lines up with themes
     * index i.
     */
    private List<List<TopGoodsBean>> goodsLists      = new ArrayList<>();
    private List<GoodsThemeBean>     themes          = new ArrayList<>();
    /**
     * Themes whose goods are still to be fetched; the head is the theme currently being requested.
     */
    private List<GoodsThemeBean>     pendingThemes   = new ArrayList<>();
    private TopGoodsAdapter          adapter;

    MastGridView                     gridView;

    CustomRoundAngleImageView        coverImage;

    LinearLayout                     moreLayout;

    TextView                         titleText;

    TextView                         linkText;

    /**
     * One callback serves both requests, told apart by the tag given at request time: "0" for the
     * theme list, "1" for one theme's goods.
     */
    Logger                           loadCallback    = new Logger() {

                                                         @Override
                                                         public void debug(Object msg) {

                                                         }

                                                         @Override
                                                         public void debugWithTag(Object msg, String tag) {
                                                             // Theme list response: with 3 themes, pendingThemes
                                                             // gets 3 entries and goods are requested for the
                                                             // first. An empty list requests nothing, so no rows
                                                             // are ever built.
                                                             if (tag.equals("0"))
                                                             {
                                                                 if (msg != null)
                                                                 {
                                                                     themes.addAll((List<GoodsThemeBean>) msg);
                                                                     pendingThemes.addAll(themes);
                                                                     if (pendingThemes.size() > 0)
                                                                     {
                                                                         requestGoods(pendingThemes.get(0).getId());
                                                                     }
                                                                 }
                                                             }
                                                             else {
                                                                 // Goods response: drop the theme just answered, then
                                                                 // either ask for the next one or, once the list is
                                                                 // empty, build the rows. With 3 themes, the third
                                                                 // response triggers the build.
                                                                 pendingThemes.remove(0);
                                                                 if (pendingThemes.size() > 0)
                                                                 {
                                                                     requestGoods(pendingThemes.get(0).getId());
                                                                     goodsLists.add((List<TopGoodsBean>) msg);
                                                                 } else {
                                                                     goodsLists.add((List<TopGoodsBean>) msg);
                                                                     populateThemesSafely();
                                                                 }
                                                             }
                                                         }

                                                         @Override
                                                         public void Error(Object... msg) {
                                                             // The response can come back after the activity has
                                                             // finished, so the toast is skipped for a destroyed
                                                             // activity.
                                                             if (!isDestroyed()) {
                                                                 ToastUtils.show(ThemeGoodsActivity.this, "网络不给力，请稍后再试");
                                                             }
                                                         }
                                                     };

    /**
     * Builds one row per theme into the listview container, and returns without adding rows when
     * no goods were stored.
     */
    private void populateThemes()
    {
        LinearLayout parent = findViewById(R.id.listview);
        try {
            for (int i = 0; i < themes.size(); i++)
            {
                List<TopGoodsBean> subgoods = new ArrayList<>();
                if (goodsLists != null && goodsLists.size() == 0)
                {
                    return;
                }
                // Caps each row at six goods: 9 goods give the first 6, and 4 goods give all 4.
                if (goodsLists.get(i).size() >= 6)
                {
                    subgoods.addAll(goodsLists.get(i).subList(0, 6));
                } else {
                    subgoods.addAll(goodsLists.get(i));
                }

                LayoutInflater inflater = getLayoutInflater();
                View view = inflater.inflate(R.layout.fragment_theme_row, null);
                LinearLayout layout = view.findViewById(R.id.layout_theme);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                // A 15-pixel bottom margin separates the rows.
                layoutParams.setMargins(0, 0, 0, 15);

                layout.setLayoutParams(layoutParams);

                // These fields are reassigned for every row, so bindItemListeners below must run
                // inside the loop before the next row replaces them.
                gridView = layout.findViewById(R.id.listgrid_view);
                coverImage = layout.findViewById(R.id.cover);
                moreLayout = layout.findViewById(R.id.more);
                titleText = layout.findViewById(R.id.title);
                linkText = layout.findViewById(R.id.link);

                ImageLoader.getInstance().loadImage(this, themes.get(i).getImage_url(), coverImage);
                titleText.setText(themes.get(i).getName());

                DisplayMetrics displayMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                float density = displayMetrics.density;
                // Grid width is 144 dp per item in pixels: 6 goods at density 2.0 give 6*144*2 =
                // 1728 px, and the third argument, 120 dp, becomes 240 px.
                int width = (int) (subgoods.size() * 144 * density);
                adapter = new TopGoodsAdapter(this, subgoods);
                gridView.setColumns(subgoods.size(), width, (int)(120 * density));
                gridView.setAdapter(adapter);
                // the grid id is the theme index, used to look up the clicked goods
                gridView.setId(i);

                // The row index is stored as a tag and read back by the more and link click
                // handlers.
                moreLayout.setTag(i);
                linkText.setTag(i);
                layout.setTag(i);

                bindItemListeners();

                parent.addView(layout);
            }
        }
        catch (IllegalArgumentException exception)
        {
            exception.printStackTrace();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
        }
    }

    /**
     * Attaches listeners to the row the fields currently point to. Each listener finds its theme
     * from the view it receives, not from these fields, so earlier rows still work after the
     * fields move on.
     */
    private void bindItemListeners()
    {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ThemeGoodsActivity.this, ActivityGoodsDetail.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // parent.getId() is the theme index set in populateThemes. position indexes the
                // full goods list, which matches because the grid shows that list's first items in
                // the same order.
                intent.putExtra("goods_id", goodsLists.get(parent.getId()).get(position).getGoods_id());
                startActivity(intent);
            }
        });
        moreLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(ThemeGoodsActivity.this, ActivityGoodsList.class);
                // The tag is the row index as an Integer, turned back into an int through its
                // string form.
                intent.putExtra("param1", themes.get(Integer.parseInt(v.getTag().toString())).getId());
                intent.putExtra("pagertype", "zhuti_list");
                startActivity(intent);
            }
        });
        linkText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(ThemeGoodsActivity.this, ActivityGoodsList.class);
                intent.putExtra("param1", themes.get(Integer.parseInt(v.getTag().toString())).getId());
                intent.putExtra("pagertype", "zhuti_list");
                startActivity(intent);
            }
        });
    }

    /**
     * Keeps an exception thrown while building rows from propagating into the network callback
     * that calls this.
     */
    private void populateThemesSafely() {
        try {
            populateThemes();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void initView() {
        initNavigation(R.id.close);
    }

    @Override
    public void initData() {
        // Starts the chain; the theme list comes back to loadCallback with tag "0".
        GoodsRequest.getInstance(ThemeGoodsActivity.this).loadThemes(loadCallback, "0");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_theme_goods;
    }

    @Override
    public void onViewsReady() {

    }

    @Override
    public void onResumeReady() {

    }

    @Override
    public void initListener() {

    }

    private void requestGoods(String topicId)
    {
        // The result comes back with tag "1", which moves pendingThemes on to the next theme.
        GoodsRequest.getInstance(this).loadThemeGoods(topicId, loadCallback, "1");
    }
}
