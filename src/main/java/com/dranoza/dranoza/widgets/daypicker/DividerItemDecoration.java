/*
 * Draws a divider after every visible day in the horizontal picker. getItemOffsets reserves
 * dividerWidth pixels to the right of each item, and onDraw paints the drawable into that gap. The
 * divider is centred vertically in the list.
 */
package com.dranoza.dranoza.widgets.daypicker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fullstory.FS;
import com.dranoza.dranoza.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private final int dividerHeight;
    private final int dividerWidth;

    public DividerItemDecoration(Context context) {
        Resources resources = context.getResources();
        // Both sizes are read as whole pixels from dimension resources once, when the decoration
        // is built.
        dividerHeight = resources.getDimensionPixelOffset(R.dimen.day_picker_divider_height);
        dividerWidth = resources.getDimensionPixelOffset(R.dimen.day_picker_divider_width);
        divider = FS.Resources_getDrawable(context, R.drawable.day_picker_divider);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Reserving space on the right only means the last item also gets a trailing gap.
        outRect.set(0, 0, dividerWidth, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // With a list height of 100 and a dividerHeight of 40, top is 30 and bottom is 70, so the
        // divider is centred.
        int top = (parent.getHeight() - dividerHeight) / 2;
        int bottom = (parent.getHeight() + dividerHeight) / 2;

        for (int i = 0; i < parent.getChildCount(); i++) {
            // Starts at each child's right edge, which is where the gap reserved by getItemOffsets
            // begins.
            int offset = parent.getChildAt(i).getRight();
            divider.setBounds(offset, top, offset + dividerWidth, bottom);
            divider.draw(canvas);
        }
    }

}
