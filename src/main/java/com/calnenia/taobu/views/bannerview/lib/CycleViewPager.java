/*
 * Fragment that builds a ViewPager and a row of indicator dots in code. show rebuilds the adapter
 * and the dots both when the view is created and when setData is called, so data can arrive before
 * or after the view exists. In cyclic mode a page-change listener maps each page back to its item
 * for the dots, and once a scroll settles on an end copy it jumps without animation to the real
 * page. Auto-turning is a self-reposting Runnable on a main-thread Handler; startWheel starts it
 * and onDestroyView stops it.
 */
package com.calnenia.taobu.views.bannerview.lib;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.views.ad.api.AdItem;
import com.calnenia.taobu.views.ad.impl.DefaultAdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pictures (each item's url) that turns to the next page every interval and goes
 * round: with more than one item it is cyclic, its pages being [last, items..., first], so the
 * page of item i is i + 1. A tap reports the item, its page and the page's view.
 */
public class CycleViewPager extends Fragment {

    public interface OnPageClickListener {
        void onPageClick(AdItem item, int position, View view);
    }

    /**
     * A copy of the caller's list; setData replaces its contents, so later changes to the caller's
     * list are not seen.
     */
    private final List<DefaultAdItem> items = new ArrayList<>();
    /**
     * One dot per item, not per page; the same list is exposed by getIndicatorViews.
     */
    private final List<ImageView> indicators = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPageClickListener listener;
    private ViewPager viewPager;
    private LinearLayout dots;
    /**
     * Milliseconds between turns; a value set by setInterval takes effect from the next repost.
     */
    private int interval = 4000;
    /**
     * True only with more than one item; it decides whether the page list gets the wrapping
     * copies.
     */
    private boolean cycle;
    /**
     * Guards startWheel so that repeated calls do not queue several copies of turn.
     */
    private boolean wheeling;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With zero or one page nothing turns, but the runnable still reposts, so it keeps
            // ticking until onDestroyView removes it.
            if (viewPager != null && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                // e.g. with 3 items (5 pages), a turn from page 3 lands on page 4, the copy of
                // item 0, and the idle jump moves to page 1; the modulo wraps to 0 only if a turn
                // fires while still on page 4.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount());
            }
            handler.postDelayed(this, interval);
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(requireContext());
        viewPager = new ViewPager(requireContext());
        // Gives the pager a unique id, since view state is saved and restored by id.
        viewPager.setId(View.generateViewId());
        dots = new LinearLayout(requireContext());
        dots.setGravity(Gravity.CENTER);
        root.addView(viewPager);
        // Both views sit in a FrameLayout, so the dots overlay the bottom of the pager.
        root.addView(dots, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // In cyclic mode page p lights dot p - 1; the end copies give -1 or items.size(),
                // which match no dot, so all dots dim until the jump selects the real page.
                showDot(cycle ? position - 1 : position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // On the copies at both ends, jump to the page they copy.
                int last = items.size();
                // Waits until the scroll settles so a swipe is not interrupted; e.g. with 3 items,
                // settling on page 0 jumps to page 3 (item 2), and settling on page 4 jumps to
                // page 1 (item 0).
                if (cycle && state == ViewPager.SCROLL_STATE_IDLE) {
                    if (viewPager.getCurrentItem() == 0) {
                        viewPager.setCurrentItem(last, false);
                    } else if (viewPager.getCurrentItem() == last + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds pages for data set before the view existed; show returns early while viewPager is
        // null.
        show();
    }

    @Override
    public void onDestroyView() {
        // Stops auto-turning, and resetting wheeling lets startWheel start it again for a new
        // view.
        handler.removeCallbacks(turn);
        wheeling = false;
        super.onDestroyView();
    }

    /**
     * list must be non-null; cycle is computed before show so the page list and the start page
     * match the new size.
     */
    public void setData(List<DefaultAdItem> list, OnPageClickListener listener) {
        this.items.clear();
        this.items.addAll(list);
        this.listener = listener;
        this.cycle = items.size() > 1;
        show();
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * Only one turn is ever pending, and the first comes one full interval after this call.
     */
    public void startWheel() {
        if (!wheeling) {
            wheeling = true;
            handler.postDelayed(turn, interval);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public List<ImageView> getIndicatorViews() {
        return indicators;
    }

    public boolean isCycle() {
        return cycle;
    }

    private void show() {
        if (viewPager == null) return;
        final List<DefaultAdItem> pages = new ArrayList<>();
        // e.g. items A,B,C give pages C,A,B,C,A; one item gets no copies, and an empty list gives
        // an empty adapter.
        if (cycle) pages.add(items.get(items.size() - 1));
        pages.addAll(items);
        if (cycle) pages.add(items.get(0));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each position gets a new ImageView loading its item's url; views are removed in
                // destroyItem and never recycled.
                ImageLoader.getInstance().loadImage(container.getContext(), pages.get(position).getUrl(), image);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is the page index: in a 3-item banner a tap on item 0
                        // reports page 1, or page 4 on the trailing copy.
                        if (listener != null) listener.onPageClick(pages.get(position), position, v);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        dots.removeAllViews();
        indicators.clear();
        // 6dp in pixels; e.g. at density 2.0 each dot is 12px square with 6px side margins and
        // 12px above and below.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            ImageView dot = new ImageView(requireContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            dots.addView(dot, params);
            indicators.add(dot);
        }
        // Starts on page 1, the first real item, without animation; this fires onPageSelected.
        if (cycle) viewPager.setCurrentItem(1, false);
        // Needed in non-cyclic mode, where the pager stays on page 0 and no selection event fires.
        showDot(0);
    }

    private void showDot(int index) {
        for (int i = 0; i < indicators.size(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others white at alpha 128; a new drawable
            // is made for each dot on every call.
            circle.setColor(i == index ? Color.WHITE : Color.argb(128, 255, 255, 255));
            indicators.get(i).setImageDrawable(circle);
        }
    }
}
