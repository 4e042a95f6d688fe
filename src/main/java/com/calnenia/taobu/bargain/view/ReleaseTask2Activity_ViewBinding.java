/*
 * Connects ReleaseTask2Activity's annotated fields and click handler to the views of its layout.
 * The constructor finds each required view in source, stores it in the activity's fields, and
 * routes clicks on the commit button, tv_invite, group_paste and group_view to the activity's
 * onClick through debouncing listeners. unbind reverses this by nulling the fields and detaching
 * the listeners, and it works once: a second call throws IllegalStateException.
 */
package com.calnenia.taobu.bargain.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnenia.taobu.R;

public class ReleaseTask2Activity_ViewBinding implements Unbinder {

    private ReleaseTask2Activity target;
    /**
     * The four views that carry click listeners, kept so that unbind can detach them.
     */
    private View commitView, pickImageView, pasteView, advView;

    public ReleaseTask2Activity_ViewBinding(final ReleaseTask2Activity target, View source) {
        this.target = target;

        target.word = Utils.findRequiredViewAsType(source, R.id.word, "field 'word'", EditText.class);

        // findRequiredView throws when the id is missing from source; the same view is then cast
        // to Button for the field.
        View view = Utils.findRequiredView(source, R.id.button_commit, "field 'button_commit' and method 'onClick'");
        target.button_commit = Utils.castView(view, R.id.button_commit, "field 'button_commit'", Button.class);
        commitView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks before it forwards to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });



        target.checkimage = Utils.findRequiredViewAsType(source, R.id.checkimage, "field 'checkimage'", ImageView.class);
        target.tv_paste = Utils.findRequiredViewAsType(source, R.id.tv_paste, "field 'tv_paste'", TextView.class);
        target.main_task2 = Utils.findRequiredViewAsType(source, R.id.main_task2, "field 'main_task2'", RelativeLayout.class);
        // tv_invite, group_paste and group_view are bound for clicks only and have no field in the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
        pickImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.group_paste, "method 'onClick'");
        pasteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.group_view, "method 'onClick'");
        advView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ReleaseTask2Activity target = this.target;
        // target is nulled before anything else, which makes this method one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.word = null;
        target.button_commit = null;
        target.checkimage = null;
        target.tv_paste = null;
        target.main_task2 = null;

        commitView.setOnClickListener(null);
        commitView = null;

        pickImageView.setOnClickListener(null);
        pickImageView = null;

        pasteView.setOnClickListener(null);
        pasteView = null;

        advView.setOnClickListener(null);
        advView = null;
    }
}
