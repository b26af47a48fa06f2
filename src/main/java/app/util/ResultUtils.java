/*
 * Unrelated static helpers: wrapping a Status in a result object, naming status codes, checking
 * whether a named Feature is supported, recognising media-store content URIs, bounding dimensions,
 * pulling a 33-bit timestamp out of a byte packet, and rendering a Drawable into a Bitmap. Each
 * method works only on its arguments, and no state is shared between them.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.common.api.Status;

import java.util.HashSet;
import java.util.Iterator;

import features.Feature;
import features.FeatureInfo;
import parser.ByteReader;
import runtime.Intrinsics;
import status.StatusResult;
import status.StatusResultWithResolution;

public class ResultUtils {

    public static StatusResult toResult(Status status) {

        // A Status whose m field is set gets the resolution-carrying subclass, and every other
        // Status gets the plain result.
        if (status.m != null) {
            return new StatusResultWithResolution(status);
        }
        return new StatusResult(status);
    }

    public static String statusCodeToString(int statusCode) {
        switch(statusCode) {
            case -1:
                return "SUCCESS_CACHE";
            case 0:
                return "SUCCESS";
            case 2:
                return "SERVICE_VERSION_UPDATE_REQUIRED";
            case 3:
                return "SERVICE_DISABLED";
            case 4:
                return "SIGN_IN_REQUIRED";
            case 5:
                return "INVALID_ACCOUNT";
            case 6:
                return "RESOLUTION_REQUIRED";
            case 7:
                return "NETWORK_ERROR";
            case 8:
                return "INTERNAL_ERROR";
            case 9:
            case 11:
            case 12:
            // Codes 9, 11 and 12, and any code not listed, share the default message, which has
            // the numeric code appended.
            default:
                return IntConcat.concat(32, "unknown status code: ", statusCode);
            case 10:
                return "DEVELOPER_ERROR";
            case 13:
                return "ERROR";
            case 14:
                return "INTERRUPTED";
            case 15:
                return "TIMEOUT";
            case 16:
                return "CANCELED";
            case 17:
                return "API_NOT_CONNECTED";
            case 18:
                return "DEAD_CLIENT";
        }
    }

    public static boolean isFeatureEnabled(String string) {
        HashSet featureInfoHashSet = new HashSet();
        Feature[] features = Feature.values();

        Feature feature;
        // The add happens in the loop's update clause, after the body has assigned feature, so
        // every Feature value goes into the set.
        for(int index = features.length; index-- > 0; featureInfoHashSet.add(feature)) {
            feature = features[index];
        }

        HashSet featureInfoHashSet1 = new HashSet();
        Iterator iterator = featureInfoHashSet.iterator();

        // Each entry is cast to FeatureInfo and kept only if its name equals the argument. Once
        // the iterator is exhausted, no match throws, and otherwise the result is true as soon as
        // one match reports isSupported. For example, two matches where only the second is
        // supported still return true.
        while(true) {
            FeatureInfo featureInfo;
            do {
                if (!iterator.hasNext()) {
                    if (featureInfoHashSet1.isEmpty()) {
                        throw new RuntimeException(StringConcat.concat("Unknown feature ", string));
                    }

                    Iterator matchIterator = featureInfoHashSet1.iterator();

                    do {
                        if (!matchIterator.hasNext()) {
                            return false;
                        }

                        featureInfo = (FeatureInfo)matchIterator.next();
                    } while(!featureInfo.isSupported());

                    return true;
                }

                featureInfo = (FeatureInfo)iterator.next();
            } while(!featureInfo.getName().equals(string));

            featureInfoHashSet1.add(featureInfo);
        }
    }

    public static boolean isMediaStoreUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static boolean isValidDimensions(int width, int height) {
        // Integer.MIN_VALUE is rejected outright, and other sizes pass only up to 512 wide and 384
        // high, so 512x384 passes and 513x1 fails. Negative values other than MIN_VALUE are not
        // rejected.
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }

    public static long readTimestamp(ByteReader parsableByteArray, int offset, int packetId) {

        parsableByteArray.setPosition(offset);
        // Every rejection path returns the same sentinel, Long.MIN_VALUE + 1, so callers need only
        // one comparison.
        if (parsableByteArray.bytesLeft() < 5) {
            return -9223372036854775807L;
        } else {
            // Fewer than 5 bytes left means the 4-byte header plus the length byte cannot be read.
            // The header then has to have the 8388608 bit clear, bits 8 to 20 equal to packetId,
            // and the 32 bit set.
            int header = parsableByteArray.readInt();
            if ((8388608 & header) != 0) {
                return -9223372036854775807L;
            } else if (((2096896 & header) >> 8) != packetId) {
                return -9223372036854775807L;
            } else if ((header & 32) == 0) {
                return -9223372036854775807L;
            } else if (parsableByteArray.readUnsignedByte() >= 7 && parsableByteArray.bytesLeft() >= 7) {
                if ((parsableByteArray.readUnsignedByte() & 16) == 16) {
                    byte[] bytes = new byte[6];
                    System.arraycopy(parsableByteArray.data, parsableByteArray.position, bytes, 0, 6);
                    parsableByteArray.position += 6;
                    // Only bit 16 of the flags byte allows extraction. Bytes 0 to 3 each supply 8
                    // bits at shifts 25, 17, 9 and 1, and the top bit of byte 4 fills bit 0,
                    // giving a 33-bit value. The sixth copied byte is skipped but still consumed
                    // by the position advance.
                    return (255L & (long)bytes[0]) << 25 | (255L & (long)bytes[1]) << 17 | (255L & (long)bytes[2]) << 9 | (255L & (long)bytes[3]) << 1 | (255L & (long)bytes[4]) >> 7;
                } else {
                    return -9223372036854775807L;
                }
            } else {
                return -9223372036854775807L;
            }
        }
    }

    public static Bitmap drawableToBitmap(Drawable drawable, int width, int height,
                                             Bitmap.Config config, int scaleFlags) {
        // Bit 1 of scaleFlags replaces the requested width with the drawable's intrinsic width,
        // and bit 2 does the same for the height.
        int safeWidth = (scaleFlags & 1) != 0 ? drawable.getIntrinsicWidth() : width;
        int safeHeight = (scaleFlags & 2) != 0 ? drawable.getIntrinsicHeight() : height;
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // At a matching size, the drawable's own bitmap from getBitmap is returned instead of
            // a scaled one.
            if (safeWidth == bitmapDrawable.getIntrinsicWidth() && safeHeight == bitmapDrawable.getIntrinsicHeight()) {
                bitmap = bitmapDrawable.getBitmap();
                Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), safeWidth, safeHeight, true);
                Intrinsics.checkExpressionValueIsNotNull(bitmap, "Bitmap.createScaledBitma\u2026map, width, height, true)");
            }
        } else {
            Rect oldBounds = drawable.getBounds();
            int left = oldBounds.left;
            int top = oldBounds.top;
            int right = oldBounds.right;
            int bottom = oldBounds.bottom;

            // A null config falls back to ARGB_8888.
            bitmap = Bitmap.createBitmap(safeWidth, safeHeight, config != null ? config : Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, safeWidth, safeHeight);
            drawable.draw(new Canvas(bitmap));

            // Restores the bounds saved before drawing, so the caller's drawable keeps its layout
            // after being rendered at the target size.
            drawable.setBounds(left, top, right, bottom);
            Intrinsics.checkExpressionValueIsNotNull(bitmap, "bitmap");
        }

        return bitmap;
    }
}
