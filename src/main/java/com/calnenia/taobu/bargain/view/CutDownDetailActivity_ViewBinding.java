/*
 * Connects the detail screen's inflated views to fields on CutDownDetailActivity and sends taps on
 * nine views to the activity's single onClick method. The constructor finds each view by id under
 * the source view and casts it to the field's type. For clickable views it also keeps the view in
 * a private field and attaches a debouncing listener. unbind undoes this: it drops the activity
 * reference, nulls every bound activity field, then detaches each stored listener. A second unbind
 * call throws, so it runs at most once after construction.
 */
package com.calnenia.taobu.bargain.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;
import com.calnenia.taobu.views.CircleImageView;
import com.calnenia.taobu.views.CustomRoundAngleImageView;

public class CutDownDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can null the activity's fields; it becomes null after unbind, which is how
   * a repeated unbind is detected.
   */
  private CutDownDetailActivity target;

  /**
   * Each private View field keeps one clickable view so unbind can remove its listener later, even
   * for views that have no matching field on the activity.
   */
  private View viewCommit;

  private View viewBackTitleBar;

  private View viewApplyTask;

  private View viewShareWx;

  private View viewCopyJd;

  private View viewCopyTk;

  private View viewCopyPdd;

  private View viewShareDetails;

  private View viewShareCodec;

  /**
   * Every lookup here is required: the Utils calls fail with an exception whose message includes
   * the quoted field or method text when an id is missing or the view has the wrong type, so the
   * layout must contain all these ids.
   */
  public CutDownDetailActivity_ViewBinding(final CutDownDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field cast and a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.imageView_commit, "field 'imageView_commit' and method 'onClick'");
    target.imageView_commit = Utils.castView(view, R.id.imageView_commit, "field 'imageView_commit'", CustomRoundAngleImageView.class);
    viewCommit = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled after the
    // previous one, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same method, so the activity must tell the views apart by
        // v.getId().
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.down_detail = Utils.findRequiredViewAsType(source, R.id.down_detail, "field 'down_detail'", RelativeLayout.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_back_title_bar, "field 'linear_back_title_bar' and method 'onClick'");
    target.linear_back_title_bar = Utils.castView(view, R.id.linear_back_title_bar, "field 'linear_back_title_bar'", ImageButton.class);
    viewBackTitleBar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.tv_title_bar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tv_title_bar'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.bargain_name = Utils.findRequiredViewAsType(source, R.id.bargain_name, "field 'bargain_name'", TextView.class);
    target.bargain_number = Utils.findRequiredViewAsType(source, R.id.bargain_number, "field 'bargain_number'", TextView.class);
    target.bargain_earnings = Utils.findRequiredViewAsType(source, R.id.bargain_earnings, "field 'bargain_earnings'", TextView.class);
    target.share_link = Utils.findRequiredViewAsType(source, R.id.share_link, "field 'share_link'", TextView.class);
    target.checkimage = Utils.findRequiredViewAsType(source, R.id.checkimage, "field 'checkimage'", CustomRoundAngleImageView.class);
    target.btn_get_task = Utils.findRequiredViewAsType(source, R.id.btn_get_task, "field 'btn_get_task'", LinearLayout.class);
    target.btn_commit_task = Utils.findRequiredViewAsType(source, R.id.btn_commit_task, "field 'btn_commit_task'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.apply_task, "field 'apply_task' and method 'onClick'");
    target.apply_task = Utils.castView(view, R.id.apply_task, "field 'apply_task'", LinearLayout.class);
    viewApplyTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_commit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_wx, "field 'share_wx' and method 'onClick'");
    target.share_wx = Utils.castView(view, R.id.share_wx, "field 'share_wx'", LinearLayout.class);
    viewShareWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.copy_open = Utils.findRequiredViewAsType(source, R.id.copy_open, "field 'copy_open'", LinearLayout.class);
    target.tv_step_1 = Utils.findRequiredViewAsType(source, R.id.tv_step_1, "field 'tv_step_1'", TextView.class);
    // From here on, views are bound for clicks only and get no activity field. The private field
    // is the binding's only reference to them, and unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_copy_jd, "method 'onClick'");
    viewCopyJd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_tk, "method 'onClick'");
    viewCopyTk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_copy_pdd, "method 'onClick'");
    viewCopyPdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_details, "method 'onClick'");
    viewShareDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_codec, "method 'onClick'");
    viewShareCodec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Local copy, so the fields can still be nulled after this.target is cleared on the next line.
    CutDownDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise try to clear listeners on views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so the binding no longer points at the activity, even if a
    // later step fails.
    this.target = null;

    target.imageView_commit = null;
    target.down_detail = null;
    target.iv_img = null;
    target.linear_back_title_bar = null;
    target.titleLayout = null;
    target.tv_title_bar = null;
    target.nestedScrollView = null;
    target.bargain_name = null;
    target.bargain_number = null;
    target.bargain_earnings = null;
    target.share_link = null;
    target.checkimage = null;
    target.btn_get_task = null;
    target.btn_commit_task = null;
    target.apply_task = null;
    target.tv_commit = null;
    target.share_wx = null;
    target.copy_open = null;
    target.tv_step_1 = null;

    // The anonymous listeners capture the final target parameter. Removing them stops the views
    // from keeping the activity reachable after unbind. The view references are then dropped too.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewBackTitleBar.setOnClickListener(null);
    viewBackTitleBar = null;
    viewApplyTask.setOnClickListener(null);
    viewApplyTask = null;
    viewShareWx.setOnClickListener(null);
    viewShareWx = null;
    viewCopyJd.setOnClickListener(null);
    viewCopyJd = null;
    viewCopyTk.setOnClickListener(null);
    viewCopyTk = null;
    viewCopyPdd.setOnClickListener(null);
    viewCopyPdd = null;
    viewShareDetails.setOnClickListener(null);
    viewShareDetails = null;
    viewShareCodec.setOnClickListener(null);
    viewShareCodec = null;
  }
}
