/*
 * Tests the in-app update check: adding the hall fragment reads version settings from the stub
 * backend's app map and, for a newer version, shows an EffectDialog. With the first settings the
 * package is downloaded through DownloadService behind a progress dialog and an install intent
 * follows; mode 2 opens the market address in any browser. The remaining test shows that the
 * device's own version code brings no offer and that the remind choice is kept in PrefUtils. The
 * tests share the static BargainEndpoints.app map, which @After resets to version "0".
 */
package com.calnenia.taobu.base.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calnenia.commomview.dialog.EffectDialog;
import com.calnenia.commomview.dialog.ProgressDialog;
import com.calnenia.taobu.Wait;
import com.calnenia.taobu.bargain.view.CutDownFragment;
import com.calnenia.taobu.base.updata.model.VersionInfo;
import com.calnenia.taobu.utils.PrefUtils;
import com.calnenia.taobu.utils.installutils.DownloadService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.backend.Backend;
import stubs.backend.BargainEndpoints;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Starts the stub backend once for the whole class.
        Backend.forTests();
    }

    @After
    public void noUpdate() {
        // Version "0" keeps the next test from getting an offer left over from this one.
        BargainEndpoints.app.put("update_version", "0");
    }

    /** The dialog's view showing the text, or null. */
    static TextView find(View view, String text) {
        // Depth-first search for a TextView whose text matches exactly; a match found among
        // children is returned only if visible, so hidden copies of the same text are passed over
        // and the search goes on.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null && found.getVisibility() == View.VISIBLE) return found;
            }
        }
        return null;
    }

    static View shown(Dialog dialog, String text) {
        // Searches from the decor view so the dialog's whole layout is covered.
        return find(dialog.getWindow().getDecorView(), text);
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloadedWithItsProgressThenInstalled() throws Exception {
        byte[] apk = {'P', 'K', 3, 4, 9, 9};
        BargainEndpoints.app.put("update_version", "99");
        BargainEndpoints.app.put("update_model", "1");
        BargainEndpoints.app.put("update_method", "2");
        BargainEndpoints.app.put("update_content", "砍价大厅上线");
        // publish serves the bytes under a name and returns the address the download fetches.
        BargainEndpoints.app.put("local_adr", Backend.publish("taobu-99.apk", apk));
        android.app.Application app = RuntimeEnvironment.getApplication();
        DownloadService service = Robolectric.setupService(DownloadService.class);
        // Binding to DownloadService is answered with this service's binder, so the download runs
        // in the service set up here.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Adding the hall fragment starts the update check.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CutDownFragment()).commitNow();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof EffectDialog);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(shown(offer, "发现新版本啦！") != null && shown(offer, "砍价大厅上线") != null && shown(offer, "稍后再说") != null);
        shown(offer, "立即升级").performClick();

        Wait.until(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file is found in the cache's download folder by the install address's
        // last segment and compared with the published bytes.
        assertArrayEquals(apk, Files.readAllBytes(new File(app.getCacheDir(), "download/" + install.getData().getLastPathSegment()).toPath()));

        // Mode 2 sends the user to the market address instead.
        VersionInfo market = version("99", "2");
        market.setMarket_adr("https://market.example/taobu");
        // init takes a VersionInfo directly, so the dialog shows without asking the backend.
        UpdateChecker.init(host, market);
        shown(ShadowDialog.getLatestDialog(), "立即升级").performClick();
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals("https://market.example/taobu", browser.getDataString());
        // A null component means an implicit intent.
        assertNull(browser.getComponent()); // whichever browser the phone has
    }

    @Test
    public void leavingTheHallDuringTheDownloadStopsFollowingIt() throws Exception {
        BargainEndpoints.app.put("update_version", "99");
        BargainEndpoints.app.put("update_model", "1");
        BargainEndpoints.app.put("update_method", "2");
        BargainEndpoints.app.put("local_adr", "http://127.0.0.1:1/taobu-98.apk"); // a download that fails
        android.app.Application app = RuntimeEnvironment.getApplication();
        DownloadService service = Robolectric.setupService(DownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CutDownFragment hall = new CutDownFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, hall).commitNow();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof EffectDialog);
        shown(ShadowDialog.getLatestDialog(), "立即升级").performClick();
        // The hall is removed just after the download starts.
        host.getSupportFragmentManager().beginTransaction().remove(hall).commitNow();

        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        // After waiting and running the looper no toast has appeared, so the removed hall does not
        // report the failed download.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static VersionInfo version(String code, String model) {
        // Sets both model and method to the same value, so one argument chooses the mode.
        VersionInfo info = new VersionInfo();
        info.setUpdate_version(code);
        info.setUpdate_model(model);
        info.setUpdate_method(model);
        info.setUpdate_content("新版本");
        return info;
    }

    @Test
    public void onlyANewerVersionIsOfferedAndTheRemindChoiceIsKept() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Offering the device's own version code brings no dialog.
        UpdateChecker.init(host, version("" + UpdateChecker.getVersionCode(host), "2"));
        assertNull(ShadowDialog.getLatestDialog());

        // Mode 2 reminds again after "later", mode 3 no more after "don't remind".
        UpdateChecker.init(host, version("99", "2"));
        shown(ShadowDialog.getLatestDialog(), "稍后再说").performClick();
        // "稍后再说" in mode 2 stores updateIsremind as true.
        assertTrue((Boolean) PrefUtils.get("updateIsremind", false));
        UpdateChecker.init(host, version("99", "3"));
        Dialog third = ShadowDialog.getLatestDialog();
        shown(third, "不再提醒").performClick();
        // "不再提醒" in mode 3 stores false, and the next mode 3 check opens no new dialog: the latest
        // is still the closed one.
        assertFalse((Boolean) PrefUtils.get("updateIsremind", true));
        UpdateChecker.init(host, version("99", "3"));
        assertEquals(third, ShadowDialog.getLatestDialog());
        assertFalse(third.isShowing());
    }
}
