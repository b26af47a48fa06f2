/*
 * A parcelable value holding seven text fields and an integer total duration; any of the text
 * fields may be null. equals compares every field, hashCode folds them with multiplier 31, and
 * toString prints them under the label DownloadInputFeedInfo. writeToParcel writes the seven
 * strings and then the int in declaration order. FeedInfoCreator reads them back in that same
 * order into the constructor, so any field added, removed or moved must be changed on both sides
 * at once.
 */
package app.addurl;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class FeedInfo implements Parcelable {

    /**
     * DownloadInput's creator uses this to read the feed part of a parcel.
     */
    public static final Creator<FeedInfo> CREATOR = new FeedInfoCreator();
    public final String name;
    public final String content;
    public final String description;
    public final String title;
    public final String audioUrl;
    public final String author;
    public final String coverImage;
    /**
     * The only primitive field, so it can never be null; it is written and read as an int.
     */
    public final int totalDuration;

/**
 * No checks are made here, so any text field may be null.
 */
public FeedInfo(String name, String content, String description, String title, String audioUrl, String author, String coverImage, int totalDuration) {
        this.name = name;
        this.content = content;
        this.description = description;
        this.title = title;
        this.audioUrl = audioUrl;
        this.author = author;
        this.coverImage = coverImage;
        this.totalDuration = totalDuration;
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
        if (!(other instanceof FeedInfo)) {
            return false;
        }
        FeedInfo feedInfo = (FeedInfo) other;
        if (!Intrinsics.areEqual(this.name, feedInfo.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, feedInfo.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, feedInfo.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, feedInfo.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.audioUrl, feedInfo.audioUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.author, feedInfo.author)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coverImage, feedInfo.coverImage)) {
            return false;
        }
        // The duration is compared as a primitive, while the strings above go through the
        // null-safe areEqual.
        return this.totalDuration == feedInfo.totalDuration;
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int coverHash = 0;
        // For example, with only name set and a duration of 0, the hash is name.hashCode() times
        // 31 to the seventh power. Each later null field and the zero duration add nothing before
        // the next multiplication.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.content;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.description;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.title;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.audioUrl;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.author;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.coverImage;
        if (str7 != null) {
            coverHash = str7.hashCode();
        }
        return ((hashCode6 + coverHash) * 31) + this.totalDuration;
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        // The printed label is DownloadInputFeedInfo, not the class name.
        sb2.append("DownloadInputFeedInfo(name=");
        sb2.append((Object) this.name);
        sb2.append(", content=");
        sb2.append((Object) this.content);
        sb2.append(", description=");
        sb2.append((Object) this.description);
        sb2.append(", title=");
        sb2.append((Object) this.title);
        sb2.append(", audioUrl=");
        sb2.append((Object) this.audioUrl);
        sb2.append(", author=");
        sb2.append((Object) this.author);
        sb2.append(", coverImage=");
        sb2.append((Object) this.coverImage);
        sb2.append(", totalDuration=");
        sb2.append(this.totalDuration);
        sb2.append(')');
        return sb2.toString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // writeString accepts null, so null fields survive the round trip.
        parcel.writeString(this.name);
        parcel.writeString(this.content);
        parcel.writeString(this.description);
        parcel.writeString(this.title);
        parcel.writeString(this.audioUrl);
        parcel.writeString(this.author);
        parcel.writeString(this.coverImage);
        parcel.writeInt(this.totalDuration);
    }

    public static class FeedInfoCreator implements Creator {
        @Override // android.os.Parcelable$Creator
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // These eight reads must stay in the same order as the eight writes in writeToParcel.
            return new FeedInfo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt());
        }

        @Override // android.os.Parcelable$Creator
        public Object[] newArray(int size) {
            return new FeedInfo[size];
        }
    }

}
