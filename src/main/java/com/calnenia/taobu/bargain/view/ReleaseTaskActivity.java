/*
 * First step of publishing a task. It loads two option lists, prices and valid times, from TaskApi
 * and lets the user choose one of each in a bottom picker popup, along with the order count and
 * the task type. On submit it validates the inputs in order, builds a TaskParam and starts
 * ReleaseTask2Activity for a result; a RESULT_OK reply finishes this screen as well. Picker state
 * lives in selectedPrice, selectedValidTime, pickedOption and the static clickedId, which onClick
 * sets before the popup is built and which onShow and the confirm handler read.
 */
package com.calnenia.taobu.bargain.view;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnenia.taobu.R;
import com.calnenia.taobu.bargain.api.TaskApi;
import com.calnenia.taobu.bargain.model.GetConfigReq;
import com.calnenia.taobu.bargain.model.TaskParam;
import com.calnenia.taobu.bargain.view.pop.PickerScrollView;
import com.calnenia.taobu.bargain.view.pop.PopupManager;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.callback.Logger;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.views.OverlayUtils;

import java.util.ArrayList;
import java.util.List;

public class ReleaseTaskActivity extends BaseActivity implements View.OnClickListener, PopupManager.PopupShowListener,Logger{
    @BindView(R.id.ed_peoperNum)
    EditText ed_peoperNum;

    @BindView(R.id.main_task)
    LinearLayout main_task;
    @BindView(R.id.tv_valid_time)
    TextView tv_valid_time;
    @BindView(R.id.tv_tbNum)
    TextView tv_tbNum;
    /**
     * Null until the price picker first opens. Its getValues() becomes once_gold, and
     * selectedValidTime's becomes expire_time.
     */
    private GetConfigReq selectedPrice;
    private GetConfigReq selectedValidTime;
    /**
     * Replaced wholesale by the config replies in debugWithTag; the picker rows do nothing while
     * their list is empty.
     */
    private List<GetConfigReq> priceOptions = new ArrayList<>();
    private List<GetConfigReq> validTimeOptions = new ArrayList<>();
    /**
     * The option the open picker stands on; confirm makes it the row's selection.
     */
    private GetConfigReq pickedOption;
    /**
     * Static, so it is shared across instances. It records which row opened the picker; onShow and
     * the confirm callback branch on it.
     */
    private static int clickedId;

    @BindView(R.id.withdraw_Group_list)
    RadioGroup withdraw_Group_list;
    @BindView(R.id.mybutton)
    Button mybutton;

    TaskParam taskParam;

    /**
     * Set to 1 or 2 by the radio group and 1 by default. It picks both the title and the type
     * string.
     */
    private int taskType =1;
    /**
     * Returns the title for taskType 1 or 2, and an empty string for any other value.
     */
    private String getTaskTitle(){
        String taskTitle="";
        if (taskType ==1){
            taskTitle="拼夕夕砍价任务";
        } else if (taskType==2){
            taskTitle="拼夕夕领现金";
        }
        return taskTitle;
    }

    /**
     * Taken from the "cat_id" extra in initData and copied into the TaskParam.
     */
    String catId="";

    @Override
    public void initTitleBar() {
        initNavigation(R.id.back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public void onReload() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onBackClick() {
        this.finish();
    }

    @Override
    public void initData() {
        this.catId = getIntent().getStringExtra("cat_id");
        // Both config requests go out together; the tags "0" and "1", not the order of arrival,
        // tell debugWithTag which list a reply fills.
        TaskApi.getInstance(ReleaseTaskActivity.this).getTaskAddConfig(1, this, "0");//根据type获取类型后台配置
        TaskApi.getInstance(ReleaseTaskActivity.this).getTaskAddConfig(2, this, "1");//根据type获取类型后台配置
    }

    @Override
    public void initListener() {
        // A touch outside the field makes the EditText unfocusable. Returning false lets normal
        // touch handling go on.
        ed_peoperNum.setOnTouchListener( new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction()==MotionEvent.ACTION_OUTSIDE){
                    ed_peoperNum.setFocusable(false);
                }
                //执行触摸的点击效果
                return false;
            }
        });

