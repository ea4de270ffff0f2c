/*
 * ImageView that clips its drawing to a rectangle whose four corners each have their own radius.
 * The radii come from XML attributes during construction or from the setters. onDraw rebuilds the
 * rounded path on every draw and clips the canvas to it before the image is drawn. Each setter
 * calls invalidate, so the next draw picks up the new radius.
 */
package com.jaltenor.wallpapers.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.jaltenor.wallpapers.R;

public class RoundedView extends AppCompatImageView {

    private float topLeftCornerRadius;
    private float topRightCornerRadius;
    private float bottomLeftCornerRadius;
    private float bottomRightCornerRadius;

    public RoundedView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Both the default style attribute and the default style resource are passed as 0, so the
        // defStyleAttr given to init does not affect these values.
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.RoundedView, 0, 0);

        // getDimension turns a dp or sp value into px. When an attribute is missing, the fallback
        // is used as raw px: 0 top-left, 2 top-right, 20 bottom-left and 0 bottom-right.
        topLeftCornerRadius = a.getDimension(R.styleable.RoundedView_topLeftCornerRadius, 0);
        topRightCornerRadius = a.getDimension(R.styleable.RoundedView_topRightCornerRadius, 2);
        bottomLeftCornerRadius = a.getDimension(R.styleable.RoundedView_bottomLeftCornerRadius, 20);
        bottomRightCornerRadius = a.getDimension(R.styleable.RoundedView_bottomRightCornerRadius, 0);
        // Returns the TypedArray to the framework for reuse. It must not be read after this call.
        a.recycle();

        // Software layer for the path clipping in onDraw
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The save count lets restoreToCount remove the clip, so the clip does not leak into later
        // drawing on the same canvas.
        int save = canvas.save();

        Path path = new Path();
        // Covers the whole canvas from the origin, so the corners sit at the canvas edges.
        RectF rect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        // addRoundRect reads these eight floats as x and y radius pairs, going clockwise from
        // top-left. The bottom-right pair therefore comes before the bottom-left pair, unlike the
        // order of the fields.
        float[] corners = {
                // Top left radius in px
                topLeftCornerRadius, topLeftCornerRadius,
                // Top right radius in px
                topRightCornerRadius, topRightCornerRadius,
                // Bottom right radius in px
                bottomRightCornerRadius, bottomRightCornerRadius,
                // Bottom left radius in px
                bottomLeftCornerRadius, bottomLeftCornerRadius
        };
        path.addRoundRect(rect, corners, Path.Direction.CW);
        // The clip must be set before super.onDraw draws the image, or the corners would not be
        // cut.
        canvas.clipPath(path);

        super.onDraw(canvas);

        canvas.restoreToCount(save);
    }

    /**
     * @param radiusInPixel top-left corner radius in px
     */
    public void setTopLeftCornerRadius(float radiusInPixel) {
        topLeftCornerRadius = radiusInPixel;
        // Schedules a redraw so that onDraw rebuilds the clip path with the new radius.
        invalidate();
    }

    /**
     * @param radiusInPixel top-right corner radius in px
     */
    public void setTopRightCornerRadius(float radiusInPixel) {
        topRightCornerRadius = radiusInPixel;
        invalidate();
    }

    /**
     * @param radiusInPixel bottom-left corner radius in px
     */
    public void setBottomLeftCornerRadius(float radiusInPixel) {
        bottomLeftCornerRadius = radiusInPixel;
        invalidate();
    }

    /**
     * @param radiusInPixel bottom-right corner radius in px
     */
    public void setBottomRightCornerRadius(float radiusInPixel) {
        bottomRightCornerRadius = radiusInPixel;
        invalidate();
    }
}
