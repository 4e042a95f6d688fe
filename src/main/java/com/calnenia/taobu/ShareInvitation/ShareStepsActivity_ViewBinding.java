/*
 * Connects a ShareStepsActivity to its layout. The constructor looks up five views in source and
 * stores them in the activity's fields. It also sets click listeners on the save, close and share
 * images, and each listener forwards to target.onClick. unbind undoes this and may run only once
 * per binding; a second call throws IllegalStateException.
 */
package com.calnenia.taobu.ShareInvitation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calnenia.taobu.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShareStepsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and serves as the marker that the bindings are cleared.
   */
  private ShareStepsActivity target;

  /**
   * The three View fields keep the clickable views so unbind can still detach their listeners
   * after the activity's fields are set to null.
   */
  private View saveImgView;

  private View closeImgView;

  private View shareImgView;

  public ShareStepsActivity_ViewBinding(final ShareStepsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type, so layout mismatches show up at bind time.
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", RelativeLayout.class);
    target.step_bg_share = Utils.findRequiredViewAsType(source, R.id.step_bg_share, "field 'step_bg_share'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.saveImg, "field 'saveImg' and method 'onClick'");
    target.saveImg = Utils.castView(view, R.id.saveImg, "field 'saveImg'", ImageView.class);
    saveImgView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, which guards
    // against double taps. All three views share target.onClick, which has to tell them apart by
    // the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg' and method 'onClick'");
    target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    closeImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImg, "field 'shareImg' and method 'onClick'");
    target.shareImg = Utils.castView(view, R.id.shareImg, "field 'shareImg'", ImageView.class);
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the activity's fields be cleared after this.target is set to null.
    ShareStepsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_share = null;
    target.step_bg_share = null;
    target.saveImg = null;
    target.closeImg = null;
    target.shareImg = null;

    // Removing the listeners stops the views from holding references to the activity.
    saveImgView.setOnClickListener(null);
    saveImgView = null;
    closeImgView.setOnClickListener(null);
    closeImgView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
  }
}
