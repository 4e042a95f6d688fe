// Stands in for the lidong photopicker library (not served): a grid of the pictures on the device
// (MediaStore); tapping one selects it (up to the maximum), "完成" answers the selection.
package com.lidong.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    /**
     * The picker never reads this flag, so no camera cell appears whatever the caller sets, unlike
     * the library's picker, which puts a camera cell first in the grid when the flag is true.
     */
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_MAX_TOTAL = "max_select_count";
    public static final String EXTRA_SELECTED = "default_result";
    public static final String EXTRA_RESULT = "select_result";

    private final List<String> photos = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int max;
    private Button done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean single = SelectModel.SINGLE.name().equals(getIntent().getStringExtra(EXTRA_SELECT_MODE));
        max = single ? 1 : getIntent().getIntExtra(EXTRA_MAX_TOTAL, 9);
        ArrayList<String> chosen = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        if (chosen != null) {
            for (String path : chosen) {
                if (new File(path).isFile() && selected.size() < max) selected.add(path);
            }
        }
        loadPhotos();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        done = new Button(this);
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
            finish();
        });
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public Object getItem(int position) {
                return photos.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(PhotoPickerActivity.this);
                int size = parent.getWidth() / 3;
                cell.setLayoutParams(new GridView.LayoutParams(size, size));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.setImageBitmap(thumbnail(photos.get(position)));
                cell.setAlpha(selected.contains(photos.get(position)) ? 0.5f : 1f);
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = photos.get(position);
            if (selected.contains(path)) {
                selected.remove(path);
            } else if (selected.size() < max) {
                selected.add(path);
            }
            adapter.notifyDataSetChanged();
            showCount();
        });
        root.addView(done);
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    private void showCount() {
        done.setText("完成(" + selected.size() + "/" + max + ")");
    }

    private void loadPhotos() {
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) photos.add(path);
            }
        } catch (SecurityException e) {
            // no storage permission: an empty grid
        }
    }

    static Bitmap thumbnail(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 300);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
