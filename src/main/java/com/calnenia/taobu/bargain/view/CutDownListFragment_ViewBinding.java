/*
 * Looks up the list view of a CutDownListFragment in its inflated layout and nulls it again on
 * unbind. findRequiredViewAsType throws if R.id.mRvNews is missing or is not a
 * PowerfulRecyclerView.
 */
package com.calnenia.taobu.bargain.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;

public class CutDownListFragment_ViewBinding implements Unbinder {
  private CutDownListFragment target;

  @UiThread
  public CutDownListFragment_ViewBinding(CutDownListFragment target, View source) {
    this.target = target;

    target.mRvNews = Utils.findRequiredViewAsType(source, R.id.mRvNews, "field 'mRvNews'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CutDownListFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvNews = null;
  }
}
