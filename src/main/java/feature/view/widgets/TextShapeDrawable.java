/*
 * ShapeDrawable that fills an oval, rounded rectangle or plain rectangle with one colour and draws
 * centred white text over it. A builder collects text, colour, size and shape. The private
 * constructor copies those values and sets up a text paint and a darker border paint. A width,
 * height or font size of -1 is resolved at draw time from the bounds.
 */
package feature.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

import androidx.core.content.res.ResourcesCompat;

import com.dradedex.plenary.R;

/**
 * Simple shape drawable with provisions for text overlay
 */
public class TextShapeDrawable extends ShapeDrawable {
    public final RectShape shape;
    /**
     * -1 means the bounds are used; getIntrinsicWidth and getIntrinsicHeight then return -1, which
     * Android reads as having no intrinsic size.
     */
    public final int height;
    public final int width;
    /**
     * Stays 0 unless the drawable was built by buildRoundRect, or the same builder was used for
     * one earlier.
     */
    public final float cornerRadius;
    public final String text;
    public final int fontSize;
    public final Paint textPaint;
    public final Paint borderPaint;
    /**
     * Returns a DefaultTextShapeBuilder with gray colour, empty text, -1 sizes and a plain
     * RectShape.
     */
    public static TextShapeBuilder newBuilder(Context context) {
        return (TextShapeBuilder) new TextShapeDrawable.DefaultTextShapeBuilder(context);
    }

    private TextShapeDrawable(DefaultTextShapeBuilder builder) {
        super(builder.shape);
        this.shape = builder.shape;
        this.height = builder.height;
        this.width = builder.width;
        this.cornerRadius = builder.cornerRadius;
        this.text = builder.text;
        // The colour is not kept in a field. It feeds only the fill paint and the derived border
        // colour.
        int color = builder.color;
        this.fontSize = builder.fontSize;

        this.textPaint = new Paint();
        this.textPaint.setColor(Color.WHITE);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setFakeBoldText(false);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTypeface(ResourcesCompat.getFont(builder.context, R.font.sourcesanspro));

        // Centre alignment makes the x passed to drawText the middle of the text, which draw
        // relies on.
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setStrokeWidth(0F);
        this.borderPaint = new Paint();
        // Each channel is scaled by 0.9 and truncated (red 200 becomes 180). Color.rgb makes the
        // result opaque, so the alpha of color is dropped.
        this.borderPaint.setColor(Color.rgb((int) (Color.red(color) * 0.9F), (int) (Color.green(color) * 0.9F), (int) (Color.blue(color) * 0.9F)));
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(0F);

        // This is the ShapeDrawable's own fill paint, so super.draw paints the shape in this
        // colour.
        Paint paint = this.getPaint();
        paint.setColor(color);
    }
    @Override public void draw(Canvas canvas) {
        // The shape is drawn first so that the text lands on top of it.
        super.draw(canvas);
        Rect r = this.getBounds();
        // Saving and restoring keeps the translate below from affecting the caller's canvas.
        int save = canvas.save();
        canvas.translate(r.left, r.top);
        // draw text
        int width = (this.width < 0) ? r.width() : this.width;
        int height = (this.height < 0) ? r.height() : this.height;
        // For example, 100 × 80 gives min 80 / 2.15 = 37.2, truncated to 37.
        int fontSize = (this.fontSize < 0) ? (int) (Math.min(width, height) / 2.15) : this.fontSize;
        this.textPaint.setTextSize((float) fontSize);
        Paint paint = this.textPaint;
        String text = this.text;
        // Integer division, so a width of 101 gives 50.
        float xPos = (float) (width / 2);
        // Ascent is negative and descent positive, so subtracting their mean centres the glyphs
        // vertically; with ascent -28 and descent 8, yPos is height/2 + 10.
        float yPos = (float) (height / 2) - (paint.descent() + paint.ascent()) / 2.0F;
        canvas.drawText(text, xPos, yPos, paint);
        canvas.restoreToCount(save);
    }
    @Override public int getOpacity() {
        // Reported as translucent whatever the fill colour is.
        return PixelFormat.TRANSLUCENT;
    }
    /**
     * Alpha here, like the colour filter below, changes only the text paint, not the shape fill.
     */
    @Override public void setAlpha(int alpha) {
        this.textPaint.setAlpha(alpha);
    }
    @Override public void setColorFilter(ColorFilter colorFilter) {
        this.textPaint.setColorFilter(colorFilter);
    }
    @Override public int getIntrinsicWidth() {
        return this.width;
    }
    @Override public int getIntrinsicHeight() {
        return this.height;
    }
    /**
     * Each build method creates the drawable immediately, so width and height must be set before
     * calling it.
     */
    public interface TextShapeBuilder {
        /** A round shape with {@code text} on {@code color}. */
        TextShapeDrawable buildOval(String text, int color);

