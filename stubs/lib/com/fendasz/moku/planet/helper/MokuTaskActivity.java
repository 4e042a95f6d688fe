/*
 * Stand-in for the moku offer-wall SDK (an ad service, not served by any registry here): the wall's
 * page, listing its sample tasks, or the one task it was opened for.
 */
package com.fendasz.moku.planet.helper;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.fendasz.moku.planet.source.bean.ClientSampleTaskData;

public class MokuTaskActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder();
        ClientSampleTaskData task = MokuHelper.findTask(getIntent().getIntExtra(MokuHelper.EXTRA_TASK_ID, 0));
        if (task != null) {
            text.append(task);
        } else {
            for (ClientSampleTaskData sample : MokuHelper.getSampleTaskList(this)) {
                text.append(sample).append('\n');
            }
        }
        TextView view = new TextView(this);
        view.setText(text);
        setContentView(view);
    }
}
