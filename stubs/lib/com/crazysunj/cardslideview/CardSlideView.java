/*
 * Stand-in for crazysunj's CardSlideView (com.crazysunj.cardslideview, not served by any registry
 * here): a row of cards the user swipes through one at a time, the neighbours peeking in at the
 * sides. Written from the app's use (InvitationActivity's poster cards).
 */
package com.crazysunj.cardslideview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class CardSlideView extends ViewPager {

    private final SparseArray<View> cards = new SparseArray<>();

    /**
     * Makes a card's view and shows one item on it.
     */
    public interface CardHolder<T> {
        View onCreateView(LayoutInflater inflater, ViewGroup parent);

        void onBindView(View card, T data, int position);
    }

    public CardSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int side = (int) (40 * context.getResources().getDisplayMetrics().density);
        setPadding(side, 0, side, 0);
        setClipToPadding(false);
        setPageMargin(side / 3);
    }

    public <T> void bind(final List<T> data, final CardHolder<T> holder) {
        cards.clear();
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View card = holder.onCreateView(LayoutInflater.from(container.getContext()), container);
                holder.onBindView(card, data.get(position), position);
                container.addView(card);
                cards.put(position, card);
                return card;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                cards.remove(position);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
    }

    /**
     * The view of the card in front, or null before bind.
     */
    public View getCurrentCard() {
        return cards.get(getCurrentItem());
    }
}
