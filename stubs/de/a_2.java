// Stand-in for StfalconImageViewer's ImageViewerDialog (the stand-in in stubs) under the first commit's renamed
// name de.a_2: a = dialog, c = whether it animates its opening; it hands the builder's fields on before it shows.
package de;

import android.app.Dialog;
import android.content.Context;

import com.stfalcon.imageviewer.viewer.builder.BuilderData;

public class a_2<T> extends com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog<T> {
    public final Dialog a;
    /** Whether the viewer animates its opening (the stand-in viewer opens without animation). */
    public boolean c;

    public a_2(Context context, ce.a_2<T> builder) {
        super(context, handOn(builder));
        this.a = dialog;
    }

    private static <T> BuilderData<T> handOn(ce.a_2<T> builder) {
        builder.backgroundColor = builder.a;
        builder.overlayView = builder.b;
        builder.usePageIndicator = builder.d;
        return builder;
    }
}
