package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import cache.DiskCacheStrategy;

import com.bumptech.glide.c_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.i_2;
import com.bumptech.glide.j_2;

import load.CacheKey;
import load.OptionEncoder;
import load.OptionKey;

import request.BaseRequestOptions;
import request.RequestBuilderBase;

import transform.Transformation;

/** Request builder whose chained calls keep returning this type. */
public class CustomRequestBuilder<TranscodeType> extends i_2 {
    public CustomRequestBuilder(c_2 glide, j_2 requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public BaseRequestOptions B(CacheKey signature) {
        return (CustomRequestBuilder)C(signature, true);
    }

    @Override
    public BaseRequestOptions D(boolean isTransformationAllowed) {
        return (CustomRequestBuilder)super.D(isTransformationAllowed);
    }

    @Override
    public i_2 E(RequestBuilderBase requestBuilder) {
        return (CustomRequestBuilder)super.E(requestBuilder);
    }

    @Override
    public i_2 F_2(BaseRequestOptions other) {
        return (CustomRequestBuilder)super.F_2(other);
    }

    @Override
    public i_2 M(Integer resourceId) {
        return (CustomRequestBuilder)super.M(resourceId);
    }

    @Override
    public i_2 N(Object object) {
        return (CustomRequestBuilder)P(object);
    }

    @Override
    public i_2 O(String string) {
        return (CustomRequestBuilder)P(string);
    }

    @Override
    public CustomRequestBuilder<TranscodeType> clone() {
        return (CustomRequestBuilder)super.clone();
    }

    @Override
    public BaseRequestOptions a(BaseRequestOptions other) {
        return (CustomRequestBuilder)super.F_2(other);
    }

    @Override
    public BaseRequestOptions c() {
        return (CustomRequestBuilder)super.c();
    }

    @Override
    public BaseRequestOptions d_5() {
        return clone();
    }

    @Override
    public BaseRequestOptions e(Class decodeClass) {
        return (CustomRequestBuilder)super.e(decodeClass);
    }

    @Override
    public BaseRequestOptions h(DiskCacheStrategy diskCacheStrategy) {
        return (CustomRequestBuilder)super.h(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions i(Transformation transformation) {
        return (CustomRequestBuilder)super.i(transformation);
    }

    @Override
    public BaseRequestOptions j(Drawable errorDrawable) {
        return (CustomRequestBuilder)super.j(errorDrawable);
    }

    @Override
    public BaseRequestOptions m() {
        C = true;
        return this;
    }

    @Override
    public BaseRequestOptions n() {
        return (CustomRequestBuilder)super.n();
    }

    @Override
    public BaseRequestOptions o() {
        return (CustomRequestBuilder)super.o();
    }

    @Override
    public BaseRequestOptions p() {
        return (CustomRequestBuilder)super.p();
    }

    @Override
    public BaseRequestOptions r(int overrideWidth, int overrideHeight) {
        return (CustomRequestBuilder)super.r(overrideWidth, overrideHeight);
    }

    @Override
    public BaseRequestOptions s(Drawable placeholderDrawable) {
        return (CustomRequestBuilder)super.s(placeholderDrawable);
    }

    @Override
    public BaseRequestOptions t(g_2 priority) {
        return (CustomRequestBuilder)super.t(priority);
    }

    @Override
    public BaseRequestOptions w(OptionKey option, Object o) {
        return (CustomRequestBuilder)super.w(option, o);
    }

    @Override
    public BaseRequestOptions x(OptionEncoder value) {
        return (CustomRequestBuilder)super.x(value);
    }

    @Override
    public BaseRequestOptions y(boolean isCacheable) {
        return (CustomRequestBuilder)super.y(isCacheable);
    }
}
