/*
 * Dialog that shows a full-screen image layout in the app's alert dialog style; the back key
 * cancels it, but touching outside does not.
 */
package com.calnenia.taobu.views.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.calnenia.taobu.R;

public class ImageDialog extends Dialog {

    private ImageView imageView;

    public ImageDialog(Context context) {
        super(context, R.style.AlertDialogStyle);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_image_dialog);

        // Set only in onCreate, so imageView is still null until the dialog has been shown once.
        imageView = findViewById(R.id.photo_view);

        imageView.post(new Runnable(){

            @Override
            public void run() {

            }

        });
    }

}
