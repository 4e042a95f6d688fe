/*
 * ButterKnife-style binding that fills the activity's navigation_id field from the source view and
 * clears it again on unbind.
 */
package com.calnenia.taobu.views.h5;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.NavigationView;

public class h5Activity_ViewBinding implements Unbinder {
  private h5Activity target;

  public h5Activity_ViewBinding(h5Activity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a NavigationView.
    target.navigation_id = Utils.findRequiredViewAsType(source, R.id.navigation_id, "field 'navigation_id'", NavigationView.class);
  }

  @Override
  public void unbind() {
    h5Activity target = this.target;
    // Unbind works only once; target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation_id = null;
  }
}
