/*
 * EditText that runs a Validator on its current text, sets or clears its error to match, and
 * returns the result so callers such as MButton can combine several fields.
 */
package com.calnenia.taobu.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.calnenia.taobu.views.materialedittext.validator.Validator;

/**
 * EditText that checks its text with a Validator and shows the validator's message as its error.
 */
public class mMaterialEditText extends AppCompatEditText {

    public mMaterialEditText(Context context) {
        super(context);
    }

    public mMaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean validateWith(Validator validator) {
        // The second argument tells the validator whether the field is empty; e.g. blank text
        // passes true.
        boolean valid = validator.validate(getText(), getText().length() == 0);
        // Null clears any earlier error once the text passes.
        setError(valid ? null : validator.getLabel());
        return valid;
    }
}
