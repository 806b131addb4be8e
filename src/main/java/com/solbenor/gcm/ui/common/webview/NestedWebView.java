/*
 * A WebView that works as a nested-scrolling child, so vertical drags can be shared with an
 * enclosing nested-scrolling parent. Each touch event is copied and shifted down by nestedYOffset,
 * the window shift built up during the current gesture, before WebView handles it. On down the
 * offset resets and a vertical nested scroll starts. On move the parent is offered the drag both
 * before and after WebView scrolls, and on up or cancel the nested scroll stops. Every
 * NestedScrollingChild method forwards to one NestedScrollingChildHelper, which holds the
 * nested-scroll state that onTouchEvent relies on.
 */
package com.solbenor.gcm.ui.common.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class NestedWebView extends WebView implements NestedScrollingChild {
    /**
     * Created lazily by _$_findCachedViewById and maps view ids to views already looked up.
     */
    private HashMap _$_findViewCache;
    /**
     * Passed as the consumed array to dispatchNestedPreScroll, so index 1 receives the vertical
     * distance the parent took before this view scrolls.
     */
    private final int[] scrollOffset = new int[2];

    /**
     * Sum of the window shifts reported during the current gesture; it is reset to 0 on each down
     * event and added to every copied event's y.
     */
    private int nestedYOffset;
    /**
     * The y of the previous event in this view's own coordinates, used to work out deltaY on each
     * move.
     */
    private int lastY;

    /**
     * Keeps the enabled flag and the current nested-scrolling parent for the overrides below.
     */
    private final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);


    /**
     * Does nothing if no lookup has run yet; otherwise later lookups call findViewById again.
     */
    public void _$_clearFindViewByIdCache() { if (this._$_findViewCache != null) this._$_findViewCache.clear();
    }
    /**
     * A null result is stored too, but get then returns null, so the next call for that id
     * searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) this._$_findViewCache = new HashMap();
        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    /**
     * Passed as the offsetInWindow array to both dispatch calls, so index 1 receives how far this
     * view moved in its window because of the parent's scrolling.
     */
    private final int[] scrollConsumed = new int[2];

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Every other constructor ends here, so nested scrolling is always enabled before the
        // first touch reaches startNestedScroll.
        super(context, attrs, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context"); //context가 null이 아닌지 확인
        setNestedScrollingEnabled(true); // 중첩 스크롤 활성화(setNestedScrollingEnabled)
    }

    // 기본 인자 처리용 생성자: mask 비트가 켜진 인자는 기본값으로 대체된다.
    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 replaces both arguments, while mask 4 keeps attrs and only swaps the
        // style.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? android.R.attr.webViewStyle : defStyleAttr);
    }

    public NestedWebView(Context context) {
        // Mask 6 is 2|4, so attrs becomes null and the style becomes webViewStyle.
        this(context, null, 0, 6, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and uses webViewStyle.
        this(context, attrs, 0, 4, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // For down, move, up and cancel it returns what WebView's onTouchEvent returned; any other
        // action skips WebView and returns false.
        Intrinsics.checkParameterIsNotNull(ev, "ev");

        boolean handled;
        boolean result = false;

        // ev를 newEv에 복사한 후 사용한다.
        MotionEvent newEv = MotionEvent.obtain(ev);

        int actionMasked = MotionEventCompat.getActionMasked(newEv);
        // y is read before the offset is applied, so lastY and deltaY stay in raw view
        // coordinates.
        int y = (int) newEv.getY();

        // 사용자가 화면을 터치했을 때 nestedYOffset을 0으로 설정한다.
        if (actionMasked == 0) {
            nestedYOffset = 0;
        }
        // Example: if the parent has moved the view by 30 px in this gesture, an event at y=100
        // reaches WebView at y=130.
        newEv.offsetLocation(0.0F, (float) nestedYOffset);
        switch (actionMasked) { //actionMasked = 터치이벤트 종류

            case 0:
                result = super.onTouchEvent(newEv); // 부모 클래스(WebView)의 onTouchEvent 호출하여 터치 이벤트 처리한다.
                lastY = y; //터치이벤트 발생 시, y 좌표값 저장
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL); //중첩 스크롤 시작
                handled = result;
                break;

            case 2: //터치 이벤트가 이동할 경우 deltaY 계산한다.
                int deltaY;
                // Positive when the finger moves up; for example lastY 200 and y 170 give deltaY
                // 30.
                deltaY = lastY - y;

                // 부모가 먼저 소비한 만큼 deltaY와 이벤트 위치를 보정한다.
                if (this.dispatchNestedPreScroll(0, deltaY, this.scrollOffset, this.scrollConsumed)) {
                    // Example: deltaY 30 with 10 taken by the parent leaves 20 for WebView and for
                    // the dispatch after it.
                    deltaY -= this.scrollOffset[1];
                    lastY = y - this.scrollConsumed[1];

                    newEv.offsetLocation(0.0F, (float) (-this.scrollConsumed[1 ]));
                    nestedYOffset += this.scrollConsumed[1];
                }

                // WebView scrolls its own content from the adjusted event.
                result = super.onTouchEvent(newEv);

                // 남은 스크롤을 부모에 전달하고, 이동된 만큼 이벤트 위치를 보정한다.
                if (this.dispatchNestedScroll(0, this.scrollConsumed[1], 0, deltaY, this.scrollConsumed)) {
                    newEv.offsetLocation(0.0F, (float) this.scrollConsumed[1]);
                    nestedYOffset += this.scrollConsumed[1];
                    lastY -= this.scrollConsumed[1];
                }
                handled = result;
                break;

            //터치를 뗀 경우(1) 또는 취소된 경우(3)
            case 1:

            case 3:
                result = super.onTouchEvent(newEv);
                // Runs for both up and cancel and ends the nested scroll begun on down.
                this.stopNestedScroll();

            // Up and cancel fall through to here, so handled takes WebView's result.
            default:
                handled = result;
        }

        result = handled;

        return result;

    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        this.childHelper.setNestedScrollingEnabled(enabled);
    }
    @Override
    public boolean isNestedScrollingEnabled() { return this.childHelper.isNestedScrollingEnabled(); }
    @Override
    public boolean startNestedScroll(int axes) { return this.childHelper.startNestedScroll(axes); }
    @Override
    public void stopNestedScroll() { this.childHelper.stopNestedScroll();}
    @Override
    public boolean hasNestedScrollingParent() { return this.childHelper.hasNestedScrollingParent(); }
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow); }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return this.childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow); }


    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);  }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed); }
}
