// Stand-in for VerificationCodeView (com.tuo.customview), written from this app's callers.
package com.tuo.customview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/** A code input of up to 6 digits. */
public class VerificationCodeView extends EditText {
    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length is fixed at six, where the library view reads its digit count from its layout
        // attributes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    /** The digits typed so far. */
    public String getInputContent() {
        return getText().toString();
    }
}
