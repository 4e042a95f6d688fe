/*
 * Stand-in for chaychan's uikit PowerfulRecyclerView (not served by any registry here). The app
 * uses it as a plain RecyclerView, so it adds nothing to one. Written from the app's calls.
 */
package com.chaychan.uikit.powerfulrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class PowerfulRecyclerView extends RecyclerView {

    public PowerfulRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