        withdraw_Group_list.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.takeDown_radio:
                        taskType=1;
                        break;
                    case R.id.get_radio:
                        taskType=2;
                        break;
                }
            }
        });
        // The checks run in order and stop at the first failure: empty count, no price label, no
        // valid-time label, count not 1 to 9 digits, count below 3. The digit check keeps parseInt
        // in int range, since nine digits give at most 999,999,999. For example, "2" fails the
        // last check and "12" passes.
        mybutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ed_peoperNum.getText().toString().trim().equals("")){
                    ToastUtils.show(ReleaseTaskActivity.this,"请填写任务单数");
                } else if(tv_tbNum.getText().toString().trim().equals("")){
                    ToastUtils.show(ReleaseTaskActivity.this, "请选择任务价格");
                } else if (tv_valid_time.getText().toString().trim().equals("")){
                    ToastUtils.show(ReleaseTaskActivity.this, "请选择有效时间");
                } else if (!ed_peoperNum.getText().toString().trim().matches("\\d{1,9}")){
                    ToastUtils.show(ReleaseTaskActivity.this, "参数异常，请重新提交");
                } else if (Integer.parseInt(ed_peoperNum.getText().toString().trim())<3){
                    ToastUtils.show(ReleaseTaskActivity.this, "最小任务单数必须大于3");
                } else {

                    // Any exception while the parameter is built or the next screen starts is
                    // printed and shown as the same parameter-error toast.
                    try{
                        taskParam = new TaskParam();
                        taskParam.setCat_id(catId);
                        taskParam.setTitle(getTaskTitle());
                        taskParam.setType(taskType+"");
                        taskParam.setSum_num(ed_peoperNum.getText().toString().trim()+"");
                        taskParam.setOnce_gold(selectedPrice.getValues()+"");
                        taskParam.setExpire_desc(tv_valid_time.getText().toString().trim()+"");
                        taskParam.setExpire_time(selectedValidTime.getValues()+"");
                        Intent intent = new Intent(ReleaseTaskActivity.this, ReleaseTask2Activity.class);
                        intent.putExtra("taskParam", taskParam);
                        // Request code 1 matches onActivityResult, which finishes this screen when
                        // step two returns RESULT_OK.
                        startActivityForResult(intent, 1);
                    }catch (Exception exception){
                        exception.printStackTrace();

                        ToastUtils.show(ReleaseTaskActivity.this, "参数异常，请重新提交");
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1:
                    this.finish();
                    break;

            }
        }
    }

    /**
     * Records the clicked row in clickedId before any popup exists, then opens the picker only if
     * that row's options have loaded.
     */
    @Override
    @OnClick({R.id.layout_price, R.id.layout_valid_time})
    public void onClick(View v) {
        clickedId = v.getId();
        switch (v.getId()) {


            case R.id.layout_valid_time:

                if (validTimeOptions!=null && validTimeOptions.size()>0){
                    this.showPickerOverlay(v);

                }
                break;

            case R.id.layout_price:
                if (priceOptions!=null && priceOptions.size()>0){
                    this.showPickerOverlay(v);
                }
                break;

        }
    }

    /**
     * Shows the overlay on main_task first, then the picker popup on top of it.
     */
    private void showPickerOverlay(View p) {
        OverlayUtils.show(ReleaseTaskActivity.this, main_task);
        showPickerPopup(p);
    }

    private void showPickerPopup(View p) {
        clickedId = p.getId();


        DisplayMetrics dm = getResources().getDisplayMetrics();
        int displayHeight = dm.heightPixels;

        // The picker takes 30% of the screen height, rounded; for example, a 2400 px display gives
        // 720 px.
        int pickerHeight = Math.round(displayHeight * 0.3f);

        PopupManager.PopupBuilder builder = PopupManager.getBuilder();
        builder.setLayout(R.layout.base_width_picker);
        builder.setAnimation(R.style.PopupAnimRightLeft);
        builder.setSize(ViewGroup.LayoutParams.MATCH_PARENT, pickerHeight);
        // This activity's onShow is registered as the listener, and it fills the picker inside the
        // popup.
        builder.setShowListener(this);
        builder.setOutsideTouchable(true);
        builder.setDimAmount(0.6f);
        builder.setBackground(new BitmapDrawable());
        builder.create(ReleaseTaskActivity.this).show(main_task);

    }

    /**
     * Acts only for the base_width_picker layout. It fills the picker with the list of the row
     * named by clickedId and starts pickedOption at that row's current selection.
     */
    @Override
    public void onShow(final PopupWindow popupWindow, View popupView, int layoutRes) {
        if (layoutRes == R.layout.base_width_picker) {
            TextView confirm = popupView.findViewById(R.id.confirm);
            PickerScrollView pickerShow = popupView.findViewById(R.id.pickerShow);

            if (clickedId == R.id.layout_price){

                // Defaults to the first option, so confirming without scrolling still picks a
                // value. The picker opens on the current selection.
                if (selectedPrice == null) {
                    selectedPrice = priceOptions.get(0);
                }
                pickerShow.setData(priceOptions);
                pickerShow.setSelected(priceOptions.indexOf(selectedPrice));
                pickedOption = selectedPrice;

            }else if (clickedId == R.id.layout_valid_time){
                if (selectedValidTime == null) {
                    selectedValidTime = validTimeOptions.get(0);
                }
                pickerShow.setData(validTimeOptions);
                pickerShow.setSelected(validTimeOptions.indexOf(selectedValidTime));
                pickedOption = selectedValidTime;

            }




            // Scrolling only moves pickedOption; the row's selection changes on confirm.
            pickerShow.setOnSelectListener(
                    new PickerScrollView.OnSelectListener() {

                        @Override
                        public void onSelected(GetConfigReq selItem) {
                            pickedOption = selItem;
                        }
                    }
            );

            confirm.setOnClickListener(
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Dismisses the popup, then writes pickedOption to whichever row
                            // clickedId names and shows that option's title in the row.
                            popupWindow.dismiss();

                            // Selections and labels change only on confirm; closing the popup by an
                            // outside touch leaves them as they were.
                            if (clickedId == R.id.layout_price){
                                selectedPrice = pickedOption;
                                tv_tbNum.setText(selectedPrice.getTitle());

                            }else if (clickedId == R.id.layout_valid_time){
                                selectedValidTime = pickedOption;
                                tv_valid_time.setText(selectedValidTime.getTitle());

                            }

                        }
                    }
            );

        }
    }

    /**
     * Errors and untagged messages are ignored on this screen.
     */
    @Override
    public void Error(Object... data) {

    }

    @Override
    public void debug(Object data) {

    }

    /**
     * Tag "0" carries the price options and "1" the valid-time options, matching the requests in
     * initData; data is cast to List<GetConfigReq>.
     */
    @Override
    public void debugWithTag(Object data, String tag) {
        if (tag.equals("0")) {
            priceOptions  = (List<GetConfigReq>) data;
        } else if (tag.equals("1")) {
            validTimeOptions = (List<GetConfigReq>) data;
        }
    }

}
