/*
 * Helpers the bargain tests extend. The Backend server starts once per class, and ButterKnife
 * clicks are re-enabled before every test. user adds backend users, numbered to keep their wx ids
 * and names distinct, and login puts one into the app. release and claim append tasks and claims
 * straight to BargainEndpoints' lists. row, text, click and started read and drive the screens.
 */
package com.calnenia.taobu.bargain.view;

import com.calnenia.taobu.Wait;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnenia.taobu.base.bean.BaseInfo;
import com.calnenia.taobu.constants.Constant;
import com.google.gson.Gson;


import org.junit.Before;
import org.junit.BeforeClass;

import java.time.Duration;

import stubs.backend.Backend;
import stubs.backend.BargainEndpoints;
import stubs.backend.Store;

/**
 * What the bargain tests share: the backend stand-in, its users logged in to the app, tasks
 * released on it, and taps as a user makes them.
 */
public abstract class BargainTestBase {
    /**
     * Numbers the users made, so each gets its own wx id and name.
     */
    private static int users;

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.forTests();
    }

    @Before
    public void debounce() throws Exception {
        Wait.clicksEnabled();
    }

    /** A new user of the stand-in (not logged in to the app). */
    static Store.User user(int bean, int extraTimes) {
        Store.User user = Backend.store.addUser("", "", "wx_bargain_" + (++users), "砍价用户" + users);
        user.bean = bean;
        user.extraTimes = extraTimes;
        return user;
    }

    /** Stores the user in the app as the logged-in one, with the user's data loaded. */
    static Store.User login(Store.User user) {
        // Stores the user as the app's logged-in one through Wait.stored.
        Wait.stored(user);
        Gson gson = new Gson();
        // Round-trips the backend's base info through Gson into the app's BaseInfo type and sets
        // it on Constant.
        Constant.setBaseInfo(gson.fromJson(gson.toJson(Backend.store.baseInfo(user)), BaseInfo.class));
        return user;
    }

    /** A task released on the stand-in by the publisher. */
    static BargainEndpoints.Task release(Store.User publisher, int catId, String word, int sum) {
        BargainEndpoints.Task task = new BargainEndpoints.Task();
        // Locking the class keeps taking the id from the list size and adding the task together;
        // ids start at 1.
        synchronized (BargainEndpoints.class) {
            task.id = BargainEndpoints.tasks.size() + 1;
            task.userId = publisher.id;
            task.catId = catId;
            task.type = 1;
            task.title = "拼夕夕砍价任务";
            task.word = word;
            // A word that starts with http doubles as the task's url; otherwise url stays empty.
            task.url = word.startsWith("http") ? word : "";
            task.examplePic = "";
            // Every slot starts free, e.g. sum 3 sets sumNum and surplusNum to 3.
            task.sumNum = task.surplusNum = sum;
            task.onceGold = 2;
            task.expireDesc = "24小时";
            task.expireHours = 24;
            BargainEndpoints.tasks.add(task);
        }
        return task;
    }

    /** A claim of the task by the user, in the status given. */
    static BargainEndpoints.Claim claim(BargainEndpoints.Task task, Store.User user, int status) {
        BargainEndpoints.Claim claim = new BargainEndpoints.Claim();
        synchronized (BargainEndpoints.class) {
            // Claim ids follow the same size-plus-one rule under the same lock.
            claim.id = BargainEndpoints.claims.size() + 1;
            claim.taskId = task.id;
            claim.userId = user.id;
            claim.status = status;
            // Every claim gets the same inline image as its review picture.
            claim.reviewPic = "data:image/png;base64,iVBORw0KGgo=";
            // Each claim takes one free slot off the task, e.g. 3 becomes 2.
            task.surplusNum--;
            BargainEndpoints.claims.add(claim);
        }
        return claim;
    }

    /** The row's view of the list, laid out as on a phone. */
    static View row(RecyclerView list, int position) {
        // Measures and lays out the list at 1080×1920 so the RecyclerView binds rows; without a
        // layout the view holder lookup finds nothing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) view).getText().toString();
    }

    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the binding's debounce
        view.performClick();
        // Running the looper after the tap delivers what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent started(Activity activity) {
        // Robolectric removes the start it returns, so each call yields the next one, or null when
        // none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
