/*
 * Exercises the taobu screens under Robolectric: goods-option filtering, the HuanWu gate that
 * sends users to login or to invite-code entry, title-bar back buttons, posting a dynamic with
 * picked photos, and the BMI calculator's checks and animated result. login stores a user in the
 * stub backend before an activity is built, because the gate decides during setup. started takes
 * the next started intent off the queue and gives its class name, or null when there is none.
 */
package com.calnenia.taobu.taobu.view;

import com.calnenia.taobu.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.calnenia.taobu.R;
import com.calnenia.taobu.shop.model.GoodsOptBean;
import com.calnenia.taobu.mine.login.Fill_InviteCodeActivity;
import com.calnenia.taobu.mine.login.WXLoginActivity;
import com.lidong.photopicker.PhotoPickerActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.backend.Backend;
import stubs.backend.Store;

@RunWith(RobolectricTestRunner.class)
public class TaobuScreensTest {

    private static void login(boolean invited) {
        Store.User user = Backend.store.addUser("", "", "", "测试");
        // An inviterId of 0 marks a user who has no inviter; 1 marks one who has.
        user.inviterId = invited ? 1 : 0;
        Wait.stored(user);
    }

    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null here means the activity started nothing, which lets a test assert that no
        // navigation happened.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The title bar's back button (NavigationView's first child). */
    private static void back(Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.navigation_title)).getChildAt(0).performClick();
    }

    @Test
    public void goodsOptsAreFilteredAfreshOnEachCall() {
        GoodsOptBean shoes = new GoodsOptBean();
        shoes.setOpt_name("鞋包");
        GoodsOptBean women = new GoodsOptBean();
        women.setOpt_name("女装");
        List<Object> results = new ArrayList<>();
        // Filtering twice checks that nothing carries over between calls. The second call yields
        // only 精选 followed by 鞋包, while the first yields three entries: 精选 plus both options.
        GoodsOptFilter.filterGoodsOpts(Arrays.asList(shoes, women), results::add);
        GoodsOptFilter.filterGoodsOpts(Arrays.asList(shoes), results::add);
        List<String> names = new ArrayList<>();
        for (GoodsOptBean opt : (List<GoodsOptBean>) results.get(1)) names.add(opt.getOpt_name());
        assertEquals(Arrays.asList("精选", "鞋包"), names);
        assertEquals(3, ((List<?>) results.get(0)).size());
    }

    @Test
    public void huanWuSendsAUserWithoutInviteCodeToFillOneIn() {
        login(false);
        // setup() runs onCreate, where the gate starts the invite-code screen and finishes this
        // one.
        HuanWuActivity screen = Robolectric.buildActivity(HuanWuActivity.class).setup().get();
        assertEquals(Fill_InviteCodeActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void huanWuSendsALoggedOutUserToLogin() {
        HuanWuActivity screen = Robolectric.buildActivity(HuanWuActivity.class).setup().get();
        assertEquals(WXLoginActivity.class.getName(), started(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void huanWuKeepsAnInvitedUserAndBothTitleBarsGoBack() {
        login(true);
        HuanWuActivity huanWu = Robolectric.buildActivity(HuanWuActivity.class).setup().get();
        assertNull(started(huanWu));
        assertFalse(huanWu.isFinishing());
        back(huanWu);
        assertTrue(huanWu.isFinishing());

        SignUpSuccess success = Robolectric.buildActivity(SignUpSuccess.class).setup().get();
        back(success);
        assertTrue(success.isFinishing());
    }

    @Test
    public void addDynamicTakesTextAndPhotosFromThePickerAndGoesBack() throws Exception {
        AddDynamicActivity screen = Robolectric.buildActivity(AddDynamicActivity.class).setup().get();
        screen.edit_text.setText("今天走了一万步");
        // A new post shows only the add cell, which opens the photo picker.
        assertEquals(1, screen.gridView.getAdapter().getCount()); // the add cell
        screen.gridView.performItemClick(null, 0, 0);

        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker is told how many photos it may return in total, MAX_PHOTOS.
        assertEquals(AddDynamicActivity.MAX_PHOTOS, picker.getIntExtra(PhotoPickerActivity.EXTRA_MAX_TOTAL, 0));
        ArrayList<String> chosen = new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"));
        // receiveResult delivers the chosen paths as the picker's RESULT_OK answer. The screen
        // must add them to its photos list and to the grid, and keep the typed text.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPickerActivity.EXTRA_RESULT, chosen));
        assertEquals(chosen, screen.photos);
        assertEquals(3, screen.gridView.getAdapter().getCount()); // two photos and the add cell
        assertEquals("今天走了一万步", screen.edit_text.getText().toString());

        // Bound clicks are debounced, so the back click waits until clicks are enabled again.
        Wait.clicksEnabled();
        screen.linear_back_title_bar.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bmiIsCountedUpWithItsBandAndAdvice() {
        BMICalcAct screen = Robolectric.buildActivity(BMICalcAct.class).setup().get();
        screen.heightTv.setText("170");
        screen.weightTv.setText("65");
        screen.ageTv.setText("30");
        // Worked number: 65 / (1.70 × 1.70) = 65 / 2.89 ≈ 22.49, shown as 22.5 and banded 正常.
        screen.MBI_btn.performClick();

        assertEquals(View.VISIBLE, screen.bg_bmi2.getVisibility());
        assertEquals("0.0", screen.bmiTxt.getText().toString()); // the count starts
        // The value counts up from 0.0 on the main looper, and one second is enough for it to
        // reach its final figure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("22.5", screen.bmiTxt.getText().toString());
        assertEquals("正常", screen.suggest_title.getText().toString());
        assertEquals(BMICalcAct.BAND_TIPS[1], screen.healthTipsTxt.getText().toString());
    }

    @Test
    public void bmiNeedsEveryFieldFilledInWithAPositiveNumber() {
        BMICalcAct screen = Robolectric.buildActivity(BMICalcAct.class).setup().get();
        screen.heightTv.setText("170");
        screen.ageTv.setText("30");
        // With the weight left empty, only the weight field gets the 不能为空 error; the filled height
        // keeps none.
        screen.MBI_btn.performClick();
        assertEquals("不能为空", screen.weightTv.getError().toString());
        assertNull(screen.heightTv.getError());

        // A height of 0 passes the empty check but not the positivity check, so a toast appears
        // and the result panel stays hidden.
        screen.heightTv.setText("0");
        screen.weightTv.setText("65");
        screen.MBI_btn.performClick();
        assertEquals("请输入正确的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.bg_bmi2.getVisibility());
    }
}
