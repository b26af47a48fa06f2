// Stand-in for com.bumptech.glide.load.resource.bitmap.RoundedCorners (final) under the first commit's renamed
// name a3.v_2: rounds the corners as RoundedCorners does (TransformationUtils.roundedCorners) and keys the
// cache through a RoundedCorners of the same radius.
package a3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class v_2 extends BitmapTransformation {
    private final int roundingRadius;
    private final RoundedCorners corners;

    public v_2(int roundingRadius) {
        this.roundingRadius = roundingRadius;
        this.corners = new RoundedCorners(roundingRadius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof v_2 && ((v_2) o).roundingRadius == roundingRadius;
    }

    @Override
    public int hashCode() {
        return corners.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        corners.updateDiskCacheKey(messageDigest);
    }
}
