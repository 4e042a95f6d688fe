/*
 * Drives the shop screens end to end under Robolectric against a stub backend, asserting what the
 * views show once real requests have been answered. Small helpers start activities through their
 * whole lifecycle, take the next started intent, lay out a RecyclerView so a bound row exists, and
 * click and then drain the main looper. Results that arrive asynchronously are awaited with
 * Wait.until polling a condition. Tests that swap an endpoint handler with Backend.on always
 * restore the shop endpoints with ShopEndpoints.register in a finally block, so later tests see
 * the default data.
 */
package com.calnenia.taobu.shop.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnenia.taobu.R;
import com.calnenia.taobu.Wait;
import com.calnenia.taobu.mine.login.WXLoginActivity;
import com.calnenia.taobu.shop.adapters.SearchRecordAdapter;
import com.calnenia.taobu.shop.adapters.topgoods.TopGoodsAdapter;
import com.calnenia.taobu.shop.model.TopGoodsBean;
import com.calnenia.taobu.taobu.view.viewutils.MastGridView;
import com.calnenia.taobu.utils.PrefUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import stubs.backend.Backend;
import stubs.backend.ShopEndpoints;
import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {

    /**
     * Runs once before any test in the class, so every screen's requests reach the stub backend.
     * The tests depend on its seeded data: three channels, twelve goods in the first channel, and
     * goods ids such as 1003 and 1010.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.forTests();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and becoming visible, so its
        // views are inflated and its first requests are already sent when the caller gets it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent next(Activity from, Class<?> expected) {
        // This takes the next intent off the shadow's queue of started activities, so a second
        // call sees the start after it. One must exist, because its component is read at once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(View root, int id) {
        // The view at id must be a TextView or a subclass of it; layouts such as price_layout are
        // read through this helper too.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at position, bound (the list laid out first). */
    static View row(RecyclerView list, int position) {
        // Without a measure and layout pass the RecyclerView has bound no view holders, and
        // findViewHolderForAdapterPosition finds nothing. A fixed 480 by 4000 pixel area makes the
        // rows near the top bound; callers only ask for positions 0 and 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Bound clicks are debounced until the main looper runs again. */
    static void click(View view) {
        view.performClick();
        // Draining the looper also runs whatever the click posted, such as starting the next
        // activity, before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int count(RecyclerView list) {
        // Returning -1 tells "no adapter yet" apart from an empty list, so conditions such as
        // count == 10 stay false while a fragment is still being set up.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shopTabShowsChannelsWithGoodsPageByPageAndTheHeaderTakesTheChannelColour() {
        FragmentActivity home = start(FragmentActivity.class, new Intent());
        // commitNow attaches the fragment synchronously to the bare host activity, so its tab
        // layout can be looked up on the next line.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ShopFragment()).commitNow();
        TabLayout channels = home.findViewById(R.id.tabChannel);
        // The channel tabs come from the backend, so the test waits for all three before it reads
        // their titles.
        Wait.until(() -> channels.getTabCount() == 3);
        assertEquals("精选", channels.getTabAt(0).getText().toString());
        assertEquals("数码", channels.getTabAt(2).getText().toString());

        ViewPager pages = home.findViewById(R.id.vpContent);
        // instantiateItem hands back the fragment the pager adapter holds for page 0, creating it
        // if needed. This gives a handle on the first channel's list without swiping.
        ShopListFragment first = (ShopListFragment) pages.getAdapter().instantiateItem(pages, 0);
        // The first page holds 10 of the channel's 12 goods.
        Wait.until(() -> first.getView() != null && count(first.getView().findViewById(R.id.rv_goods)) == 10);
        RecyclerView goods = first.requireView().findViewById(R.id.rv_goods);
        View top = row(goods, 0);
        assertEquals("加厚珊瑚绒毛毯 双人床单人午睡毯", text(top, R.id.goods_title));
        assertEquals("39.9", text(top, R.id.price_layout));
        assertEquals("7.98", text(top, R.id.front_price_view));
        assertEquals("49.9", text(top, R.id.back_price_view));
        assertEquals("10元券", text(top, R.id.tv_goods_coupon_amt));

        // 12 goods in the channel: the second page has the last 2, after it nothing is asked for
        first.mRefreshLayout.beginLoadingMore();
        Wait.until(() -> count(goods) == 12);
        // Moving the clock 400 ms runs the delayed main-looper work that follows the second page,
        // before the loading flag is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(first.mRefreshLayout.isLoadingMore());
        // Once all 12 of 12 goods are shown, a second load-more request ends at once, so no third
        // page is ever asked for.
        first.mRefreshLayout.beginLoadingMore();
        assertFalse(first.mRefreshLayout.isLoadingMore());
        // A refresh replaces the list with the first page again, going from 12 back down to 10,
        // and leaves the layout IDLE.
        first.mRefreshLayout.beginRefreshing();
        Wait.until(() -> count(goods) == 10);
        assertEquals(BGARefreshLayout.RefreshStatus.IDLE, first.mRefreshLayout.getCurrentRefreshStatus());

        channels.getTabAt(2).select();
        // 600 ms of looper time lets the header change to the selected channel's colour before it
        // is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        gradual header = home.findViewById(R.id.other_pager_bg2);
        // Under the NATIVE graphics mode, draw() rasterises real pixels. The header is laid out at
        // 100 by 400, and its top-centre pixel is compared with the alpha byte masked off.
        Bitmap drawn = Bitmap.createBitmap(100, 400, Bitmap.Config.ARGB_8888);
        header.layout(0, 0, 100, 400);
        header.draw(new Canvas(drawn));
        assertEquals(0x3A7BD5, drawn.getPixel(50, 0) & 0xFFFFFF);

        click(home.findViewById(R.id.search_goods));
        next(home, SearchGoodsActivity.class);
    }

    @Test
    public void searchShowsMatchingGoodsAndKeepsClearableRecords() {
        // This resets the persisted search history to an empty JSON array, so records left by
        // other tests don't change the counts below.
        PrefUtils.put(SearchGoodsActivity.RECORDS_KEY, "[]");
        SearchGoodsActivity search = start(SearchGoodsActivity.class, new Intent());
        RecyclerView results = search.findViewById(R.id.rv_goods);
        // 耳机 is searched twice, so the history must keep a repeated keyword only once. Each search
        // waits for exactly one result whose title contains the keyword.
        for (String keyword : new String[]{"耳机", "数据线", "耳机"}) {
            search.et_input_keyword.setText(keyword);
            click(search.search);
            Wait.until(() -> count(results) == 1 && text(row(results, 0), R.id.goods_title).contains(keyword));
        }
        // After a search the result frame is shown and the history panel is hidden.
        assertEquals(View.VISIBLE, search.listframeLayout.getVisibility());
        assertEquals(View.GONE, search.lin_serarch.getVisibility());

        // newest first, each keyword once, and kept for the next search
        search = start(SearchGoodsActivity.class, new Intent());
        // Three searches over two distinct keywords leave two records. 耳机 comes first because it
        // was searched last.
        SearchRecordAdapter records = (SearchRecordAdapter) search.list_record.getAdapter();
        assertEquals(2, records.getItemCount());
        assertEquals("耳机", records.getData().get(0).getKeywordRecord());
        // Clearing empties the adapter and also writes an empty array back to the preferences.
        click(search.bt_clean);
        assertEquals(0, records.getItemCount());
        assertEquals("[]", PrefUtils.get(SearchGoodsActivity.RECORDS_KEY, ""));

        // A keyword that matches nothing gives no list, only a toast that quotes the keyword.
        search.et_input_keyword.setText("没有这种东西");
        click(search.search);
        Wait.until(() -> "没有找到“没有这种东西”相关的商品".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void goodsDetailShowsPricesCouponSalesPicturesAndIsShared() {
        // The detail screen takes the goods id as the string extra "goods_id"; 1003 carries a
        // coupon in the stub data.
        Intent intent = new Intent().putExtra("goods_id", "1003");
        ActivityGoodsDetail detail = start(ActivityGoodsDetail.class, intent);
        Wait.until(() -> detail.goods_name.getText().length() > 0);
        // Worked numbers: the old price 129 minus the 30 yuan coupon gives 99, which is shown as
        // both the after-coupon price and the buy price.
        assertEquals("99", detail.afterprice.getText().toString());
        assertEquals("129", detail.oldprice.getText().toString());
        assertEquals("99", detail.buy_price.getText().toString());
        assertEquals("17.82", detail.share_price.getText().toString());
        assertEquals("30元券", detail.tv_coupon_discount.getText().toString());
        assertEquals("剩余9889张", detail.tv_coupon_remain_quantity.getText().toString());
        assertEquals("已售2.3万件", detail.sales_tip.getText().toString());
        assertEquals(2, detail.image_list.getChildCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.coupon_rel).getVisibility());

        // The promotion row opens the goods' short link with ACTION_VIEW, rather than starting one
        // of the app's own activities.
        click(detail.findViewById(R.id.promotion_rel));
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, buy.getAction());
        assertEquals("https://p.goods.example/s/1003", buy.getDataString());

        click(detail.findViewById(R.id.share_rel));
        // Robolectric records the share intent but doesn't launch it, so the test starts
        // ShareGoodsActivity itself from that intent.
        ShareGoodsActivity share = start(ShareGoodsActivity.class, next(detail, ShareGoodsActivity.class));
        Wait.until(() -> share.short_url.getText().length() > 0);
        assertEquals("券后价：¥99", share.coupon_total_price.getText().toString());
        // The share button puts text on the system clipboard that ends with the after-coupon price
        // line followed by the short link.
        share.lin_share.performClick();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .endsWith("券后价：¥99\nhttps://p.goods.example/s/1003"));

        // without a coupon the price is the group price and no coupon is offered
        ActivityGoodsDetail plain = start(ActivityGoodsDetail.class, new Intent().putExtra("goods_id", "1010"));
        Wait.until(() -> plain.goods_name.getText().length() > 0);
        // Goods 1010 has no coupon, so its 9.9 comes straight from the group price.
        assertEquals("9.9", plain.afterprice.getText().toString());
        assertEquals(View.GONE, plain.findViewById(R.id.coupon_rel).getVisibility());
    }

    @Test
    public void themeRowsOpenTheirGoodsAndTheFullThemeList() {
        // Each theme from the goods_themes endpoint becomes one child row of the listview
        // LinearLayout.
        ThemeGoodsActivity themes = start(ThemeGoodsActivity.class, new Intent());
        LinearLayout rows = themes.findViewById(R.id.listview);
        Wait.until(() -> rows.getChildCount() == 3);
        assertEquals("居家好物", text(rows.getChildAt(0), R.id.title));
        // The grid inside a row is found by the id 1, so the code that builds rows must keep
        // giving its grid that id.
        MastGridView grid = rows.getChildAt(1).findViewById(1);
        assertEquals(4, grid.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idle();
        // After a layout pass the grid's measured width equals its fixed layout width. That holds
        // only when the four cells sit in a single row.
        assertEquals(grid.getLayoutParams().width, grid.getWidth()); // all four side by side

        // Position 2 in the second theme's grid is goods 1008.
        grid.performItemClick(null, 2, 2);
        assertEquals("1008", next(themes, ActivityGoodsDetail.class).getStringExtra("goods_id"));
        // The first row's link opens the full list for that theme, passing the theme id "1" as the
        // string extra param1.
        rows.getChildAt(0).findViewById(R.id.link).performClick();
        Intent more = next(themes, ActivityGoodsList.class);
        assertEquals("1", more.getStringExtra("param1"));

        ActivityGoodsList list = start(ActivityGoodsList.class, more);
        Wait.until(() -> count(list.mRvNews) == 5);
        assertEquals("为您推荐了5件好货", list.mTipView.getText().toString());
        // All five goods fit on the first page, so a load-more request ends at once.
        list.mRefreshLayout.beginLoadingMore();
        assertFalse(list.mRefreshLayout.isLoadingMore());
        row(list.mRvNews, 0).performClick();
        assertEquals("1001", next(list, ActivityGoodsDetail.class).getStringExtra("goods_id"));
    }

    @Test
    public void noThemesLeaveThePageWithoutRows() {
        // The themes endpoint now answers success with an empty list.
        Backend.on("goods_themes", req -> Backend.ok("ok", new ArrayList<>()));
        try {
            ThemeGoodsActivity themes = start(ThemeGoodsActivity.class, new Intent());
            // A fixed half second is waited out because the test checks that nothing appears;
            // polling for a change would never end.
            long end = System.currentTimeMillis() + 500;
            Wait.until(() -> System.currentTimeMillis() > end);
            assertEquals(0, ((LinearLayout) themes.findViewById(R.id.listview)).getChildCount());
        } finally {
            ShopEndpoints.register();
        }
    }

    @Test
    public void aFailedRefreshOfTheFreeGoodsEndsWithItsReasonAndKeepsTheList() {
        ActivityGoodsMain main = start(ActivityGoodsMain.class, new Intent());
        // Page 0 of the pager is the free-goods list.
        ActivityGoodsListFragment page = (ActivityGoodsListFragment) main.mContentVp.getAdapter().instantiateItem(main.mContentVp, 0);
        Wait.until(() -> count(page.mRvNews) == 4);
        // Every page's answer ends the one refresh layout: the pages' first requests are answered before the handler changes.
        Wait.settle();
        // The counter shows that the refresh really reached the replaced handler before the
        // outcome is checked.
        AtomicInteger asked = new AtomicInteger();
        try {
            Backend.on("goods_by_ids", req -> {
                asked.incrementAndGet();
                // A failure answer carrying code 1 makes the backend's message appear as the toast
                // word for word.
                return Backend.fail(1, "服务器忙");
            });
            main.mRefreshLayout.beginRefreshing();
            Wait.until(() -> asked.get() > 0);
            Wait.settle();
            assertEquals(BGARefreshLayout.RefreshStatus.IDLE, main.mRefreshLayout.getCurrentRefreshStatus());
            assertEquals("服务器忙", ShadowToast.getTextOfLatestToast());
            asked.set(0);
            Backend.on("goods_by_ids", req -> {
                asked.incrementAndGet();
                // A handler that throws makes the request fail with no message from the backend,
                // so the app shows its generic network toast instead.
                throw new IllegalStateException("down");
            });
            main.mRefreshLayout.beginRefreshing();
            Wait.until(() -> asked.get() > 0);
            Wait.settle();
            assertEquals(BGARefreshLayout.RefreshStatus.IDLE, main.mRefreshLayout.getCurrentRefreshStatus());
            assertEquals("网络不给力，请稍后再试", ShadowToast.getTextOfLatestToast());
            // Neither failed refresh clears the four goods that were already shown.
            assertEquals(4, count(page.mRvNews));
        } finally {
            ShopEndpoints.register();
        }
    }

    @Test
    public void freeGoodsOpenTheirDetailAndTheUsersHelpProgress() {
        ActivityGoodsMain main = start(ActivityGoodsMain.class, new Intent());
        assertEquals("免费领", main.tabs.getTabAt(0).getText().toString());
        ActivityGoodsListFragment page = (ActivityGoodsListFragment) main.mContentVp.getAdapter().instantiateItem(main.mContentVp, 0);
        Wait.until(() -> count(page.mRvNews) == 4);
        main.mRefreshLayout.beginRefreshing();
        // The refresh counts as finished only when the layout is back to IDLE, and it must leave
        // the list at 4 goods.
        Wait.until(() -> main.mRefreshLayout.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
        assertEquals(4, count(page.mRvNews));
        assertEquals("已领取120单", text(row(page.mRvNews, 0), R.id.tv_sold_orders));

        row(page.mRvNews, 0).performClick();
        Intent opened = next(main, HelpGoodsDetail.class);
        // The id passed on is the goods' string id, carried in the same goods_id extra.
        assertEquals("c9H2pLVtd5FPxbQBwfHY5ONMJpZS", opened.getStringExtra("goods_id"));
        HelpGoodsDetail detail = start(HelpGoodsDetail.class, opened);
        Wait.until(() -> detail.goods_name.getText().length() > 0);
        assertEquals("3位好友助力，免费领", detail.promotion_btn.getText().toString());

        // With no user logged in, the help button goes to WeChat login.
        click(detail.promotion_btn);
        next(detail, WXLoginActivity.class);
        Store.User user = Backend.store.addUser("13900000007", "secret", "", "助力用户");
        Wait.stored(user);
        click(detail.promotion_btn);
        Intent progressIntent = next(detail, HelpGoodsDetailProgress.class);
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<HelpGoodsDetailProgress> shown = Robolectric.buildActivity(HelpGoodsDetailProgress.class, progressIntent).setup();
        HelpGoodsDetailProgress progress = shown.get();
        Wait.until(() -> progress.helptag.getText().length() > 0);
        assertEquals("已有0位好友助力，还差3位", progress.helptag.getText().toString());
        assertEquals(3, progress.progress_bar.getMax());

        // This stores three helps for this user and goods in the stub endpoints' map, keyed as
        // userId:goodsId.
        ShopEndpoints.helps.put(user.id + ":c9H2pLVtd5FPxbQBwfHY5ONMJpZS", 3);
        // Pausing and resuming makes the screen read its progress again, so it picks up the new
        // count of 3 of 3.
        shown.pause().resume();
        Wait.until(() -> progress.progress_bar.getProgress() == 3);
        assertEquals("助力成功，商品免费送给你", progress.helptag.getText().toString());
        // Once the goal is reached the share panel is hidden.
        assertEquals(View.GONE, progress.ll_share.getVisibility());
    }

    @Test
    public void discountLabelIsTheYuanPriceTimesTenAlsoFromAThousandYuanOn() {
        List<TopGoodsBean> goods = new ArrayList<>();
        Activity host = start(Activity.class, new Intent());
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new TopGoodsAdapter("", 400, goods));
        // min_group_price is in hundredths of a yuan. 129900 is 1299 yuan, and times ten gives
        // 12990 with no grouping. 856 is 8.56 yuan, and times ten gives 85.6, shown as 85 with the
        // fraction dropped.
        goods.add(new Gson().fromJson("{\"goods_name\":\"包\",\"goods_pic\":\"a\",\"min_group_price\":129900}", TopGoodsBean.class));
        goods.add(new Gson().fromJson("{\"goods_name\":\"袖\",\"goods_pic\":\"a\",\"min_group_price\":856}", TopGoodsBean.class));
        list.getAdapter().notifyDataSetChanged();
        assertEquals("12990", text(row(list, 0), R.id.tv_discount_num));
        assertEquals("85", text(row(list, 1), R.id.tv_discount_num));
    }
}