        /** A rounded rectangle with {@code text} on {@code color}. */
        TextShapeDrawable buildRoundRect(String text, int color, int borderRadius);

        /** The drawable's width in pixels (-1, the default: its bounds' width). */
        TextShapeBuilder width(int width);

        /** The drawable's height in pixels (-1, the default: its bounds' height). */
        TextShapeBuilder height(int height);
    }

    /**
     * The builder
     */
    public static class DefaultTextShapeBuilder implements TextShapeBuilder {
        /**
         * The builder is mutable and can be reused. Each build copies its current fields, so later
         * changes do not affect drawables already built.
         */
        public Context context;
        public String text;
        public int color;
        public int width;
        public int height;
        public RectShape shape;
        public float cornerRadius;
        /**
         * -1 makes draw derive the font size from the drawn width and height.
         */
        public int fontSize;
        public TextShapeDrawable buildOval(String text, int color) {
            // OvalShape extends RectShape, so this is an upcast. cornerRadius keeps whatever value
            // it already had.
            this.shape = (RectShape) (new OvalShape());
            this.color = color;
            this.text = text;
            return new TextShapeDrawable(this);
        }
        public TextShapeDrawable buildRoundRect(String text, int color, int borderRadius) {
            this.cornerRadius = (float) borderRadius;
            // Eight values: an x and a y radius for each of the four corners.
            float[] radii = new float[]{(float) borderRadius, (float) borderRadius, (float) borderRadius, (float) borderRadius, (float) borderRadius, (float) borderRadius, (float) borderRadius, (float) borderRadius};
            // With no inset and no inner radii, the shape is a solid rounded rectangle with no
            // hole.
            this.shape = (RectShape) (new RoundRectShape(radii, null, null));
            this.color = color;
            this.text = text;
            return new TextShapeDrawable(this);
        }
        public TextShapeBuilder width(int width) {
            this.width = width;
            return this;
        }
        public TextShapeBuilder height(int height) {
            this.height = height;
            return this;
        }
        /**
         * Sets the defaults described in newBuilder. It is private, but the nested Builder can
         * still call it.
         */
        private DefaultTextShapeBuilder(Context context) {
            this.context = context;
            this.text = "";
            this.color = Color.GRAY;
            this.width = -1;
            this.height = -1;
            this.shape = (RectShape) (new RectShape());
            this.fontSize = -1;
        }
    }

    /** The builder of a name's initials badge, as the feed lists use it. */
    public interface ShapeBuilder extends TextShapeBuilder {
        /**
         * These repeat the TextShapeBuilder signatures unchanged.
         */
        TextShapeDrawable buildOval(String text, int color);

        TextShapeDrawable buildRoundRect(String text, int color, int borderRadius);

        /** A round badge, the form of the feed lists. */
        TextShapeDrawable build(String text, int color);
    }

    /** The {@link ShapeBuilder} of the feed lists. */
    public static class Builder extends DefaultTextShapeBuilder implements ShapeBuilder {
        public Builder(Context context) {
            super(context);
        }

        @Override
        public TextShapeDrawable build(String text, int color) {
            // Produces the same result as buildOval with the builder's current width and height.
            return buildOval(text, color);
        }
    }

    /** A builder of initials badges. */
    public static Builder builder(Context context) {
        // Same defaults as newBuilder, but the Builder type also exposes build.
        return new Builder(context);
    }
}
