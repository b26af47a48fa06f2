package app.image;

import android.graphics.drawable.Drawable;

import cache.DiskCacheStrategy;

import com.bumptech.glide.g_2;

import load.CacheKey;
import load.OptionEncoder;
import load.OptionKey;

import request.BaseRequestOptions;
import request.RequestOptions;

import transform.Transformation;

/** Request options whose chained calls keep returning this type. */
public final class CustomRequestOptions extends RequestOptions {
    @Override
    public BaseRequestOptions B(CacheKey signature) {
        return (CustomRequestOptions)C(signature, true);
    }

    @Override
    public BaseRequestOptions D(boolean isTransformationAllowed) {
        return (CustomRequestOptions)super.D(isTransformationAllowed);
    }

    public CustomRequestOptions applyOptions(BaseRequestOptions<?> other) {
        return (CustomRequestOptions)super.a(other);
    }

    @Override
    public BaseRequestOptions a(BaseRequestOptions other) {
        return (CustomRequestOptions)super.a(other);
    }

    @Override
    public BaseRequestOptions b() {
        return (CustomRequestOptions)super.b();
    }

    @Override
    public BaseRequestOptions c() {
        return (CustomRequestOptions)super.c();
    }

    @Override
    public Object clone() {
        return (CustomRequestOptions)super.d_5();
    }

    @Override
    public BaseRequestOptions d_5() {
        return (CustomRequestOptions)super.d_5();
    }

    @Override
    public BaseRequestOptions e(Class decodeClass) {
        return (CustomRequestOptions)super.e(decodeClass);
    }

    @Override
    public BaseRequestOptions h(DiskCacheStrategy diskCacheStrategy) {
        return (CustomRequestOptions)super.h(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions i(Transformation transformation) {
        return (CustomRequestOptions)super.i(transformation);
    }

    @Override
    public BaseRequestOptions j(Drawable errorDrawable) {
        return (CustomRequestOptions)super.j(errorDrawable);
    }

    @Override
    public BaseRequestOptions m() {
        C = true;
        return this;
    }

    @Override
    public BaseRequestOptions n() {
        return (CustomRequestOptions)super.n();
    }

    @Override
    public BaseRequestOptions o() {
        return (CustomRequestOptions)super.o();
    }

    @Override
    public BaseRequestOptions p() {
        return (CustomRequestOptions)super.p();
    }

    @Override
    public BaseRequestOptions r(int overrideWidth, int overrideHeight) {
        return (CustomRequestOptions)super.r(overrideWidth, overrideHeight);
    }

    @Override
    public BaseRequestOptions s(Drawable placeholderDrawable) {
        return (CustomRequestOptions)super.s(placeholderDrawable);
    }

    @Override
    public BaseRequestOptions t(g_2 priority) {
        return (CustomRequestOptions)super.t(priority);
    }

    @Override
    public BaseRequestOptions w(OptionKey option, Object value) {
        return (CustomRequestOptions)super.w(option, value);
    }

    @Override
    public BaseRequestOptions x(OptionEncoder option) {
        return (CustomRequestOptions)super.x(option);
    }

    @Override
    public BaseRequestOptions y(boolean useAnimationPool) {
        return (CustomRequestOptions)super.y(useAnimationPool);
    }
}
