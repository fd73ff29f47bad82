/*
 * Switches an EditText between editable and locked: false removes focus, long-press and text
 * input, and true restores them.
 */
package com.ixrizo.community.util;

import android.widget.EditText;

public class EditTextUtil {

    public static void setEditTextEnable(EditText editText, boolean model){
        editText.setFocusable(model);
        editText.setFocusableInTouchMode(model);
        editText.setLongClickable(model);
        editText.setInputType(model?0x00000001:0x00000000);
    }

}
