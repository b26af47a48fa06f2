/*
 * Subclass of Glide's RequestManager that makes every builder it creates a CustomRequestBuilder
 * and keeps its default options as CustomRequestOptions. The asBitmap, asDrawable and load casts
 * hold only if the parent creates those builders through the overridden as.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestOptions;

/** Request manager that hands out CustomRequestBuilder and CustomRequestOptions. */
public class CustomRequestManager extends RequestManager {

    public CustomRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode targetTracker, Context context) {
        super(glide, lifecycle, targetTracker, context);
    }

    @Override
    public RequestBuilder as(Class resourceClass) {
        // Creates the builder directly with this manager's Glide and context, which is what gives
        // the later casts a CustomRequestBuilder to return.
        return new CustomRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    @Override
    public RequestBuilder asBitmap() {
        return (CustomRequestBuilder)super.asBitmap();
    }

    @Override
    public RequestBuilder asDrawable() {
        return (CustomRequestBuilder)super.asDrawable();
    }

    @Override
    public RequestBuilder load(Integer resourceId) {
        return (CustomRequestBuilder)this.asDrawable().load(resourceId);
    }

    @Override
    public RequestBuilder load(String string) {
        return (CustomRequestBuilder)asDrawable().load(string);
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        if (!(options instanceof CustomRequestOptions)) {
            // Foreign options are copied into a fresh CustomRequestOptions, so the stored defaults
            // are always the custom type.
            options = (new CustomRequestOptions()).applyOptions(options);
        }
        super.setRequestOptions(options);
    }
}
