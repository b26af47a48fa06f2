/*
 * Subclass of Glide's RequestOptions whose overrides call the parent method and cast the result
 * back to CustomRequestOptions, so chained option calls keep the custom type. The casts hold as
 * long as the parent returns this instance, or a copy of the same class for clone. applyOptions is
 * the entry point CustomRequestManager uses to turn any options object into this type.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.Priority;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.Transformation;

/** Request options whose chained calls keep returning this type. */
public final class CustomRequestOptions extends RequestOptions {
    @Override
    public RequestOptions signature(Key signature) {
        return (CustomRequestOptions)super.signature(signature);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean isTransformationAllowed) {
        return (CustomRequestOptions)super.skipMemoryCache(isTransformationAllowed);
    }

    /**
     * Named apart from apply so it can declare the custom return type; it merges the other options
     * into this instance and returns it, as setRequestOptions relies on.
     */
    public CustomRequestOptions applyOptions(BaseRequestOptions<?> other) {
        return (CustomRequestOptions)super.apply(other);
    }

    @Override
    public RequestOptions dontAnimate() {
        return (CustomRequestOptions)super.dontAnimate();
    }

    @Override
    public RequestOptions centerCrop() {
        return (CustomRequestOptions)super.centerCrop();
    }

    @Override
    public RequestOptions clone() {
        // The copy keeps the runtime class, so the cast holds and the copy can be changed
        // independently of this instance.
        return (CustomRequestOptions)super.clone();
    }

    @Override
    public RequestOptions decode(Class decodeClass) {
        return (CustomRequestOptions)super.decode(decodeClass);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (CustomRequestOptions)super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public RequestOptions transform(Transformation transformation) {
        return (CustomRequestOptions)super.transform(transformation);
    }

    @Override
    public RequestOptions error(Drawable errorDrawable) {
        return (CustomRequestOptions)super.error(errorDrawable);
    }

    @Override
    public RequestOptions lock() {
        // Once locked, the parent may reject further changes; clone gives an editable copy.
        return (CustomRequestOptions)super.lock();
    }

    @Override
    public RequestOptions circleCrop() {
        return (CustomRequestOptions)super.circleCrop();
    }

    @Override
    public RequestOptions fitCenter() {
        return (CustomRequestOptions)super.fitCenter();
    }

    @Override
    public RequestOptions centerInside() {
        return (CustomRequestOptions)super.centerInside();
    }

    @Override
    public RequestOptions override(int overrideWidth, int overrideHeight) {
        return (CustomRequestOptions)super.override(overrideWidth, overrideHeight);
    }

    @Override
    public RequestOptions placeholder(Drawable placeholderDrawable) {
        return (CustomRequestOptions)super.placeholder(placeholderDrawable);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return (CustomRequestOptions)super.priority(priority);
    }

    @Override
    public RequestOptions set(Option option, Object value) {
        // The option and value pass through unchanged; only the returned type is narrowed.
        return (CustomRequestOptions)super.set(option, value);
    }

    @Override
    public RequestOptions format(DecodeFormat option) {
        return (CustomRequestOptions)super.format(option);
    }

    @Override
    public RequestOptions useAnimationPool(boolean useAnimationPool) {
        // Last of the pass-through overrides; the flag goes to the parent unchanged.
        return (CustomRequestOptions)super.useAnimationPool(useAnimationPool);
    }
}
