package com.calnenia.taobu.views.h5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.calnenia.taobu.Wait;
import com.calnenia.taobu.bargain.api.TaskApi;
import com.calnenia.taobu.bargain.model.AdvModel;
import com.calnenia.taobu.base.adv.AdvNavigator;
import com.calnenia.taobu.callback.Logger;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.List;

import stubs.backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class AdvPagesTest {
    /**
     * The activity navigation starts from. It is set by banner(), so each test must call banner()
     * before open().
     */
    private Activity from;

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.forTests();
    }

    /**
     * getAds answers through the logger's debugWithTag. The list is caught in a one-element array,
     * which the anonymous class can write to, and the helper waits until it arrives; the cast to a
     * list of AdvModel is unchecked.
     */
    private List<AdvModel> banner() {
        from = Robolectric.buildActivity(Activity.class).setup().get();
        final Object[] ads = new Object[1];
        TaskApi.getInstance(from).getAds("BARGAIN_BANNER", false, new Logger() {
            @Override
            public void debug(Object msg) {
            }

            @Override
            public void debugWithTag(Object msg, String tag) {
                ads[0] = msg;
            }

            @Override
            public void Error(Object... objs) {
            }
        }, "01");
        Wait.until(() -> ads[0] != null);
        return (List<AdvModel>) ads[0];
    }

    /** The page the ad opens, or null. */
    private h5Activity open(AdvModel ad) {
        // Takes the next started intent from the source activity, so an ad that starts nothing
        // gives null. That is the case the second test relies on.
        AdvNavigator.getInstance(from).navigate(ad);
        Intent page = shadowOf(from).getNextStartedActivity();
        return page == null ? null : Robolectric.buildActivity(h5Activity.class, page).setup().get();
    }

    private static String title(h5Activity page) {
        // The title is the second child of the page's navigation bar.
        return ((TextView) page.navigation_id.getChildAt(1)).getText().toString();
    }

    private static ShadowWebView web(h5Activity page) {
        return shadowOf((WebView) page.findViewById(com.calnenia.taobu.R.id.webview));
    }

    @Test
    public void eachAdTypeOpensItsPageUnderItsTitle() {
        List<AdvModel> ads = banner();

        h5Activity link = open(ads.get(0));
        assertEquals("砍价攻略", title(link));
        assertEquals("http://www.example.com/guide", web(link).getLastLoadedUrl());

        h5Activity download = open(ads.get(1));
        assertEquals("下载示例商城", title(download));
        assertEquals("http://app-downloads.example/download/app/?token=mark", web(download).getLastLoadedUrl());

        h5Activity article = open(ads.get(2));
        // The article's HTML is loaded asynchronously through loadDataWithBaseURL, so the test
        // waits for it before reading it. Its images must carry the inline style that caps their
        // width at the page.
        Wait.until(() -> web(article).getLastLoadDataWithBaseURL() != null);
        assertEquals("新手必读", title(article));
        String html = web(article).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.startsWith("<html><body><p>每日签到"));
        assertTrue(html, html.contains("<img style=\"max-width: 100%;height: auto;\" src="));
    }

    @Test
    public void anAdWithoutWhatItsTypeNeedsOpensNothing() {
        banner();
        AdvModel ad = new AdvModel();
        ad.setType(1);
        assertNull(open(ad));
        ad.setType(2);
        ad.setLink("www.example.com");
        assertNull(open(ad));
    }
}
