/*
 * Draws a circle animation driven by one progress value. Up to 0.5, a filled circle grows from the
 * centre while its colour blends from the start colour to the end colour. Above 0.5 it becomes a
 * ring in the end colour whose stroke thins until it vanishes at 1. Animators drive it through the
 * PROGRESS property, and setProgress also picks the paint colours, so it must run before the frame
 * is drawn.
 */
package app.bang;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Property;
import android.view.View;

public class CircleProgressView extends View {

    public static final Property<CircleProgressView,Float> PROGRESS = new Property<CircleProgressView, Float>(Float.class, "progress") {
        @Override
        public Float get(CircleProgressView object) {
            return object.getProgress();
        }

        @Override
        public void set(CircleProgressView object, Float value) {
            object.setProgress(value);
        }
    };

    public Paint fillPaint;
    public Paint strokePaint;

    public static int DEFAULT_START_COLOR = 0xffdf4288;
    public static int DEFAULT_END_COLOR = 0xffcd8bf8;

    public float progress;

    public int startColor = DEFAULT_START_COLOR;
    /**
     * Starts equal to startColor, so until setEndColor is called the fill keeps one colour for the
     * whole first half.
     */
    public int endColor = startColor;

    public ArgbEvaluator colorEvaluator = new ArgbEvaluator();

    public CircleProgressView(Context context) {
        super(context);
        setWillNotDraw(false);
        progress = 0;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(DEFAULT_START_COLOR);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(DEFAULT_START_COLOR);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (progress == 0) {
            canvas.drawColor(android.graphics.Color.TRANSPARENT);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Half the smaller side, which is the largest radius that fits inside the view.
        int offset = Math.min(width,height)/2;
        // (0, 0.5]
        if (progress <= 0.5) {
            // Radius 2*offset*progress reaches offset at 0.5. For example, in a 100x60 view offset
            // is 30, and progress 0.25 gives radius 15.
            canvas.drawCircle(width / 2, height/2, 2*offset*progress, fillPaint);
        } else {
            // The stroke is centred on radius offset - strokeWidth/2, so its outer edge stays at
            // offset. With offset 30 and progress 0.75, the stroke is 15 wide at radius 22.5,
            // covering the band from 15 to 30.
            float strokeWidth = 2*offset*(1-progress);
            if (strokeWidth <= 0) {
                // no worries by clearing the circle completely
                canvas.drawColor(android.graphics.Color.TRANSPARENT);
                return;
            }
            strokePaint.setStrokeWidth(strokeWidth);
            canvas.drawCircle(width / 2, height/2, offset - strokeWidth/2, strokePaint);
        }
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        if (progress <= 0.5) {
            // progress*2 maps 0..0.5 onto the evaluator's 0..1 fraction.
            Integer color = (Integer) colorEvaluator.evaluate(progress*2,startColor,endColor);
            fillPaint.setColor(color);
        } else {
            strokePaint.setColor(endColor);
        }
        // postInvalidate rather than invalidate lets animators set progress from a non-UI thread.
        postInvalidate();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }
}
