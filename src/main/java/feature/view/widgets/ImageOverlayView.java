package feature.view.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.dradedex.plenary.R;

import app.binding.PreviewBinding;

/**
 * Widget that displays above the image viewer for extra feature actions
 */
public final class ImageOverlayView extends ConstraintLayout {
    public final PreviewBinding binding;
    public static final int DEFAULT_STYLE_ATTR = 0;
    /** An overlay made in code, with the default style. */
    public ImageOverlayView(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs and defStyleAttr take their defaults.
        this(context, null, 0, 6);
    }

    public ImageOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask) {
        // bit 4 of defaultsMask means the style attribute takes its default value
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.image_overlay, this);

        // Throws with the resource name if image_overlay lacks btn_share, before the binding is
        // built.
        final View shareButton = ViewBindings.findChildViewById(this, R.id.btn_share);
        if (shareButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(R.id.btn_share)));
        }
        binding = new PreviewBinding(this, (ImageView) shareButton);
        // Transparent so the image beneath the overlay stays visible.
        setBackgroundColor(Color.TRANSPARENT);
    }
    public final PreviewBinding getBinding() {
        return binding;
    }
}
