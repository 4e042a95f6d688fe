/*
 * Binds ReviewActivity's four display views by id and routes clicks on the addUser and commit
 * buttons to the activity's onClick through debouncing listeners. The constructor must run first.
 * unbind then nulls the fields and detaches both listeners, and it refuses to run a second time.
 */
package com.calnenia.taobu.bargain.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;
import com.calnenia.taobu.views.CircleImageView;

public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  private View addUserView;

  private View commitView;

  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    View view;
    // Fails at once with the quoted field name if a view is missing or has another type, for
    // example if iv_img is not a CircleImageView.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", CircleImageView.class);
    target.nick_name = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nick_name'", TextView.class);
    target.bargain_time = Utils.findRequiredViewAsType(source, R.id.bargain_time, "field 'bargain_time'", TextView.class);
    target.checkimage = Utils.findRequiredViewAsType(source, R.id.checkimage, "field 'checkimage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addUser, "method 'onClick'");
    addUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's switch on the view id decides which of the two actions runs.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReviewActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.nick_name = null;
    target.bargain_time = null;
    target.checkimage = null;

    addUserView.setOnClickListener(null);
    addUserView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
