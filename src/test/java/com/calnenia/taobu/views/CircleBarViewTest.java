/*
 * Checks that CircleBarView animates its ring up to a set progress and writes the listener's text
 * into the attached label once the sweep ends.
 */
package com.calnenia.taobu.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CircleBarViewTest {

    @Test
    public void settingTheProgressSweepsTheRingUpToIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircleBarView bar = new CircleBarView(activity, null);
        TextView label = new TextView(activity);
        activity.setContentView(bar);
        bar.setMaxNum(200);
        bar.setTextView(label);
        bar.setOnAnimationListener(new CircleBarView.AnimationListener() {
            @Override
            public void updatePaint(Paint paint, float interpolatedTime, float progress, float maxNum) {
            }

            @Override
            public String formatText(float interpolatedTime, float progress, float maxNum) {
                // At the end of the sweep interpolatedTime is 1, so 150 of 200 gives round(1 × 150
                // / 200 × 100) = 75, shown as "75%".
                return Math.round(interpolatedTime * progress / maxNum * 100) + "%";
            }
        });

        bar.setProgress(150, 500);
        // Runs the main looper 600 ms, past the 500 given to setProgress, so the final frame has
        // been drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("75%", label.getText().toString());
    }
}
