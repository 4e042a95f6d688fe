/*
 * Binds a TaskFragment to its layout with Butter Knife. The constructor looks up each view by id
 * in source, stores it in the matching target field, and gives eight of the views a debouncing
 * click listener that calls target.onClick. A required lookup fails with an error naming the field
 * or method when its id is missing from source. The constructor and unbind() share target and the
 * eight kept click views. Build one binder per inflated layout and call unbind() once when the
 * views go away; unbind() clears every field the constructor set and removes every listener.
 */
package com.calnenia.taobu.task.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.calnenia.taobu.R;

public class TaskFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null here as proof that it already
   * ran.
   */
  private TaskFragment target;

  /**
   * Each clickable view is kept here as well as on the target, so unbind() can detach its listener
   * after the target fields are nulled. For btn_sign, tv_view_more and tv_task_go_bind_phone
   * these are the only references.
   */
  private View shareWxView;

  private View shareFriendsCrView;

  private View btnToSignView;

  private View relTask1View;

  private View relTask2View;

  private View btnSignView;

  private View tvViewMoreView;

  private View tvTaskGoBindPhoneView;

  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the uncast View so the same object can go into the
    // target field and also be kept for unbind().
    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text is only used to describe
    // the failure if R.id.money_all is missing or of another type.
    target.money_all = Utils.findRequiredViewAsType(source, R.id.money_all, "field 'money_all'", TextView.class);
    target.title_wx_friends = Utils.findRequiredViewAsType(source, R.id.title_wx_friends, "field 'title_wx_friends'", TextView.class);
    target.title_wx_circle = Utils.findRequiredViewAsType(source, R.id.title_wx_circle, "field 'title_wx_circle'", TextView.class);
    // Looked up uncast first so the plain View can be stored in shareWxView as well as cast to
    // Button for target.share_wx.
    view = Utils.findRequiredView(source, R.id.share_wx, "field 'share_wx' and method 'onClick'");
    target.share_wx = Utils.castView(view, R.id.share_wx, "field 'share_wx'", Button.class);
    shareWxView = view;
    // DebouncingOnClickListener ignores a click that comes right after another one before the main
    // thread catches up, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same onClick, so TaskFragment has to tell the
        // views apart by v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_friendsCr, "field 'share_friendsCr' and method 'onClick'");
    target.share_friendsCr = Utils.castView(view, R.id.share_friendsCr, "field 'share_friendsCr'", Button.class);
    shareFriendsCrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_get_td = Utils.findRequiredViewAsType(source, R.id.tv_get_td, "field 'tv_get_td'", TextView.class);
    target.tv_lianxu_time = Utils.findRequiredViewAsType(source, R.id.tv_lianxu_time, "field 'tv_lianxu_time'", TextView.class);
    // The seven btn_sing buttons are bound only as fields; no listener is set on them here.
    target.btn_sing_1 = Utils.findRequiredViewAsType(source, R.id.btn_sing_1, "field 'btn_sing_1'", Button.class);
    target.btn_sing_2 = Utils.findRequiredViewAsType(source, R.id.btn_sing_2, "field 'btn_sing_2'", Button.class);
    target.btn_sing_3 = Utils.findRequiredViewAsType(source, R.id.btn_sing_3, "field 'btn_sing_3'", Button.class);
    target.btn_sing_4 = Utils.findRequiredViewAsType(source, R.id.btn_sing_4, "field 'btn_sing_4'", Button.class);
    target.btn_sing_5 = Utils.findRequiredViewAsType(source, R.id.btn_sing_5, "field 'btn_sing_5'", Button.class);
    target.btn_sing_6 = Utils.findRequiredViewAsType(source, R.id.btn_sing_6, "field 'btn_sing_6'", Button.class);
    target.btn_sing_7 = Utils.findRequiredViewAsType(source, R.id.btn_sing_7, "field 'btn_sing_7'", Button.class);
    target.all_beans = Utils.findRequiredViewAsType(source, R.id.all_beans, "field 'all_beans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.BtnToSign, "field 'BtnToSign' and method 'onClick'");
    target.BtnToSign = Utils.castView(view, R.id.BtnToSign, "field 'BtnToSign'", Button.class);
    btnToSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name mRefreshLayout does not match the id fragment_task_refresh_layout, so
    // renaming either one means editing this line.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_task_refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.rel_bind_phone = Utils.findRequiredViewAsType(source, R.id.rel_bind_phone, "field 'rel_bind_phone'", RelativeLayout.class);
    target.task1_icon = Utils.findRequiredViewAsType(source, R.id.task1_icon, "field 'task1_icon'", ImageView.class);
    target.task1_showName = Utils.findRequiredViewAsType(source, R.id.task1_showName, "field 'task1_showName'", TextView.class);
    target.task1_desc = Utils.findRequiredViewAsType(source, R.id.task1_desc, "field 'task1_desc'", TextView.class);
    target.task1_showMoney = Utils.findRequiredViewAsType(source, R.id.task1_showMoney, "field 'task1_showMoney'", TextView.class);
    target.task1_surplusNum = Utils.findRequiredViewAsType(source, R.id.task1_surplusNum, "field 'task1_surplusNum'", TextView.class);
    target.task2_icon = Utils.findRequiredViewAsType(source, R.id.task2_icon, "field 'task2_icon'", ImageView.class);
    target.task2_showName = Utils.findRequiredViewAsType(source, R.id.task2_showName, "field 'task2_showName'", TextView.class);
    target.task2_desc = Utils.findRequiredViewAsType(source, R.id.task2_desc, "field 'task2_desc'", TextView.class);
    target.task2_showMoney = Utils.findRequiredViewAsType(source, R.id.task2_showMoney, "field 'task2_showMoney'", TextView.class);
    target.task2_surplusNum = Utils.findRequiredViewAsType(source, R.id.task2_surplusNum, "field 'task2_surplusNum'", TextView.class);
    // rel_task1 and rel_task2 are bound both as RelativeLayout fields and as click sources, so
    // each appears in both halves of unbind().
    view = Utils.findRequiredView(source, R.id.rel_task1, "field 'rel_task1' and method 'onClick'");
    target.rel_task1 = Utils.castView(view, R.id.rel_task1, "field 'rel_task1'", RelativeLayout.class);
    relTask1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_task2, "field 'rel_task2' and method 'onClick'");
    target.rel_task2 = Utils.castView(view, R.id.rel_task2, "field 'rel_task2'", RelativeLayout.class);
    relTask2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method because this view is assigned to no target field.
    view = Utils.findRequiredView(source, R.id.btn_sign, "method 'onClick'");
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_view_more, "method 'onClick'");
    tvViewMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_task_go_bind_phone, "method 'onClick'");
    tvTaskGoBindPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared before the field resets, so the binder counts as
    // spent even if a later step throws.
    TaskFragment target = this.target;
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets exactly the thirty fields the constructor assigned; a new binding in the constructor
    // needs a matching null assignment here.
    target.money_all = null;
    target.title_wx_friends = null;
    target.title_wx_circle = null;
    target.share_wx = null;
    target.share_friendsCr = null;
    target.tv_get_td = null;
    target.tv_lianxu_time = null;
    target.btn_sing_1 = null;
    target.btn_sing_2 = null;
    target.btn_sing_3 = null;
    target.btn_sing_4 = null;
    target.btn_sing_5 = null;
    target.btn_sing_6 = null;
    target.btn_sing_7 = null;
    target.all_beans = null;
    target.BtnToSign = null;
    target.mRefreshLayout = null;
    target.rel_bind_phone = null;
    target.task1_icon = null;
    target.task1_showName = null;
    target.task1_desc = null;
    target.task1_showMoney = null;
    target.task1_surplusNum = null;
    target.task2_icon = null;
    target.task2_showName = null;
    target.task2_desc = null;
    target.task2_showMoney = null;
    target.task2_surplusNum = null;
    target.rel_task1 = null;
    target.rel_task2 = null;

    // Each anonymous listener holds target, so detaching them stops these views from referencing
    // the fragment after unbind(); the kept View fields are cleared right after.
    shareWxView.setOnClickListener(null);
    shareWxView = null;
    shareFriendsCrView.setOnClickListener(null);
    shareFriendsCrView = null;
    btnToSignView.setOnClickListener(null);
    btnToSignView = null;
    relTask1View.setOnClickListener(null);
    relTask1View = null;
    relTask2View.setOnClickListener(null);
    relTask2View = null;
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    tvViewMoreView.setOnClickListener(null);
    tvViewMoreView = null;
    tvTaskGoBindPhoneView.setOnClickListener(null);
    tvTaskGoBindPhoneView = null;
  }
}
