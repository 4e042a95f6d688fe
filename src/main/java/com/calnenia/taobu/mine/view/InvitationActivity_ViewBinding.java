/*
 * Binds an InvitationActivity to its layout. The constructor finds required views by id, stores
 * five of them in the activity's fields, and sends clicks from the back button and three share
 * views to the activity's one onClick method through ButterKnife's debouncing listeners. The four
 * clickable views are kept here so unbind can detach their listeners and clear the activity's
 * fields; unbind may run only once.
 */
package com.calnenia.taobu.mine.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.crazysunj.cardslideview.CardSlideView;
import com.calnenia.taobu.R;
import com.calnenia.taobu.shop.view.gradual;

public class InvitationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private InvitationActivity target;

  private View buttonBackView;

  private View shareInvitationCodeView;

  private View shareQqzoneView;

  private View shareWechatView;

  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    target.mainBG = Utils.findRequiredViewAsType(source, R.id.main_bg, "field 'mainBG'", ImageView.class);
    target.invitation_code = Utils.findRequiredViewAsType(source, R.id.invitation_code, "field 'invitation_code'", TextView.class);
    target.main_float_bg = Utils.findRequiredViewAsType(source, R.id.main_float_bg, "field 'main_float_bg'", gradual.class);
    // The back button needs both a field and a listener, so it is looked up once, then cast to
    // ImageButton for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.button_back, "field 'btn_back' and method 'onClick'");
    target.btn_back = Utils.castView(view, R.id.button_back, "field 'btn_back'", ImageButton.class);
    buttonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.slideView = Utils.findRequiredViewAsType(source, R.id.card_slide, "field 'slideView'", CardSlideView.class);
    // The share views get no field on the activity; they are kept only so unbind can remove their
    // listeners.
    view = Utils.findRequiredView(source, R.id.share_invitation_code, "method 'onClick'");
    shareInvitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_qqzone, "method 'onClick'");
    shareQqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainBG = null;
    target.invitation_code = null;
    target.main_float_bg = null;
    target.btn_back = null;
    target.slideView = null;

    // Removing each listener drops the view's reference to the activity held by the anonymous
    // listener.
    buttonBackView.setOnClickListener(null);
    buttonBackView = null;
    shareInvitationCodeView.setOnClickListener(null);
    shareInvitationCodeView = null;
    shareQqzoneView.setOnClickListener(null);
    shareQqzoneView = null;
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
  }
}
