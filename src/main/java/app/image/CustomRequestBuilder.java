/*
 * Subclass of Glide's RequestBuilder whose overrides each call the parent method and cast the
 * result back to CustomRequestBuilder, so chained calls still hold this type at runtime. Each cast
 * relies on the parent returning this same builder, or for clone a copy of the same class; any
 * other result would throw ClassCastException. Instances come from CustomRequestManager.as, which
 * passes the manager and its Glide and context through this constructor.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

import com.bumptech.glide.request.BaseRequestOptions;

import com.bumptech.glide.load.Transformation;

/** Request builder whose chained calls keep returning this type. */
public class CustomRequestBuilder<TranscodeType> extends RequestBuilder {
    /**
     * All four arguments go straight to the parent; this class adds no state of its own.
     */
    public CustomRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public BaseRequestOptions signature(Key signature) {
        return (CustomRequestBuilder)super.signature(signature);
    }

    @Override
    public BaseRequestOptions skipMemoryCache(boolean isTransformationAllowed) {
        return (CustomRequestBuilder)super.skipMemoryCache(isTransformationAllowed);
    }

    @Override
    public RequestBuilder thumbnail(RequestBuilder requestBuilder) {
        // Only the outer builder is cast; the thumbnail builder passed in may be any
        // RequestBuilder.
        return (CustomRequestBuilder)super.thumbnail(requestBuilder);
    }

    @Override
    public RequestBuilder apply(BaseRequestOptions other) {
        // Merges the given options into this builder and returns it, so later calls still chain on
        // the custom type.
        return (CustomRequestBuilder)super.apply(other);
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return (CustomRequestBuilder)super.load(resourceId);
    }

    @Override
    public RequestBuilder load(Object object) {
        // The Integer and String overloads below follow the same pattern; all three hand the model
        // to the parent and return the same builder.
        return (CustomRequestBuilder)super.load(object);
    }

    @Override
    public RequestBuilder load(String string) {
        return (CustomRequestBuilder)super.load(string);
    }

    @Override
    public CustomRequestBuilder<TranscodeType> clone() {
        // The only override declaring the custom return type, so callers get a
        // CustomRequestBuilder from clone without casting.
        return (CustomRequestBuilder)super.clone();
    }

    @Override
    public BaseRequestOptions centerCrop() {
        return (CustomRequestBuilder)super.centerCrop();
    }

    @Override
    public BaseRequestOptions decode(Class decodeClass) {
        return (CustomRequestBuilder)super.decode(decodeClass);
    }

    @Override
    public BaseRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (CustomRequestBuilder)super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public BaseRequestOptions transform(Transformation transformation) {
        return (CustomRequestBuilder)super.transform(transformation);
    }

    @Override
    public BaseRequestOptions error(Drawable errorDrawable) {
        return (CustomRequestBuilder)super.error(errorDrawable);
    }

    @Override
    public BaseRequestOptions lock() {
        // After lock the parent may reject further option changes; the cast still returns this
        // builder.
        return (CustomRequestBuilder)super.lock();
    }

    @Override
    public BaseRequestOptions circleCrop() {
        return (CustomRequestBuilder)super.circleCrop();
    }

    @Override
    public BaseRequestOptions fitCenter() {
        return (CustomRequestBuilder)super.fitCenter();
    }

    @Override
    public BaseRequestOptions centerInside() {
        return (CustomRequestBuilder)super.centerInside();
    }

    @Override
    public BaseRequestOptions override(int overrideWidth, int overrideHeight) {
        return (CustomRequestBuilder)super.override(overrideWidth, overrideHeight);
    }

    @Override
    public BaseRequestOptions placeholder(Drawable placeholderDrawable) {
        return (CustomRequestBuilder)super.placeholder(placeholderDrawable);
    }

    @Override
    public BaseRequestOptions priority(Priority priority) {
        return (CustomRequestBuilder)super.priority(priority);
    }

    @Override
    public BaseRequestOptions set(Option option, Object o) {
        return (CustomRequestBuilder)super.set(option, o);
    }

    @Override
    public BaseRequestOptions format(DecodeFormat value) {
        return (CustomRequestBuilder)super.format(value);
    }

    @Override
    public BaseRequestOptions useAnimationPool(boolean isCacheable) {
        // Like every override here, the flag passes through unchanged and only the return type is
        // narrowed by the cast.
        return (CustomRequestBuilder)super.useAnimationPool(isCacheable);
    }
}
