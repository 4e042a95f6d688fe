/*
 * Second step of publishing a task. It takes the TaskParam built by the previous screen, shows an
 * example verification picture for the task's category and type, and lets the user paste or type a
 * task word and optionally pick one photo. On submit it either uploads the photo or uses the
 * example URL, then adds the task. TaskApi replies come back through the Logger callbacks, routed
 * by tag: "336" stores tutorial ads, "01" delivers uploaded image URLs, and "02" carries the
 * add-task outcome. imagePaths holds the chosen paths plus the "000000" placeholder, and
 * imageFiles mirrors its real entries; submitTask reads imageFiles to choose between uploading and
 * using examplePicUrl.
 */
package com.calnenia.taobu.bargain.view;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.api.TaskApi;
import com.calnenia.taobu.bargain.model.AdvModel;
import com.calnenia.taobu.bargain.model.TabCateBean;
import com.calnenia.taobu.bargain.model.TaskParam;
import com.calnenia.taobu.bargain.view.pop.PaymentDialog;
import com.calnenia.taobu.bargain.view.pop.TimesDialog;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.base.adv.AdvNavigator;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.pay.core.PayManager;
import com.calnenia.taobu.mine.model.MemberInfo;
import com.calnenia.taobu.mine.view.PayActivity;
import com.calnenia.taobu.mine.view.VipActivity;
import com.calnenia.taobu.utils.ImageLoader;
import com.calnenia.taobu.utils.TextValidator;
import com.calnenia.taobu.utils.ThreadUtils;
import com.calnenia.taobu.utils.ToastUtils;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.lidong.photopicker.intent.PhotoPreviewIntent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReleaseTask2Activity extends BaseActivity implements View.OnClickListener, Logger {
    private String tag = CutDownDetailActivity.class.getSimpleName();
    @BindView(R.id.word)
    EditText word;
    @BindView(R.id.button_commit)
    Button button_commit;
    /**
     * Read from the "taskParam" extra in initData and handed to both dialogs. submitWithPicture
     * fills in its word and example picture before it is sent to addTask.
     */
    TaskParam taskParam;
    @BindView(R.id.checkimage)
    ImageView checkimage;
    @BindView(R.id.tv_paste)
    TextView tv_paste;
    /**
     * The category whose id, turned into a string, equals taskParam's cat_id; it stays null when
     * no category matches.
     */
    TabCateBean tabCate;
    @BindView(R.id.main_task2)
    RelativeLayout main_task2;
    /**
     * The ad position code chosen from the task type; it stays null for types other than "1" and
     * "2".
     */
    String tutorialCode;
    /**
     * Set by the "336" reply in debugWithTag; until then clicks on group_view do nothing.
     */
    List<AdvModel> advList;
    TimesDialog timesDialog;
    PaymentDialog paymentDialog;

    public ReleaseTask2Activity() {
        new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.show(ReleaseTask2Activity.this,"ooooooo");
                return false;
            }
        });
    }

    /**
     * Opened when addTask answers with code 2. State 0 runs PayManager.pay through
     * ThreadUtils.execute, so it runs off the calling thread; any other state opens PayActivity.
     */
    private void showPayPopup() {
        paymentDialog = new PaymentDialog(this);
        paymentDialog.setTaskParam(taskParam);
        paymentDialog.show(main_task2);
        paymentDialog.setListener(new PaymentDialog.OnPayTypeSelectListener() {
            @Override
            public void onPayTypeSelected(int state) {
                if (state == 0) {
                    ThreadUtils.execute(new Runnable() {
                        @Override
                        public void run() {
                            PayManager.getInstance(ReleaseTask2Activity.this).pay();
                        }
                    });

                } else {
                    Intent intent = new Intent(ReleaseTask2Activity.this, PayActivity.class);
                    ReleaseTask2Activity.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * Opened when addTask answers with code 3. State 0 opens CutDownDetailActivity with taskId -2;
     * any other state opens VipActivity.
     */
    private void showVipPopup() {
        timesDialog = new TimesDialog(this);
        timesDialog.setTaskParam(taskParam);
        timesDialog.show(main_task2);
        timesDialog.setListener(new TimesDialog.OnTimesSelectListener() {
            @Override
            public void onTimesSelected(int state) {
                if (state == 0) {
                    Intent intent = new Intent(ReleaseTask2Activity.this, CutDownDetailActivity.class);
                    intent.putExtra("taskId", -2);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(ReleaseTask2Activity.this, VipActivity.class);
                    ReleaseTask2Activity.this.startActivity(intent);
                }
            }
        });
    }

    /**
     * index 0 decides in requestPhotoPicker whether the picker or the preview opens.
     */
    private ArrayList<String> imagePaths = new ArrayList<>(); // 已选择图片的地址
    /**
     * Rebuilt by updateImagePaths with one File per non-placeholder path. When it is non-empty,
     * submitTask uploads these files instead of using examplePicUrl.
     */
    List<File> imageFiles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_task2;
    }

    @Override
    public void initData() {
        // If the extra is missing, taskParam is null and the line after this one throws
        // NullPointerException.
        taskParam = (TaskParam) getIntent().getSerializableExtra("taskParam");
        // This value is overwritten in submitWithPicture by the URL that is actually submitted.
        taskParam.setExample_pic("http://cdn.example/uploads/2020-10-20/da664b91200d01d226a274bf63801376.jpg");

        // Seeds the placeholder so that imagePaths.get(0) in requestPhotoPicker has an element
        // before any photo is chosen; on an empty list that call would throw
        // IndexOutOfBoundsException.
        this.imagePaths.add("000000");
        List<TabCateBean> tabCateBeans = TabCateBean.getTabCate(this).getTabCateBeanList();
        // Linear search where the first match wins: category id 5 matches cat_id "5", because the
        // id is concatenated onto an empty string.
        for (int i = 0; i < tabCateBeans.size(); i++) {
            if (taskParam.getCat_id().equals("" + tabCateBeans.get(i).getId())) {
                tabCate = tabCateBeans.get(i);
                break;
            }
        }


        // Types "1" and "2" pick the tutorial ad code and the category's example picture. Any
        // other type leaves examplePicUrl empty, so submitTask will then require a picked photo.
        if (taskParam.getType().equals("1")) {
            tutorialCode = "PDD_TASK_TUTORIAL_KANJIA";
            examplePicUrl = tabCate.getBoost_pic();
            TaskApi.getInstance(this).getAds("PDD_TASK_TUTORIAL_KANJIA", this, "336");
        } else if (taskParam.getType().equals("2")) {
            tutorialCode = "PDD_TASK_TUTORIAL_XIANJIN";
            examplePicUrl = tabCate.getGet_cash_pic();
        }
        // Shows the category example in checkimage; updateImagePaths later replaces it with the
        // picked photo.
        ImageLoader.getInstance().loadImage(this, examplePicUrl, checkimage);

        // The ad list arrives later through debugWithTag with tag "336".
        TaskApi.getInstance(this).getAds(tutorialCode, this, "336");


    }

    @Override
    public void initListener() {
        // Keeps the paste label in step with the field. Non-blank text turns the label into the
        // clear action. Blank text offers pasting when the clipboard holds text, and otherwise
        // shows the hint in route_color. onResume makes the same three-way choice, because the
        // clipboard can change while the screen is in the background.
        word.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {


                        if (TextValidator.isNotBlank(s.toString())) {
                            tv_paste.setText("清空");
                            tv_paste.setTextColor(getResources().getColor(R.color.main_color));

                        } else {
                            if (TextValidator.isNotBlank(readClipboard())) {

                                tv_paste.setText("点击粘贴链接");
                                tv_paste.setTextColor(getResources().getColor(R.color.main_color));
                            } else {
                                tv_paste.setText("复制或输入链接");
                                tv_paste.setTextColor(getResources().getColor(R.color.route_color));

                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only successful results are handled. Request 10 comes from the picker and 20 from the
        // preview; both returned lists replace imagePaths through updateImagePaths.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 10:
                    ArrayList<String> list = intent.getStringArrayListExtra("select_result");
                    Log.d(tag, "list: list = [" + list.size());
                    updateImagePaths(list);
                    break;

                case 20:
                    ArrayList<String> previewList = intent.getStringArrayListExtra("preview_result");
                    Log.d(tag, "ListExtra: ListExtra = [" + previewList.size());
                    updateImagePaths(previewList);
                    break;
            }
        }
    }

    /**
     * Photos are only reached after the camera and storage-read permissions are granted; a denial
     * shows a long toast asking the user to grant them again.
     */
    private void requestPhotoPicker() {

        checkPermissions(this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                new BaseActivity.PermissionCallback() {

                    @Override
                    public void onGranted() {

                        // "000000" 为占位项：未选图时打开选择器，否则预览已选图片
                        if ("000000".equals(imagePaths.get(0))) {
                            PhotoPickerIntent intent = new PhotoPickerIntent(ReleaseTask2Activity.this);
                            // Multi-select mode, capped at one image by setMaxTotal. The current
                            // imagePaths, placeholder included, are passed in as already selected.
                            intent.setSelectModel(SelectModel.MULTI);
                            intent.setShowCarema(true);
                            intent.setMaxTotal(1);
                            intent.setSelectedPaths(imagePaths);
                            startActivityForResult(intent, 10);

                        } else {
                            PhotoPreviewIntent intent = new PhotoPreviewIntent(ReleaseTask2Activity.this);
                            // The preview opens on the first path, which is the picked photo
                            // because updateImagePaths keeps the placeholder last.
                            intent.setCurrentItem(0);
                            intent.setPhotoPaths(imagePaths);
                            startActivityForResult(intent, 20);

                        }
                    }

                    @Override
                    public void onDenied() {
                        Toast.makeText(ReleaseTask2Activity.this, "授权失败，请重新授权", Toast.LENGTH_LONG).show();
                    }
                }
        );

    }

    /**
     * Reached through the Butter Knife binding for four views; each case reads the shared fields
     * and changes no routing state.
     */
    @Override
    @OnClick({R.id.button_commit, R.id.tv_invite,R.id.group_paste,R.id.group_view})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_commit:
                submitTask();
                break;

            case R.id.group_paste:

                // The label text doubles as state. When it reads the clear label, the field is
                // emptied, and setText("") fires the TextWatcher, which resets the label.
                if (tv_paste.getText().toString().equals("清空")){
                    word.setText("");
                } else {
                if (TextValidator.isNotBlank(readClipboard())) {

                    // Pastes the clipboard text and puts the cursor at its end; for example, 20
                    // pasted characters give selection 20.
                    word.setText(readClipboard());

                    Editable etext = word.getText();
                    int position = etext.length();
                    word.setSelection(position);
                }
                }

                break;

            case R.id.group_view:

                // Only the first ad is opened; nothing happens while advList is unset or empty.
                if (TextValidator.isNonEmpty(advList)) {

                    AdvNavigator.getInstance(this).navigate(advList.get(0));

                }
                break;

            case R.id.tv_invite:
                requestPhotoPicker();
                break;


        }
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * Re-evaluates the label on return, because the clipboard can only be checked here and on each
     * text change.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (TextValidator.isNotBlank(word.getText().toString())) {
            tv_paste.setText("清空");
            tv_paste.setTextColor(getResources().getColor(R.color.main_color));

        } else {
            if (TextValidator.isNotBlank(readClipboard())) {

                tv_paste.setText("点击粘贴链接");
                tv_paste.setTextColor(getResources().getColor(R.color.main_color));
            } else {
                tv_paste.setText("复制或输入链接");
                tv_paste.setTextColor(getResources().getColor(R.color.route_color));

            }
        }

    }


    @Override
    public void onReload() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initTitleBar() {
        initNavigation(R.id.back);
    }

    /**
     * Dispatches TaskApi replies by tag. For "01", data is the list of uploaded URLs, and its
     * first entry becomes the example picture. For "02", MemberInfo code 0 shows the message,
     * returns RESULT_OK so that ReleaseTaskActivity finishes too, opens MyTaskMainActivity and
     * closes this screen. Codes 2 and 3 open the pay or VIP dialog, and other codes do nothing.
     */
    @Override
    public void debugWithTag(Object data, String tag) {
        if (tag.equals("01")) {
            submitWithPicture(((List<String>) data).get(0));

        } else if (tag.equals("02")) {
            MemberInfo memberInfo = (MemberInfo) data;

            if (memberInfo == null) {
                return;
            }

            if (memberInfo.getCode() == 0) {
                ToastUtils.show(this, memberInfo.getMsg() + "");
                setResult(RESULT_OK, getIntent());
                Intent intent = new Intent(this, MyTaskMainActivity.class);
                startActivity(intent);
                this.finish();
            } else if (memberInfo.getCode() == 2) {
                showPayPopup();
            } else if (memberInfo.getCode() == 3) {
                showVipPopup();
            }

        } else if (tag.equals("336")) {
            advList = (List<AdvModel>) data;
        }
    }


    @Override
    public void debug(Object data) {
        // Expects data to be a String message and shows it as a toast.
        ToastUtils.show(this, (String) data);
    }

    String examplePicUrl = "";

    @Override
    public void Error(Object... data) {

    }

    /**
     * The trimmed word must be non-blank, or a toast stops the submission. Otherwise the word and
     * exampleUrl are written into taskParam and sent with tag "02", whose reply debugWithTag
     * handles.
     */
    private void submitWithPicture(String exampleUrl) {
        String wordText = word.getText().toString().trim();

        if (!TextValidator.isNotBlank(wordText)) {
            ToastUtils.show(this, "请输入完整任务口令");
        } else {
            taskParam.setWord(wordText);
            taskParam.setExample_pic(exampleUrl);
            TaskApi.getInstance(ReleaseTask2Activity.this).addTask(taskParam, this, "02");
        }
    }

    /**
     * Picked photos take priority: they are uploaded with tag "01", and submission continues in
     * debugWithTag once the URLs come back. Without photos, the category example is used directly,
     * and with neither a toast asks for a verification picture.
     */
    private void submitTask() {

        if (imageFiles != null && !imageFiles.isEmpty() && imageFiles.size() > 0) {
            TaskApi.getInstance(this).uploadImages(imageFiles, this, "01");
        } else if (TextValidator.isNotBlank(examplePicUrl)) {
            submitWithPicture(examplePicUrl);
        } else {
            ToastUtils.show(this, "请选择验证图");
        }
    }


    /**
     * Returns the text of the first clip item, or "" when the clipboard is empty or that item has
     * no text, so callers can test the result with isNotBlank.
     */
    private String readClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = clipboardManager.getPrimaryClip();

        if (clipData != null && clipData.getItemCount() > 0) {
            CharSequence text = clipData.getItemAt(0).getText();
            if (text != null) {
                return text.toString();
            }
        }
        return "";
    }

    /**
     * Replaces the stored paths with the returned list and changes the incoming list in place. For
     * example, a returned ["000000", "/a.jpg"] becomes ["/a.jpg", "000000"], while ["000000"]
     * alone stays as just the placeholder.
     */
    private void updateImagePaths(ArrayList<String> imagePaths) {
        // 已选择的图片
        if (this.imagePaths != null && this.imagePaths.size() > 0) {
            this.imagePaths.clear();
        }
        // Removing the placeholder and appending it again moves it to the end, so index 0 holds a
        // real photo whenever one was picked.
        if (imagePaths.contains("000000")) {
            imagePaths.remove("000000");
        }
        imagePaths.add("000000");

        this.imagePaths.addAll(imagePaths);

        // Shows the first entry in checkimage, in place of the example picture.
        ImageLoader.getInstance().loadImage(this, imagePaths.get(0), checkimage);

        try {

            // Cleared first so that imageFiles reflects only the new selection, not earlier picks.
            imageFiles.clear();
            for (String images : ReleaseTask2Activity.this.imagePaths) {
                if (!images.equals("000000")) {
                    imageFiles.add(new File(images));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
