/*
 * Draws a row of page-indicator dots under a horizontally paging RecyclerView and cross-fades the
 * highlight between dots as the user scrolls. The constructor reads the colors and dimensions once
 * and prepares a round-capped stroke Paint, so each dot is a drawPoint whose diameter is the
 * stroke width. getItemOffsets reserves indicatorHeight pixels below each item. onDrawOver then
 * paints inside that strip after the children: first every dot as inactive, then the active dot
 * and its neighbour on top.
 */
package com.dranoza.sharedui.components.decorations;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zc.android.R;

public final class DotsPagingIndicatorDecoration extends RecyclerView.ItemDecoration {

    public final int colorActive;
    public final int colorInactive;
    public final float indicatorHeight;
    public final float indicatorStrokeWidth;
    public final float indicatorItemPadding;
    public final Paint paint;

    public DotsPagingIndicatorDecoration(Context context) {
        this.colorActive = context.getColor(R.color.recyclerview_indicator_active_color);
        this.colorInactive = context.getColor(R.color.recyclerview_indicator_inactive_color);

        this.indicatorHeight = context.getResources()
                .getDimension(R.dimen.paging_indicator_decoration_height);
        this.indicatorStrokeWidth = context.getResources()
                .getDimension(R.dimen.paging_indicator_decoration_stroke_width);
        this.indicatorItemPadding = context.getResources()
                .getDimension(R.dimen.paging_indicator_decoration_item_padding);

        Paint indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.STROKE);
        indicatorPaint.setStrokeCap(Paint.Cap.ROUND);
        indicatorPaint.setStrokeWidth(this.indicatorStrokeWidth);
        indicatorPaint.setAntiAlias(true);
        paint = indicatorPaint;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The float height is truncated to whole pixels, so 24.5px reserves 24.
        outRect.bottom = (int) indicatorHeight;
    }

    @Override
    public final void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int itemCount = adapter != null ? adapter.getItemCount() : 0;
        float totalLength = indicatorStrokeWidth * (float) itemCount;
        // Math.max keeps an empty adapter from producing a negative gap.
        float paddingBetweenItems = (float) Math.max(0, itemCount - 1) * indicatorItemPadding;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        // Example: stroke 8, padding 16, 3 items gives 24 + 32 = 56 total. In a 400px-wide parent,
        // dots start at 172, then 196 and 220, because itemWidth is 24.
        float indicatorStartX = ((float) parent.getWidth() - indicatorTotalWidth) / 2.0F;
        // The dots sit on the vertical center of the reserved strip at the bottom of the parent.
        float indicatorPosY = (float) parent.getHeight() - indicatorHeight / 2.0F;

        // draw all points as inactive
        paint.setColor(colorInactive);
        float itemWidth = indicatorStrokeWidth + indicatorItemPadding;
        float startX = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            c.drawPoint(startX, indicatorPosY, paint);
            startX += itemWidth;
        }

        // draw highlighted (active) point
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // This requires a LinearLayoutManager; any other layout manager type throws here.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        int activePosition = linearLayoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active position
        View activeChild = linearLayoutManager.findViewByPosition(activePosition);
        if (activeChild == null) {
            return;
        }

        float rowWidth = activeChild.getWidth();
        float offsetPx = (float) (activeChild.getLeft() * -1);
        // Example: a 400px child scrolled to left = -100 gives offsetPercent 0.25. The active dot
        // then gets alpha 191 and the next dot gets alpha 63. The clamp keeps alpha inside 0..255.
        float offsetPercent = Math.abs(offsetPx / rowWidth);
        if (offsetPercent > 1.0F) {
            offsetPercent = 1.0F;
        }

        // color of active item point
        paint.setColor(colorActive);
        // x position of active point
        float highlightStart = indicatorStartX + (float) activePosition * itemWidth;

        // animate the first active point
        paint.setAlpha((int) (255 * (1.0F - offsetPercent)));
        // draw active
        c.drawPoint(highlightStart, indicatorPosY, paint);

        // animate the next active point
        if (activePosition < itemCount - 1) {
            // The paint is shared between draws; the next setColor call resets this alpha because
            // it sets all four color channels.
            paint.setAlpha((int) (255 * offsetPercent));
            c.drawPoint(highlightStart + itemWidth, indicatorPosY, paint);
        }
    }
}
