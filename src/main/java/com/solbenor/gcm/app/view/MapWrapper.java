package com.solbenor.gcm.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Wraps the map to see the user's finger: whether it is down on the map now, and when it is lifted
 * (the address screen looks up the address under the centre once the finger is up). The touches
 * still reach the map.
 */
public class MapWrapper extends FrameLayout {

    public interface OnTouchUpListener {
        void onTouchUp();
    }

    private OnTouchUpListener onTouchUpListener;
    private boolean touchDown;

    public MapWrapper(Context context) {
        super(context);
    }

    public MapWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchUpListener(OnTouchUpListener listener) {
        this.onTouchUpListener = listener;
    }

    public boolean isTouchDown() {
        return touchDown;
    }

    /**
     * Tracking happens at dispatch, before the map handles the event, and every event still goes
     * on to super.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The masked action makes extra pointers' down and up events change nothing; only the
        // first down and the final up count.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown = true;
                break;
            case MotionEvent.ACTION_UP:
            // A cancelled gesture counts as lifted too, so touchDown is cleared and the listener
            // fires.
            case MotionEvent.ACTION_CANCEL:
                touchDown = false;
                if (onTouchUpListener != null) onTouchUpListener.onTouchUp();
                break;
        }
        return super.dispatchTouchEvent(event);
    }
}
