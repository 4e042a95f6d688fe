/*
 * Test helpers shared by the app's Robolectric tests. until polls a condition, idles the main
 * looper every 10 ms and fails after 10 seconds; settle and loggedIn build on it. The other
 * helpers prepare state: ButterKnife's static debounce flag, a stored user, and a real login
 * through LoginService against the Backend server.
 */
package com.calnenia.taobu;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.calnenia.httplbrary.client.HttpClientHolder;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.mine.model.UserInfo;
import com.calnenia.taobu.mine.model.WXUserInfo;
import com.calnenia.taobu.wallet.LoginService;
import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.OkHttpClient;
import stubs.backend.Backend;
import stubs.backend.Store;

/**
 * Waits for background work (HTTP calls) while running the paused main looper, so callbacks posted
 * to the main thread get delivered.
 */
public class Wait {
    /**
     * Clicks and runs the main looper, which also re-enables ButterKnife's click debouncing.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    /** Whether a receiver of the class is registered for the action. */
    public static boolean listening(Class<?> receiver, String action) {
        // Asks the shadow application for the receivers matching a bare intent with the action,
        // then checks their classes.
        for (android.content.BroadcastReceiver registered : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new android.content.Intent(action))) {
            if (receiver.isInstance(registered)) return true;
        }
        return false;
    }

    public static void until(BooleanSupplier done) {
        // A fixed 10 s deadline; past it the loop throws, so a hung test fails instead of
        // blocking.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Each pass runs the main looper so that the callbacks the condition waits on get
            // delivered.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Sleeping between polls gives the worker threads time.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs whatever the last step posted after the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app's requests are answered and their callbacks have run. */
    public static void settle() {
        // Takes the client from HttpClientHolder with null URL and interceptors; only this
        // client's calls are counted.
        OkHttpClient client = HttpClientHolder.getClient(RuntimeEnvironment.getApplication(), null, null);
        // Done when the dispatcher has no running or queued calls; until's final idle then runs
        // the callbacks they posted.
        until(() -> client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() == 0);
    }

    /** ButterKnife's click debounce re-enables through a handler of an earlier test's looper. */
    public static void clicksEnabled() throws Exception {
        // enabled is a static field, so it is set with a null target.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Stores the stand-in's user in the app as the logged-in one, as a login reply does. */
    public static void stored(Store.User user) {
        Gson gson = new Gson();
        // Round-trips the backend's user JSON through Gson into UserInfo, whose updateUserInfo
        // saves it in the app.
        gson.fromJson(gson.toJson(Backend.store.userJson(user)), UserInfo.class).updateUserInfo(RuntimeEnvironment.getApplication());
    }

    /** Logs the stand-in's user in through LoginService, as the login screens do. */
    public static void loggedIn(Store.User user) {
        WXUserInfo account = new WXUserInfo(RuntimeEnvironment.getApplication());
        account.setPhone(user.phone);
        account.setPassword(user.password);
        boolean[] done = new boolean[1];
        LoginService.getInstance(RuntimeEnvironment.getApplication()).login(account, new Logger() {
            public void debug(Object msg) { }
            // Both logger outcomes mark the login finished, so the wait also ends on failure;
            // debug calls alone do not.
            public void debugWithTag(Object msg, String tag) { done[0] = true; }
            public void Error(Object... objs) { done[0] = true; }
        });
        until(() -> done[0]);
    }
}
