/*
 * Binds a SearchGoodsActivity to its layout. Seven views go into the activity's fields, and four
 * views (search, clean_search_tv, bt_clean and back) send their clicks to its onClick, which
 * receives the clicked view to tell them apart. Each clickable view is also kept in a binding
 * field, so unbind can null the activity's fields first and still detach all four listeners
 * afterwards. Building the binding needs every id in the source, and unbind may run once.
 */
package com.calnenia.taobu.shop.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.calnenia.taobu.R;

public class SearchGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SearchGoodsActivity target;

  /**
   * searchView, cleanSearchView and btCleanView duplicate target fields that unbind nulls before
   * it removes listeners, so the binding needs its own references.
   */
  private View searchView;

  private View cleanSearchView;

  private View btCleanView;

  private View backView;

  public SearchGoodsActivity_ViewBinding(SearchGoodsActivity target, View source) {
    this.target = target;

    // The quoted text is used only in the exception message when the id is missing or the view has
    // the wrong type.
    target.listframeLayout = Utils.findRequiredViewAsType(source, R.id.listframeLayout, "field 'listframeLayout'", FrameLayout.class);
    target.lin_serarch = Utils.findRequiredViewAsType(source, R.id.lin_serarch, "field 'lin_serarch'", LinearLayout.class);
    View view;
    // The description names both the field and onClick because this one view serves both bindings.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", Button.class);
    searchView = view;
    // The listener holds the constructor's target parameter, so it keeps forwarding clicks after
    // this.target is cleared, until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_input_keyword = Utils.findRequiredViewAsType(source, R.id.et_input_keyword, "field 'et_input_keyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean_search_tv, "field 'clean_search_tv' and method 'onClick'");
    target.clean_search_tv = Utils.castView(view, R.id.clean_search_tv, "field 'clean_search_tv'", ImageView.class);
    cleanSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_clean, "field 'bt_clean' and method 'onClick'");
    target.bt_clean = Utils.castView(view, R.id.bt_clean, "field 'bt_clean'", Button.class);
    btCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The type check requires a PowerfulRecyclerView, so a plain RecyclerView under this id would
    // fail here.
    target.list_record = Utils.findRequiredViewAsType(source, R.id.list_record, "field 'list_record'", PowerfulRecyclerView.class);
    // This view has no field on the target. It is looked up only to attach a click listener, so
    // backView is its sole reference here.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the rest of the work makes a repeated call throw at the check above,
    // instead of failing with a NullPointerException on the already-nulled view fields.
    this.target = null;

    target.listframeLayout = null;
    target.lin_serarch = null;
    target.search = null;
    target.et_input_keyword = null;
    target.clean_search_tv = null;
    target.bt_clean = null;
    target.list_record = null;

    // Listeners come off only after the target fields are nulled. This order is why the binding
    // kept its own view references.
    searchView.setOnClickListener(null);
    searchView = null;
    cleanSearchView.setOnClickListener(null);
    cleanSearchView = null;
    btCleanView.setOnClickListener(null);
    btCleanView = null;
    // backView must be cleared here because no target field refers to this view.
    backView.setOnClickListener(null);
    backView = null;
  }
}
