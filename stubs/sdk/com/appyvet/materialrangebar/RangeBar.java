// Stand-in for MaterialRangeBar's RangeBar (not served): a horizontal bar of ticks with a left and
// a right pin that the user drags from tick to tick; changes go to the OnRangeBarChangeListener.
package com.appyvet.materialrangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

public class RangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue,
                                   String rightPinValue);

        void onTouchStarted(RangeBar rangeBar);

        void onTouchEnded(RangeBar rangeBar);
    }

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint connectingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float tickStart = 0;
    private float tickEnd = 5;
    private float tickInterval = 1;
    private int leftIndex = 0;
    private int rightIndex = 5;
    private boolean draggingLeft;
    private OnRangeBarChangeListener listener;

    public RangeBar(Context context) {
        this(context, null);
    }

    public RangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * None of the RangeBar's own layout attributes are read from attrs, so a tick range, colours
     * or pin sizes set in XML have no effect here; the real RangeBar takes them from its styleable
     * attributes.
     */
    public RangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
        barPaint.setColor(Color.LTGRAY);
        barPaint.setStrokeWidth(2 * density);
        connectingPaint.setColor(Color.DKGRAY);
        connectingPaint.setStrokeWidth(4 * density);
        pinPaint.setColor(Color.DKGRAY);
        rightIndex = getTickCount() - 1;
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setTickStart(float tickStart) {
        this.tickStart = tickStart;
        clampPins();
    }

    public void setTickEnd(float tickEnd) {
        this.tickEnd = tickEnd;
        clampPins();
    }

    public void setTickInterval(float tickInterval) {
        this.tickInterval = tickInterval;
        clampPins();
    }

    public int getTickCount() {
        return (int) ((tickEnd - tickStart) / tickInterval) + 1;
    }

    public int getLeftIndex() {
        return leftIndex;
    }

    public int getRightIndex() {
        return rightIndex;
    }

    public String getLeftPinValue() {
        return valueOf(leftIndex);
    }

    public String getRightPinValue() {
        return valueOf(rightIndex);
    }

    /** Moves the pins to the given tick indices (out of range indices are ignored). */
    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        // Out-of-range or crossed indices are dropped silently in this stub, while the real
        // RangeBar throws IllegalArgumentException for pin indices outside the tick range.
        if (leftPinIndex < 0 || rightPinIndex >= getTickCount() || leftPinIndex > rightPinIndex) {
            return;
        }
        leftIndex = leftPinIndex;
        rightIndex = rightPinIndex;
        invalidate();
        notifyChange();
    }

    private void clampPins() {
        int last = getTickCount() - 1;
        rightIndex = Math.max(0, Math.min(rightIndex, last));
        leftIndex = Math.max(0, Math.min(leftIndex, rightIndex));
        invalidate();
    }

    private String valueOf(int index) {
        float v = tickStart + index * tickInterval;
        return v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
    }

    private void notifyChange() {
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, getLeftPinValue(), getRightPinValue());
        }
    }

    private float left() {
        return getPaddingLeft() + 12 * density;
    }

    private float right() {
        return getWidth() - getPaddingRight() - 12 * density;
    }

    private float xOf(int index) {
        int last = Math.max(1, getTickCount() - 1);
        return left() + (right() - left()) * index / last;
    }

    private int indexAt(float x) {
        int last = Math.max(1, getTickCount() - 1);
        float fraction = (x - left()) / Math.max(1f, right() - left());
        return Math.max(0, Math.min(getTickCount() - 1, Math.round(fraction * last)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        canvas.drawLine(left(), cy, right(), cy, barPaint);
        for (int i = 0; i < getTickCount(); i++) {
            canvas.drawCircle(xOf(i), cy, 2 * density, barPaint);
        }
        canvas.drawLine(xOf(leftIndex), cy, xOf(rightIndex), cy, connectingPaint);
        // The pins are plain circles with no value labels, unlike the real RangeBar, whose pins
        // show their values.
        canvas.drawCircle(xOf(leftIndex), cy, 8 * density, pinPaint);
        canvas.drawCircle(xOf(rightIndex), cy, 8 * density, pinPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int index = indexAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                draggingLeft = Math.abs(event.getX() - xOf(leftIndex)) < Math.abs(event.getX() - xOf(rightIndex))
                        || (leftIndex == rightIndex && index < leftIndex);
                if (listener != null) {
                    listener.onTouchStarted(this);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(index);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(index);
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    listener.onTouchEnded(this);
                }
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void moveTo(int index) {
        int newLeft = leftIndex;
        int newRight = rightIndex;
        if (draggingLeft) {
            newLeft = Math.min(index, rightIndex);
        } else {
            newRight = Math.max(index, leftIndex);
        }
        if (newLeft != leftIndex || newRight != rightIndex) {
            leftIndex = newLeft;
            rightIndex = newRight;
            invalidate();
            notifyChange();
        }
    }
}
