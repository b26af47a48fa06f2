// Stand-in for com.bumptech.glide.load.resource.bitmap.RoundedCorners (final) under the first commit's renamed
// name transform.RoundedCorners: rounds the corners as RoundedCorners does (TransformationUtils.roundedCorners)
// and keys the cache through a RoundedCorners of the same radius.
package transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public final class RoundedCorners extends BitmapTransformation {
    private final int roundingRadius;
    private final com.bumptech.glide.load.resource.bitmap.RoundedCorners corners;

    public RoundedCorners(int roundingRadius) {
        this.roundingRadius = roundingRadius;
        this.corners = new com.bumptech.glide.load.resource.bitmap.RoundedCorners(roundingRadius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, roundingRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCorners && ((RoundedCorners) o).roundingRadius == roundingRadius;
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
