/*
 * Shared helpers for the Mine and wallet tests. login adds a user with a numbered phone and
 * nickname and logs it in through Wait.loggedIn. reload asks LoginService to fetch the user again
 * after a test has edited the store. text, sent and started read view texts, recorded broadcasts
 * and the last started screen.
 */
package com.calnenia.taobu.mine.view;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calnenia.taobu.Wait;
import com.calnenia.taobu.wallet.LoginService;

import org.robolectric.RuntimeEnvironment;

import stubs.backend.Backend;
import stubs.backend.Store;

/**
 * What the Mine and wallet tests share: a logged-in user of the backend stand-in, and the screens'
 * texts and broadcasts.
 */
class Mine {

    /**
     * Numbers phones and nicknames for every test in the package that calls login; counting from
     * 0, the first user gets 13666000001 and "小明1".
     */
    static int users = 0;

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A new user of the stand-in, logged in through LoginService as the login screens do. */
    static Store.User login() {
        Store.User user = Backend.store.addUser("1366600" + String.format("%04d", ++users), "secret1", "", "小明" + users);
        Wait.loggedIn(user);
        return user;
    }

    /** Reloads the user's data after a test changed it in the stand-in. */
    static void reload() {
        LoginService.getInstance(app()).updateUserInfo();
        // Called after the refresh so callers can assert on the reloaded data right away.
        Wait.settle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean sent(String action) {
        for (Intent intent : shadowOf(app()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) return true;
        }
        return false;
    }

    /** The screen the activity started last, or null. */
    static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reports a different
        // start, and null when none is queued.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
