/*
 * Clickable text span that runs a supplied Kotlin action when clicked and draws its text without
 * an underline.
 */
package feature.view.widgets;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Span object that invokes {@link #onClickAction} when the view is triggered.
 */
public final class NoUnderlineClickableSpan extends ClickableSpan {
    public final Function0<Unit> onClickAction;
    public NoUnderlineClickableSpan(Function0<Unit> onClickAction) {
        this.onClickAction = onClickAction;
    }
    @Override public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        this.onClickAction.invoke();
    }
    @Override public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // The superclass applies the link colour and turns the underline on, so the underline must
        // be turned off afterwards to take effect.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
