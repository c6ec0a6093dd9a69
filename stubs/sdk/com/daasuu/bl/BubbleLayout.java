// Stand-in for BubbleLayout (com.daasuu:BubbleLayout, not served): a rounded box with an arrow on top.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private float arrowPosition;
    private float arrowWidth;
    private float arrowHeight;
    private float cornersRadius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Layout attributes for the arrow direction, sizes, stroke and colour are not read: the arrow
     * always points up, 8 dp wide and high, with 4 dp corners, unlike the real BubbleLayout, which
     * can set these from XML and put the arrow on any side.
     */
    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        arrowWidth = 8 * density;
        arrowHeight = 8 * density;
        cornersRadius = 4 * density;
        arrowPosition = 12 * density;
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop() + (int) arrowHeight, getPaddingRight(), getPaddingBottom());
    }

    /** Horizontal position of the arrow from the left edge, in pixels. */
    public BubbleLayout setArrowPosition(float arrowPosition) {
        this.arrowPosition = arrowPosition;
        invalidate();
        return this;
    }

    public float getArrowPosition() {
        return arrowPosition;
    }

    public BubbleLayout setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        path.reset();
        path.addRoundRect(new RectF(0, arrowHeight, w, h), cornersRadius, cornersRadius, Path.Direction.CW);
        path.moveTo(arrowPosition, arrowHeight);
        path.lineTo(arrowPosition + arrowWidth / 2, 0);
        path.lineTo(arrowPosition + arrowWidth, arrowHeight);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
