package app.image;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.i_2;
import com.bumptech.glide.j_2;

import manager.Lifecycle;
import manager.TargetTracker;

import request.RequestOptions;

/** Request manager that hands out CustomRequestBuilder and CustomRequestOptions. */
public class CustomRequestManager extends j_2 {

    public CustomRequestManager(c_2 glide, Lifecycle lifecycle, TargetTracker targetTracker, Context context) {
        super(glide, lifecycle, targetTracker, context);
    }

    @Override
    public i_2 d(Class resourceClass) {
        return new CustomRequestBuilder(this.j, this, resourceClass, this.k);
    }

    @Override
    public i_2 i() {
        return (CustomRequestBuilder)super.i();
    }

    @Override
    public i_2 j() {
        return (CustomRequestBuilder)super.j();
    }

    @Override
    public i_2 o(Integer resourceId) {
        return (CustomRequestBuilder)this.j().M(resourceId);
    }

    @Override
    public i_2 p(String string) {
        return (CustomRequestBuilder)j().O(string);
    }

    @Override
    public void r(RequestOptions options) {
        if (!(options instanceof CustomRequestOptions)) {
            options = (new CustomRequestOptions()).applyOptions(options);
        }
        super.r(options);
    }
}
