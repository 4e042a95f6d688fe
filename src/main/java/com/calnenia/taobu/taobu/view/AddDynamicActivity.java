/*
 * Keeps the chosen photo paths in photos and shows them through PhotoAdapter, which adds one add
 * cell at the end while fewer than MAX_PHOTOS are chosen. Tapping that cell opens the picker in
 * multi-select mode, seeded with the current paths and capped at MAX_PHOTOS; the picker's result
 * replaces the whole list and the grid is redrawn.
 */
package com.calnenia.taobu.taobu.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.utils.ImageLoader;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;

import java.util.ArrayList;

/**
 * 发布动态: the text and a grid of up to 9 photos; the grid's last cell adds photos from the photo
 * picker. The title bar's back button closes the screen.
 */
public class AddDynamicActivity extends BaseActivity {
    /**
     * Caps the picker's total and removes the add cell once reached.
     */
    static final int MAX_PHOTOS = 9;
    /**
     * Request code matched in onActivityResult to tell the picker's result from others.
     */
    private static final int REQUEST_PHOTOS = 10;

    GridView gridView;
    Button btn_title_bar_right;
    ImageButton linear_back_title_bar;
    EditText edit_text;

    /**
     * Shared by the adapter and the picker; always replaced as a whole from the picker's result.
     */
    final ArrayList<String> photos = new ArrayList<>();
    private final PhotoAdapter adapter = new PhotoAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_dynamic;
    }

    @Override
    public void initView() {
        gridView.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The add cell sits at index photos.size(); taps on photo cells do nothing. With 9
                // photos there is no such cell, so no tap opens the picker.
                if (position == photos.size()) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(AddDynamicActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setMaxTotal(MAX_PHOTOS);
                    // The current paths go in so the picker starts with them selected and returns
                    // the full new selection, not only additions.
                    intent.setSelectedPaths(photos);
                    startActivityForResult(intent, REQUEST_PHOTOS);
                }
            }
        });
    }

    public void onClick(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the current photos as they are.
        if (requestCode == REQUEST_PHOTOS && resultCode == RESULT_OK && data != null) {
            // Cleared and refilled in place because the adapter reads this same list.
            photos.clear();
            photos.addAll(data.getStringArrayListExtra("select_result"));
            adapter.notifyDataSetChanged();
        }
    }

    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Example: 3 photos give 4 cells, the last being the add cell; 9 photos give 9 cells
            // and no add cell.
            return photos.size() < MAX_PHOTOS ? photos.size() + 1 : photos.size();
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no item, hence null.
            return position < photos.size() ? photos.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // a new cell each time, so no photo still loading lands on the add cell
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Cells before photos.size() are photos; the one at photos.size() is the add cell.
            if (position < photos.size()) {
                ImageView view = (ImageView) inflater.inflate(R.layout.item_dynamic_photo, parent, false);
                ImageLoader.getInstance().loadImage(AddDynamicActivity.this, photos.get(position), view);
                return view;
            }
            return inflater.inflate(R.layout.item_dynamic_add, parent, false);
        }
    }
}
