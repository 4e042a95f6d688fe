/*
 * Shows the logged-in user's invitation code and offers ways to spread it. initView reads the code
 * from the stored UserInfo. initData then turns that code into one QR bitmap and binds the three
 * poster drawables to the card slider, with every card reusing the same code and bitmap. initData
 * therefore depends on initView having run first. The public onClick handler dispatches on the
 * clicked view's id: it closes the screen, copies the code, renders the front card to a PNG for
 * ShareDialog, or sends a text intent addressed to the QQ package.
 */
package com.calnenia.taobu.mine.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.popup.ShareDialog;
import com.calnenia.taobu.callback.MessageWriter;
import com.calnenia.taobu.mine.model.UserInfo;
import com.calnenia.taobu.shop.view.gradual;
import com.calnenia.taobu.utils.QrCodeUtils;
import com.calnenia.taobu.utils.ToastUtils;
import com.crazysunj.cardslideview.CardSlideView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * 邀请好友: the user's invitation code on poster cards to swipe through (each with the code as a QR
 * code). The code can be copied, the card in front shared to WeChat, and the code shared to QQ
 * Zone through the QQ app.
 */
public class InvitationActivity extends BaseActivity {

    /**
     * These views are never assigned here. initView and initData dereference invitation_code and
     * slideView, so those must be bound before either runs.
     */
    ImageView mainBG;
    TextView invitation_code;
    gradual main_float_bg;
    ImageButton btn_back;
    CardSlideView slideView;

    /**
     * Poster backgrounds in swipe order; each one becomes a card, so adding a drawable adds a
     * card.
     */
    private static final List<Integer> POSTERS = Arrays.asList(
            R.drawable.invite_poster_1, R.drawable.invite_poster_2, R.drawable.invite_poster_3);

    /**
     * The same code feeds the card text, the QR, the clipboard copy and the QQ message.
     */
    private String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation;
    }

    @Override
    public void initView() {
        code = UserInfo.getUserInfo(this).getInvite_code();
        invitation_code.setText(code);
    }

    @Override
    public void initData() {
        // Built once and shared by every card instead of per bind, since the code is identical on
        // all posters.
        final Bitmap qr = QrCodeUtils.createQrCode(code, 240, 240);
        slideView.bind(POSTERS, new CardSlideView.CardHolder<Integer>() {
            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup parent) {
                // attachToRoot is false so the slider itself decides when the card joins parent.
                return inflater.inflate(R.layout.item_invite_card, parent, false);
            }

            @Override
            public void onBindView(View card, Integer poster, int position) {
                ((ImageView) card.findViewById(R.id.card_poster)).setImageResource(poster);
                ((TextView) card.findViewById(R.id.card_code)).setText("邀请码：" + code);
                ((ImageView) card.findViewById(R.id.card_qr)).setImageBitmap(qr);
            }
        });
    }

    @Override
    public void initListener() {
    }

    /**
     * Ids not listed fall to default and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_back:
                finish();
                break;
            case R.id.share_invitation_code:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The label is only the clip's description; the pasted text is just the code.
                cm.setPrimaryClip(ClipData.newPlainText("invitation_code", code));
                ToastUtils.show(this, "邀请码已复制");
                break;
            case R.id.share_wechat:
                shareCardToWeChat();
                break;
            case R.id.share_qqzone:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, "我在淘步，填我的邀请码 " + code + " 一起赚糖豆");
                // Pinning the package limits the intent to the QQ app, so resolveActivity returns
                // null when QQ is absent; checking it keeps startActivity from throwing
                // ActivityNotFoundException.
                send.setPackage("com.tencent.mobileqq");
                if (send.resolveActivity(getPackageManager()) == null) {
                    ToastUtils.show(this, "分享失败，请先安装QQ");
                } else {
                    startActivity(send);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The card in front, drawn to a picture in the cache, goes to a WeChat chat.
     */
    private void shareCardToWeChat() {
        View card = slideView.getCurrentCard();
        // A card that is not yet laid out has width 0, and createBitmap rejects a zero size, so
        // nothing is shared then.
        if (card == null || card.getWidth() == 0) {
            return;
        }
        // The picture matches the card's current size exactly, with full colour and alpha.
        Bitmap picture = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(picture));
        // The file name is fixed, so each share overwrites the previous picture in the cache
        // directory.
        File file = new File(getCacheDir(), "invitation_card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            ToastUtils.show(this, "分享失败");
            return;
        }
        ShareDialog dialog = new ShareDialog(this, new MessageWriter() {
            @Override
            public void show(Object msg) {
            }

            @Override
            public void showError(Object msg) {
                ToastUtils.show(InvitationActivity.this, "分享成功");
            }
        });
        dialog.setType(0);
        // The image handed to the dialog is the absolute path of the local cache file.
        dialog.setImageUrl(file.getAbsolutePath());
        dialog.submit();
    }
}
