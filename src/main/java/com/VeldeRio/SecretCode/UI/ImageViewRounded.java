/*
 * Clips the image to a rounded rectangle, sized from the view on each draw.
 */
package com.VeldeRio.SecretCode.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that draws its image with rounded corners.
 */
public class ImageViewRounded extends AppCompatImageView {
    private final Path clip = new Path();

    public ImageViewRounded(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a fifth of the shorter side: a 200 by 100 view gets 20-pixel corners.
        float radius = Math.min(getWidth(), getHeight()) / 5f;
        // The path is reused between draws, so it is emptied first instead of gathering old
        // rectangles.
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
        super.onDraw(canvas);
    }
}
