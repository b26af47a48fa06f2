/*
 * Applies one changed display setting to the feed's shared FeedItemViewPrefs. Each instance is
 * built with an index that names the setting. accept takes the new value, copies firstAdapter's
 * current prefs with only that field replaced, and gives the same new object to firstAdapter and,
 * when present, secondAdapter. Prefs are read only from firstAdapter, so secondAdapter ends up
 * matching it even if the two had differed.
 */
package app.feed.holder;

import java.util.Set;

import runtime.Intrinsics;

import functions.Consumer;

/**
 * Value type per index: 0 is a String itemType, 1 a Boolean showActions, 2 a Boolean showContent,
 * 3 a String imageType, 4 a Double fontSize, 5 a Boolean hasPro, and 6 a Set of domains. Any other
 * index expects a Boolean showImage. A value of the wrong type fails the cast with
 * ClassCastException.
 */
public final class PrefsUpdater implements Consumer {

    public final int index;
    /**
     * Source of the current prefs and the first adapter to receive the new ones.
     */
    public final FeedItems firstAdapter;
    /**
     * May be null, in which case only firstAdapter is updated.
     */
    public final FeedItems secondAdapter;

    public PrefsUpdater(FeedItems firstAdapter, FeedItems secondAdapter, int index) {
        this.index = index;
        this.firstAdapter = firstAdapter;
        this.secondAdapter = secondAdapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object p0) {
        // Each case passes placeholders (null, false or 0.0) for the fields its mask keeps. Only
        // the field whose bit is clear comes from the event value.
        switch (this.index) {
            case 0: {
                FeedItems firstAdapter2 = this.firstAdapter;
                FeedItems secondAdapter2 = this.secondAdapter;
                String it = (String) p0;
                Intrinsics.checkNotNullParameter(firstAdapter2, "$firstAdapter");
                FeedItemViewPrefs prefs = firstAdapter2.getPrefs();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Mask 254 is 255 minus bit 1, so only itemType comes from the event. The null
                // domains and imageType placeholders are replaced from prefs before copy's null
                // checks.
                FeedItemViewPrefs newPrefs = FeedItemViewPrefs.copy(prefs,
                    it, false, null, false, false, false, null, 0.0, 254);
                firstAdapter2.setPrefs(newPrefs);
                // The same instance goes to both adapters, so their prefs are identical, not just
                // equal.
                if (secondAdapter2 != null) {
                    secondAdapter2.setPrefs(newPrefs);
                    return;
                }

                return;
            }
            case 1: {
                FeedItems firstAdapter3 = this.firstAdapter;
                FeedItems secondAdapter3 = this.secondAdapter;
                Boolean it2 = (Boolean) p0;
                Intrinsics.checkNotNullParameter(firstAdapter3, "$firstAdapter");
                FeedItemViewPrefs oldPrefs = firstAdapter3.getPrefs();
                Intrinsics.checkNotNullExpressionValue(it2, "it");
                FeedItemViewPrefs newPrefs2 = FeedItemViewPrefs.copy(oldPrefs,
                    null, it2, null, false, false, false, null, 0.0, 253);
                firstAdapter3.setPrefs(newPrefs2);
                if (secondAdapter3 != null) {
                    secondAdapter3.setPrefs(newPrefs2);
                    return;
                }

                return;
            }
            case 2: {
                FeedItems firstAdapter4 = this.firstAdapter;
                FeedItems secondAdapter4 = this.secondAdapter;
                Boolean it3 = (Boolean) p0;
                Intrinsics.checkNotNullParameter(firstAdapter4, "$firstAdapter");
                FeedItemViewPrefs oldPrefs2 = firstAdapter4.getPrefs();
                Intrinsics.checkNotNullExpressionValue(it3, "it");
                FeedItemViewPrefs newPrefs3 = FeedItemViewPrefs.copy(oldPrefs2,
                    null, false, null, false, false, it3, null, 0.0, 223);
                firstAdapter4.setPrefs(newPrefs3);
                if (secondAdapter4 != null) {
                    secondAdapter4.setPrefs(newPrefs3);
                    return;
                }

                return;
            }
            case 3: {
                FeedItems firstAdapter5 = this.firstAdapter;
                FeedItems secondAdapter5 = this.secondAdapter;
                String it4 = (String) p0;
                Intrinsics.checkNotNullParameter(firstAdapter5, "$firstAdapter");
                FeedItemViewPrefs oldPrefs3 = firstAdapter5.getPrefs();
                Intrinsics.checkNotNullExpressionValue(it4, "it");
                FeedItemViewPrefs newPrefs4 = FeedItemViewPrefs.copy(oldPrefs3,
                    null, false, null, false, false, false, it4, 0.0, 191);
                firstAdapter5.setPrefs(newPrefs4);
                if (secondAdapter5 != null) {
                    secondAdapter5.setPrefs(newPrefs4);
                    return;
                }

                return;
            }
            case 4: {
                FeedItems firstAdapter6 = this.firstAdapter;
                Double it5 = (Double) p0;
                Intrinsics.checkNotNullParameter(firstAdapter6, "$firstAdapter");
                FeedItemViewPrefs oldPrefs4 = firstAdapter6.getPrefs();
                Intrinsics.checkNotNullExpressionValue(it5, "it");
                FeedItemViewPrefs newPrefs5 = FeedItemViewPrefs.copy(oldPrefs4,
                    null, false, null, false, false, false, null, it5, 127);
                firstAdapter6.setPrefs(newPrefs5);
                if (this.secondAdapter != null) {
                    this.secondAdapter.setPrefs(newPrefs5);
                    return;
                }

                return;
            }
            case 5: {
                FeedItems firstAdapter7 = this.firstAdapter;
                Boolean it6 = (Boolean) p0;
                Intrinsics.checkNotNullParameter(firstAdapter7, "$firstAdapter");
                FeedItemViewPrefs oldPrefs5 = firstAdapter7.getPrefs();
                Intrinsics.checkNotNullExpressionValue(it6, "it");
                FeedItemViewPrefs newPrefs6 = FeedItemViewPrefs.copy(oldPrefs5,
                    null, false, null, it6, false, false, null, 0.0, 247);
                firstAdapter7.setPrefs(newPrefs6);
                if (this.secondAdapter != null) {
                    this.secondAdapter.setPrefs(newPrefs6);
                    return;
                }
                return;
            }
            case 6: {
                FeedItems firstAdapter8 = this.firstAdapter;
                Set<String> it7 = (Set<String>) p0;
                Intrinsics.checkNotNullParameter(firstAdapter8, "$firstAdapter");
                FeedItemViewPrefs oldPrefs6 = firstAdapter8.getPrefs();
                Intrinsics.checkNotNullExpressionValue(it7, "it");
                FeedItemViewPrefs newPrefs7 = FeedItemViewPrefs.copy(oldPrefs6,
                    null, false, it7, false, false, false, null, 0.0, 251);
                firstAdapter8.setPrefs(newPrefs7);
                if (this.secondAdapter != null) {
                    this.secondAdapter.setPrefs(newPrefs7);
                    return;
                }

                return;
            }
            // Reached for index 7 and any other index without a case. Mask 239 clears bit 16 and
            // sets showImage.
            default: {
                FeedItems firstAdapter9 = this.firstAdapter;
                Boolean it8 = (Boolean) p0;
                Intrinsics.checkNotNullParameter(firstAdapter9, "$firstAdapter");
                FeedItemViewPrefs oldPrefs7 = firstAdapter9.getPrefs();
                Intrinsics.checkNotNullExpressionValue(it8, "it");
                FeedItemViewPrefs newPrefs8 = FeedItemViewPrefs.copy(oldPrefs7,
                    null, false, null, false, it8, false, null, 0.0, 239);
                firstAdapter9.setPrefs(newPrefs8);
                if (this.secondAdapter != null) {
                    this.secondAdapter.setPrefs(newPrefs8);
                    return;
                }
            }
        }
    }
}
