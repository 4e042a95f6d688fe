/*
 * Binds TaskFailActivity's views when its layout is set and clears them on unbind, which may run
 * only once.
 */
package com.calnenia.taobu.bargain.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.NavigationView;

/**
 * Binds the remark text, screenshot and nav bar. R.id.nav_bar is also the id initView passes to
 * initNavigation.
 */
public class TaskFailActivity_ViewBinding implements Unbinder {
  private TaskFailActivity target;

  public TaskFailActivity_ViewBinding(TaskFailActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name when the id is missing or the view has another type,
    // so the activity never sees these fields null while bound.
    target.tv_why = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tv_why'", TextView.class);
    target.checkimage = Utils.findRequiredViewAsType(source, R.id.checkimage, "field 'checkimage'", ImageView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    TaskFailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing the fields again.
    this.target = null;

    target.tv_why = null;
    target.checkimage = null;
    target.navigationView = null;
  }
}
