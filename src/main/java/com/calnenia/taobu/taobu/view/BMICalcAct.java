/*
 * The button, handed the three edit texts, decides whether the input is valid; calculate then
 * parses height and weight, rounds the BMI to one decimal and finds its band with band(). The band
 * picks the name and tip from the parallel BAND_NAMES and BAND_TIPS arrays, and the number rolls
 * in through NumberTextView.
 */
package com.calnenia.taobu.taobu.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnenia.taobu.R;
import com.calnenia.taobu.base.BaseActivity;
import com.calnenia.taobu.utils.ToastUtils;
import com.calnenia.taobu.utils.risenumber.NumberTextView;
import com.calnenia.taobu.views.MButton;
import com.calnenia.taobu.views.mMaterialEditText;

/**
 * BMI 计算：身高（cm）、体重（kg）和年龄都填了，按钮算出 BMI = 体重 / 身高(m)²（一位小数），数字滚动显示，
 * 并按成人标准给出体型和建议：18.5 以下偏瘦，24 以下正常，28 以下偏胖，其余肥胖。
 */
public class BMICalcAct extends BaseActivity {
    /**
     * Lower bounds of bands 1 to 3, ascending; BAND_NAMES and BAND_TIPS need one entry more than
     * this array.
     */
    static final float[] BAND_LIMITS = {18.5f, 24f, 28f};
    static final String[] BAND_NAMES = {"偏瘦", "正常", "偏胖", "肥胖"};
    static final String[] BAND_TIPS = {
            "体重偏低，注意均衡饮食，适当增加营养和力量锻炼。",
            "体重正常，请继续保持健康的饮食和运动习惯。",
            "体重超重，建议控制饮食热量，每天坚持走路等有氧运动。",
            "已属肥胖，建议减少高热量饮食、加强运动，必要时咨询医生。"};

    NumberTextView bmiTxt;
    LinearLayout bg_bmi2;
    TextView suggest_title;
    RelativeLayout six_RelBtn;
    MButton MBI_btn;
    TextView danwei;
    TextView chooseSix;
    TextView otherSix;
    TextView healthTipsTxt;
    EditText heightTv;
    EditText weightTv;
    EditText ageTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bmi_calc;
    }

    @Override
    public void initView() {
        // The casts require the three fields to be mMaterialEditText, or initView throws
        // ClassCastException.
        MBI_btn.setButtonEditTextType(new mMaterialEditText[]{
                (mMaterialEditText) heightTv, (mMaterialEditText) weightTv, (mMaterialEditText) ageTv});
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        MBI_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });
    }

    private void calculate() {
        if (!MBI_btn.isInputValid()) {
            return;
        }
        float bmi;
        try {
            // Centimetres to metres: 170 becomes 1.7. Empty or non-numeric text throws
            // NumberFormatException.
            float height = Float.parseFloat(heightTv.getText().toString()) / 100;
            float weight = Float.parseFloat(weightTv.getText().toString());
            // Non-positive values take the same path as unparsable text, so both show the same
            // toast.
            if (height <= 0 || weight <= 0) {
                throw new NumberFormatException();
            }
            // Example: 65 kg at 1.7 m gives 22.49, times 10 is 224.9, rounded 225, so BMI 22.5.
            bmi = Math.round(weight / (height * height) * 10) / 10f;
        } catch (NumberFormatException e) {
            ToastUtils.show(this, getString(R.string.INPUT_TRUE_TEXT));
            return;
        }
        int band = band(bmi);
        bg_bmi2.setVisibility(View.VISIBLE);
        suggest_title.setText(BAND_NAMES[band]);
        healthTipsTxt.setText(BAND_TIPS[band]);
        bmiTxt.withNumber(bmi).start();
    }

    /**
     * The band of a BMI: 0 偏瘦, 1 正常, 2 偏胖, 3 肥胖.
     */
    static int band(float bmi) {
        int band = 0;
        // A value equal to a limit moves up: 18.5 is 正常 and 24 is 偏胖. For 22.5 the loop passes
        // 18.5, stops at 24 and returns 1.
        while (band < BAND_LIMITS.length && bmi >= BAND_LIMITS[band]) {
            band++;
        }
        return band;
    }
}
