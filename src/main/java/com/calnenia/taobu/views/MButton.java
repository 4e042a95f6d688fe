/*
 * Button that checks a set of mMaterialEditText fields with the non-empty validator. The fields
 * come from setButtonEditTextType and start as none, so isInputValid returns true until they are
 * set.
 */
package com.calnenia.taobu.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.calnenia.taobu.utils.InputValidators;

/**
 * Button of a form: isInputValid() checks that each of its edit texts is filled in, marking the
 * empty ones.
 */
public class MButton extends AppCompatButton {
    /**
     * Empty rather than null, so isInputValid works before the setter is called.
     */
    private mMaterialEditText[] editTexts = new mMaterialEditText[0];

    public MButton(Context context) {
        super(context);
    }

    public MButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setButtonEditTextType(mMaterialEditText[] editTexts) {
        this.editTexts = editTexts;
    }

    public boolean isInputValid() {
        boolean valid = true;
        for (mMaterialEditText editText : editTexts) {
            // The non-short-circuit &= validates every field, so each empty one shows its error
            // even after an earlier field has failed.
            valid &= editText.validateWith(InputValidators.createNonEmptyValidator(getContext()));
        }
        return valid;
    }

    public void setButtonAvailable(boolean available) {
        setEnabled(available);
    }
}
