/*
 * An immutable, parcelable description of one download request: the link, plus optional TagInfo
 * and FeedInfo. equals and hashCode cover all three fields, and two nulls compare equal.
 * writeToParcel writes the link, then for each optional part a 0 or 1 presence flag followed by
 * that part's own fields. DownloadInputCreator reads in exactly that order, so the two sides must
 * change together. TagInfo follows the same pattern for its type, id list and name list.
 */
package app.addurl;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadInput implements Parcelable {

    /**
     * Android reads this CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<DownloadInput> CREATOR = new DownloadInputCreator();
    public final String link;
    public final TagInfo tagInfo;
    public final FeedInfo feedInfo;

/**
 * link must be non-null, or the check throws; both optional parts may be null.
 */
public DownloadInput(String link, TagInfo tagInfo, FeedInfo feedInfo) {
        Intrinsics.checkNotNullParameter(link, "link");
        this.link = link;
        this.tagInfo = tagInfo;
        this.feedInfo = feedInfo;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadInput)) {
            return false;
        }
        DownloadInput downloadInput = (DownloadInput) other;
        if (!Intrinsics.areEqual(this.link, downloadInput.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagInfo, downloadInput.tagInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.feedInfo, downloadInput.feedInfo);
    }

    @Override
    public int hashCode() {
        int hashCode = this.link.hashCode();
        TagInfo tagInfo = this.tagInfo;
        int feedHash = 0;
        // Uses multiplier 31, with 0 for a null part. For example, a link with no tags and no feed
        // hashes to link.hashCode() * 961.
        int hashCode2 = ((hashCode * 31) + (tagInfo == null ? 0 : tagInfo.hashCode())) * 31;
        FeedInfo feedInfo = this.feedInfo;
        if (feedInfo != null) {
            feedHash = feedInfo.hashCode();
        }
        return hashCode2 + feedHash;
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("DownloadInput(link=");
        sb2.append(this.link);
        sb2.append(", tagInfo=");
        sb2.append(this.tagInfo);
        sb2.append(", feedInfo=");
        sb2.append(this.feedInfo);
        sb2.append(')');
        return sb2.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.link);
        TagInfo tagInfo = this.tagInfo;
        // Flag 0 tells the reader the part is absent; no further bytes follow for it.
        if (tagInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            tagInfo.writeToParcel(parcel, flags);
        }
        FeedInfo feedInfo = this.feedInfo;
        if (feedInfo == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            feedInfo.writeToParcel(parcel, flags);
        }
    }

/**
 * Bits of mask force an optional argument to null: bit value 2 clears tagInfo, and bit value 4
 * clears feedInfo. The add-URL click passes 4, which keeps its tags and drops the feed.
 */
public DownloadInput(String link, TagInfo tagInfo, FeedInfo feedInfo, int mask) {
        tagInfo = (mask & 2) != 0 ? null : tagInfo;
        feedInfo = (mask & 4) != 0 ? null : feedInfo;
        Intrinsics.checkNotNullParameter(link, "link");
        this.link = link;
        this.tagInfo = tagInfo;
        this.feedInfo = feedInfo;
    }

    public static class DownloadInputCreator implements Creator {
        @Override // android.os.Parcelable$Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, which matches the write order: link, tag
            // flag and TagInfo, then feed flag and FeedInfo. The two flag tests are written the
            // opposite way round but both treat 0 as absent.
            return new DownloadInput(parcel.readString(), parcel.readInt() == 0 ? null : TagInfo.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? FeedInfo.CREATOR.createFromParcel(parcel) : null);
        }

        @Override // android.os.Parcelable$Creator
        public Object[] newArray(int size) {
            return new DownloadInput[size];
        }
    }

    /**
     * Tag selection attached to a download: a type number, an optional id list and an optional
     * name list.
     */
    public static final class TagInfo implements Parcelable {

        public static final Creator<TagInfo> CREATOR = new TagInfoCreator();
        public final int type;
        public final List<Long> tagIds;
        public final List<String> tagNames;

        public static class TagInfoCreator implements Creator {
            @Override // android.os.Parcelable$Creator
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                int readInt = parcel.readInt();
                ArrayList arrayList = null;
                // The id list has its own presence flag. When it is present, a count follows and
                // then that many longs. For example, ids [7, 9] are read as 1, 2, 7, 9 after the
                // type.
                if (parcel.readInt() != 0) {
                    int readInt2 = parcel.readInt();
                    arrayList = new ArrayList(readInt2);
                    for (int i = 0; i != readInt2; i++) {
                        arrayList.add(Long.valueOf(parcel.readLong()));
                    }
                }
                // Names are read last with createStringArrayList, matching writeStringList in
                // writeToParcel; that pair carries a null list as null.
                return new TagInfo(readInt, arrayList, parcel.createStringArrayList());
            }

            @Override // android.os.Parcelable$Creator
            public Object[] newArray(int size) {
                return new TagInfo[size];
            }
        }

public TagInfo(int type, List<Long> tagIds, List<String> tagNames) {
            this.type = type;
            this.tagIds = tagIds;
            this.tagNames = tagNames;
        }

        /**
         * Bit value 2 of mask drops tagIds. In this constructor tagNames is set to null whatever
         * is passed.
         */
        public TagInfo(int type, List tagIds, List tagNames, int mask) {
            List ids = (mask & 2) != 0 ? null : tagIds;
            this.type = type;
            this.tagIds = ids;
            this.tagNames = null;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TagInfo)) {
                return false;
            }
            TagInfo tagInfo = (TagInfo) other;
            if (this.type != tagInfo.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tagIds, tagInfo.tagIds)) {
                return false;
            }
            return Intrinsics.areEqual(this.tagNames, tagInfo.tagNames);
        }

        @Override
        public int hashCode() {
            // Combines type, ids and names with multiplier 31, using 0 for a null list.
            int typeHash = this.type * 31;
            List<Long> list = this.tagIds;
            int namesHash = 0;
            int hashCode = (typeHash + (list == null ? 0 : list.hashCode())) * 31;
            List<String> list2 = this.tagNames;
            if (list2 != null) {
                namesHash = list2.hashCode();
            }
            return hashCode + namesHash;
        }

        @Override
        public String toString() {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("TagInfo(type=");
            sb2.append(this.type);
            sb2.append(", tagIds=");
            sb2.append(this.tagIds);
            sb2.append(", tagNames=");
            sb2.append(this.tagNames);
            sb2.append(')');
            return sb2.toString();
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "out");
            parcel.writeInt(this.type);
            List<Long> list = this.tagIds;
            if (list == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                // The size goes before the values so the reader knows how many longs follow.
                parcel.writeInt(list.size());
                for (Number number : list) {
                    parcel.writeLong(number.longValue());
                }
            }
            parcel.writeStringList(this.tagNames);
        }

    }

}
