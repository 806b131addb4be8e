/*
 * Lets callers switch the scroll view's touch handling on and off through one flag that both touch
 * hooks read.
 */
package com.solbenor.gcm.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView whose scrolling can be switched off, so that a child can take the drags meanwhile.
 */
public class CustomScrollView extends ScrollView {
    private boolean enableScrolling = true;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableScrolling(boolean enableScrolling) {
        this.enableScrolling = enableScrolling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled, never intercepting leaves the whole gesture to the child under the
        // finger.
        return enableScrolling && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Also needed for touches that reach this view directly, such as ones no child consumed;
        // returning false keeps them from scrolling it.
        return enableScrolling && super.onTouchEvent(ev);
    }
}
