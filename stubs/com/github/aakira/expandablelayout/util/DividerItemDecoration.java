// Stand-in for aakira's expandable-layout DividerItemDecoration: a 1dp grey line under each row of a vertical list.
package com.github.aakira.expandablelayout.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    public DividerItemDecoration(Context context) {
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint.setColor(0x1f000000);
    }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        out.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            c.drawRect(parent.getPaddingLeft(), v.getBottom(), parent.getWidth() - parent.getPaddingRight(), v.getBottom() + height, paint);
        }
    }
}
