package com.solbenor.gcm.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solbenor.gcm.R;

/**
 * The company footer at the end of the store lists and pages.
 */
public class CommonFooter extends LinearLayout {
    public CommonFooter(Context context) {
        this(context, null);
    }

    public CommonFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // With attachToRoot true, the footer layout's views become children of this LinearLayout
        // and stack vertically.
        LayoutInflater.from(context).inflate(R.layout.view_common_footer, this, true);
    }
}
