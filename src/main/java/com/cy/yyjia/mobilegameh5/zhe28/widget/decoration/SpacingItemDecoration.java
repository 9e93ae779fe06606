/*
 * Reserves a gap after every adapter item except the last in getItemOffsets, then paints that gap
 * in onDraw with the colour resolved at construction. Both methods skip the same positions, so
 * each painted strip falls on space that was reserved for it. The painting happens in onDraw,
 * which runs before the children draw, so the strips lie beneath the items.
 */
package com.cy.yyjia.mobilegameh5.zhe28.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A separator of spacing pixels after every item but the last, filled with a colour: below the
 * item in a vertical list (orientation 1), to its right in a horizontal one (orientation 0).
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Only this value is checked; any other orientation, not just 1, gives the vertical layout.
     */
    private static final int HORIZONTAL = 0;

    private final int orientation;
    private final int spacing;
    private final Paint paint = new Paint();

    public SpacingItemDecoration(Context context, int orientation, int spacing, int colorRes) {
        this.orientation = orientation;
        this.spacing = spacing;
        paint.setColor(ContextCompat.getColor(context, colorRes));
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, and the last item get no
        // offset, so the list ends flush. With 5 items, positions 0 to 3 get the gap and position
        // 4 gets none.
        if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (orientation == HORIZONTAL) {
            // Horizontal lists reserve space only on the right; vertical lists reserve it only at
            // the bottom.
            outRect.set(0, 0, spacing, 0);
        } else {
            outRect.set(0, 0, 0, spacing);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1) {
                continue;
            }
            // The child's margins are added so the strip starts just past the margin, inside the
            // offset reserved beyond it.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == HORIZONTAL) {
                int left = child.getRight() + params.rightMargin;
                // The strip runs the child's full height, spacing pixels wide.
                c.drawRect(left, child.getTop(), left + spacing, child.getBottom(), paint);
            } else {
                int top = child.getBottom() + params.bottomMargin;
                // The strip runs the child's full width, spacing pixels tall.
                c.drawRect(child.getLeft(), top, child.getRight(), top + spacing, paint);
            }
        }
    }
}
