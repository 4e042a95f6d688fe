// Stands in for the lidong photopicker library (not served): shows the chosen pictures one at a
// time; "删除" drops the one shown, "完成" answers the pictures kept.
package com.lidong.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;

public class PhotoPreviewActivity extends Activity {

    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_CURRENT = "extra_current_item";
    public static final String EXTRA_RESULT = "preview_result";

    private final ArrayList<String> photos = new ArrayList<>();
    private int current;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (given != null) {
            for (String path : given) {
                if (new File(path).isFile()) photos.add(path);
            }
        }
        current = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_CURRENT, 0), photos.size() - 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setOnClickListener(v -> {
            if (!photos.isEmpty()) photos.remove(current);
            if (photos.isEmpty()) {
                answer();
            } else {
                current = Math.min(current, photos.size() - 1);
                show();
            }
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> answer());
        bar.addView(delete);
        bar.addView(done);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> {
            if (!photos.isEmpty()) {
                current = (current + 1) % photos.size();
                show();
            }
        });
        root.addView(bar);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        show();
    }

    private void show() {
        image.setImageBitmap(photos.isEmpty() ? null : PhotoPickerActivity.thumbnail(photos.get(current)));
    }

    private void answer() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, photos));
        finish();
    }

    @Override
    public void onBackPressed() {
        answer();
    }
}
