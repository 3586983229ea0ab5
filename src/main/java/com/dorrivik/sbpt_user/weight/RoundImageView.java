/*
 * Changes only onDraw of ImageView, so scaling and the drawable itself still come from ImageView;
 * only the visible area is cut down.
 */
package com.dorrivik.sbpt_user.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片（头像）：绘制前把画布裁成以控件中心为圆心、短边为直径的圆。
 */
public class RoundImageView extends ImageView {

    private Path mPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The path is reused across draws and rebuilt each time, so size changes are picked up
        // without allocating a new path.
        mPath.reset();
        // For a view 200 by 120 the circle is centred at (100, 60) with radius 60, so the wider
        // sides are cropped.
        mPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so later drawing on this canvas is not
        // confined to the circle.
        canvas.restoreToCount(save);
    }
}
