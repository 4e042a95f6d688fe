/*
 * Binds MineFragment's layout views to its fields and sends taps on twenty of them to its single
 * onClick method. The constructor looks up each view by id in the given root and checks its type.
 * For clickable views it also stores the view in a private field and attaches a debouncing
 * listener that forwards to target.onClick. Seventeen views are written to the fragment's fields,
 * and eleven of the clickable ones are held only here. unbind undoes all of this once: it clears
 * the fragment fields, detaches every listener and drops the views, and a second call throws.
 */
package com.calnenia.taobu.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.calnenia.taobu.R;
import com.calnenia.taobu.views.CircleImageView;

/**
 * Keeps the fragment and each clicked view from construction until unbind, so that unbind can undo
 * exactly what the constructor attached.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private MineFragment target;

  /**
   * Each view* field holds a view that was given a click listener, including views with no
   * matching field on the fragment, so unbind can reach it later to detach the listener.
   */
  private View viewHeadImage;

  private View viewNickName;

  private View viewMessageBtn;

  private View viewImgBtAddress;

  private View viewImgDuihuan;

  private View viewLinEarnings;

  private View viewMbiBtn;

  private View viewLinVipNo;

  private View viewLinMyTask;

  private View viewRelSetting;

  private View viewLinTaoBaoDingdan;

  private View viewLinPinDanDingdan;

  private View viewImgDindan;

  private View viewLinFans;

  private View viewTvAllDindan;

  private View viewLinEarn;

  private View viewLinYouxuanshangping;

  private View viewLinDingdan;

  private View viewLinMyFav;

  private View viewLinHisCollect;

  /**
   * target is final because every anonymous listener below captures it. A missing id or a view of
   * the wrong class makes Utils throw IllegalStateException at the first bad view, and the quoted
   * description names the field or method in that error.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView only looks the view up; castView then checks that it really is a
    // CircleImageView before the fragment field is assigned, and the raw view is kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.fg_head_image, "field 'headImageView' and method 'onClick'");
    target.headImageView = Utils.castView(view, R.id.fg_head_image, "field 'headImageView'", CircleImageView.class);
    viewHeadImage = view;
    // ButterKnife's DebouncingOnClickListener runs doClick for a tap, then ignores further taps
    // until its re-enable has been posted to the main thread and run. The flag is shared by all
    // such listeners, so a quick double tap, even on two different views, yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick, so the fragment can only tell the views
        // apart by v.getId(); the ids bound in this constructor are the cases it can receive.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fg_nickname, "field 'nickName' and method 'onClick'");
    target.nickName = Utils.castView(view, R.id.fg_nickname, "field 'nickName'", TextView.class);
    viewNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_f_xiaoxi, "field 'message_Btn' and method 'onClick'");
    target.message_Btn = Utils.castView(view, R.id.mine_f_xiaoxi, "field 'message_Btn'", ImageView.class);
    viewMessageBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_address, "field 'img_bt_address' and method 'onClick'");
    target.img_bt_address = Utils.castView(view, R.id.img_address, "field 'img_bt_address'", ImageView.class);
    viewImgBtAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_duihuan, "field 'img_duihuan' and method 'onClick'");
    target.img_duihuan = Utils.castView(view, R.id.img_duihuan, "field 'img_duihuan'", ImageView.class);
    viewImgDuihuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_earnings, "field 'lin_earnings' and method 'onClick'");
    target.lin_earnings = Utils.castView(view, R.id.lin_earnings, "field 'lin_earnings'", LinearLayout.class);
    viewLinEarnings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // castView checks the class used in the layout, so MBI_btn must be a LinearLayout there,
    // whatever its name suggests.
    view = Utils.findRequiredView(source, R.id.MBI_btn, "field 'MBI_btn' and method 'onClick'");
    target.MBI_btn = Utils.castView(view, R.id.MBI_btn, "field 'MBI_btn'", LinearLayout.class);
    viewMbiBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // invitationCode is lookup-only: findRequiredViewAsType finds and casts in one step, and no
    // listener or private field is kept, so unbind only has to null the fragment field.
    target.invitationCode = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitationCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_vip_no, "field 'lin_vip_no' and method 'onClick'");
    target.lin_vip_no = Utils.castView(view, R.id.lin_vip_no, "field 'lin_vip_no'", LinearLayout.class);
    viewLinVipNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_MyTask, "field 'lin_MyTask' and method 'onClick'");
    target.lin_MyTask = Utils.castView(view, R.id.lin_MyTask, "field 'lin_MyTask'", LinearLayout.class);
    viewLinMyTask = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Seven more lookup-only views follow, from bean to rel_to_vip; the fragment can update them,
    // but taps on them are not routed through this binding.
    target.bean = Utils.findRequiredViewAsType(source, R.id.bean, "field 'bean'", TextView.class);
    target.today_beans = Utils.findRequiredViewAsType(source, R.id.today_beans, "field 'today_beans'", TextView.class);
    target.all_beans = Utils.findRequiredViewAsType(source, R.id.all_beans, "field 'all_beans'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.vip_logo = Utils.findRequiredViewAsType(source, R.id.vip_logo, "field 'vip_logo'", ImageView.class);
    target.tv_vip_tip = Utils.findRequiredViewAsType(source, R.id.tv_vip_tip, "field 'tv_vip_tip'", TextView.class);
    target.rel_to_vip = Utils.findRequiredViewAsType(source, R.id.rel_to_vip, "field 'rel_to_vip'", RelativeLayout.class);
    // From here on, views are bound only for clicks: the description names just the method,
    // nothing is written to the fragment, and the private field is the only reference this class
    // keeps for unbind.
    view = Utils.findRequiredView(source, R.id.rel_setting, "method 'onClick'");
    viewRelSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_TaoBaoDingdan, "method 'onClick'");
    viewLinTaoBaoDingdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_PinDanDingdan, "method 'onClick'");
    viewLinPinDanDingdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_dindan, "method 'onClick'");
    viewImgDindan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_fans, "method 'onClick'");
    viewLinFans = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_dindan, "method 'onClick'");
    viewTvAllDindan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_earn, "method 'onClick'");
    viewLinEarn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_youxuanshangping, "method 'onClick'");
    viewLinYouxuanshangping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dingdan, "method 'onClick'");
    viewLinDingdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_myFav, "method 'onClick'");
    viewLinMyFav = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_HisCollect, "method 'onClick'");
    viewLinHisCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before doing any work, so a repeated call fails
   * fast with IllegalStateException instead of clearing again; the local copy is then used to
   * clear the fragment.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all seventeen fragment fields set in the constructor, including the lookup-only ones,
    // so fragment code that runs after unbind finds null rather than a view.
    target.headImageView = null;
    target.nickName = null;
    target.message_Btn = null;
    target.img_bt_address = null;
    target.img_duihuan = null;
    target.lin_earnings = null;
    target.MBI_btn = null;
    target.invitationCode = null;
    target.lin_vip_no = null;
    target.lin_MyTask = null;
    target.bean = null;
    target.today_beans = null;
    target.all_beans = null;
    target.mRefreshLayout = null;
    target.vip_logo = null;
    target.tv_vip_tip = null;
    target.rel_to_vip = null;

    // Each listener holds the fragment through the captured target. Removing the listener before
    // dropping the view stops the view from keeping the fragment reachable.
    viewHeadImage.setOnClickListener(null);
    viewHeadImage = null;
    viewNickName.setOnClickListener(null);
    viewNickName = null;
    viewMessageBtn.setOnClickListener(null);
    viewMessageBtn = null;
    viewImgBtAddress.setOnClickListener(null);
    viewImgBtAddress = null;
    viewImgDuihuan.setOnClickListener(null);
    viewImgDuihuan = null;
    viewLinEarnings.setOnClickListener(null);
    viewLinEarnings = null;
    viewMbiBtn.setOnClickListener(null);
    viewMbiBtn = null;
    viewLinVipNo.setOnClickListener(null);
    viewLinVipNo = null;
    viewLinMyTask.setOnClickListener(null);
    viewLinMyTask = null;
    viewRelSetting.setOnClickListener(null);
    viewRelSetting = null;
    viewLinTaoBaoDingdan.setOnClickListener(null);
    viewLinTaoBaoDingdan = null;
    viewLinPinDanDingdan.setOnClickListener(null);
    viewLinPinDanDingdan = null;
    viewImgDindan.setOnClickListener(null);
    viewImgDindan = null;
    viewLinFans.setOnClickListener(null);
    viewLinFans = null;
    viewTvAllDindan.setOnClickListener(null);
    viewTvAllDindan = null;
    viewLinEarn.setOnClickListener(null);
    viewLinEarn = null;
    viewLinYouxuanshangping.setOnClickListener(null);
    viewLinYouxuanshangping = null;
    viewLinDingdan.setOnClickListener(null);
    viewLinDingdan = null;
    viewLinMyFav.setOnClickListener(null);
    viewLinMyFav = null;
    viewLinHisCollect.setOnClickListener(null);
    viewLinHisCollect = null;
  }
}
