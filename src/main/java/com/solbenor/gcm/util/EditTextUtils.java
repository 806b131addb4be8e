/*
 * Hides the soft keyboard for a view's window through the input method service.
 */
package com.solbenor.gcm.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class EditTextUtils {
    private EditTextUtils() {
    }

    /**
     * Closes the soft keyboard that the view's window shows.
     */
    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the service lookup returns null, the keyboard is left as it is.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
