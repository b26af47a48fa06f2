/*
 * Immutable, parcelable value holding a feed's url, name, domain, icon url, description,
 * notification flag, source type and blocked and allowed keyword lists, passed between screens as
 * an intent extra. The constructor rejects null for every field except iconUrl and description.
 * copy$default builds a modified copy field by field. equals and hashCode cover all nine fields.
 * writeToParcel and the creator share one field order, which must stay in step.
 */
package app.feed.create;

import android.os.Parcel;
import android.os.Parcelable;

import com.dradedex.mrga.store.entities.SourceType;
import kotlin.jvm.internal.Intrinsics;
import java.lang.StringBuilder;

import java.util.List;
import java.util.Objects;

public final class FeedResult implements Parcelable {
    /**
     * Creator that Android uses to rebuild instances from a parcel; assigned in the static block
     * below.
     */
    public static final Parcelable.Creator<FeedResult> CREATOR;
    /**
     * Both keyword lists are stored by reference, since the constructor assigns them without
     * copying.
     */
    public final List<String> allowedKeywords;
    public final List<String> blockedKeywords;
    public final String description;
    public final String domain;
    public final SourceType feedType;
    /**
     * Nullable, like description; every other reference field is checked non-null in the
     * constructor.
     */
    public final String iconUrl;
    public final boolean isNotifEnabled;
    public final String name;
    public final String url;

    static {
        final class FeedResultCreator implements Parcelable.Creator {
            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads fields in exactly the order writeToParcel writes them. Any nonzero int
                // becomes true, and the feed type is rebuilt by SourceType.valueOf from the
                // constant name that writeToParcel wrote.
                FeedResult result = new FeedResult(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, SourceType.valueOf(parcel.readString()), parcel.createStringArrayList(), parcel.createStringArrayList());
                return result;
            }

            @Override
            public Object[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new FeedResult[size];
            }
        }
        CREATOR = new FeedResultCreator();
    }

    /**
     * Parameter order puts blockedKeywords before allowedKeywords; createFromParcel and
     * copy$default pass them in that order.
     */
    public FeedResult(String url, String name, String domain, String iconUrl, String description, boolean isNotifEnabled, SourceType feedType, List<String> blockedKeywords, List<String> allowedKeywords) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(feedType, "feedType");
        Intrinsics.checkNotNullParameter(blockedKeywords, "blockedKeywords");
        Intrinsics.checkNotNullParameter(allowedKeywords, "allowedKeywords");
        this.url = url;
        this.name = name;
        this.domain = domain;
        this.iconUrl = iconUrl;
        this.description = description;
        this.isNotifEnabled = isNotifEnabled;
        this.feedType = feedType;
        this.blockedKeywords = blockedKeywords;
        this.allowedKeywords = allowedKeywords;
    }

    /**
     * Copies the feed; each set bit of {@code mask} keeps the source's value for that field instead of the argument.
     */
    public static FeedResult copy$default(FeedResult feedResult, String url, String name, String domain, String iconUrl, String description, boolean isNotifEnabled, SourceType sourceType, List blockedKeywords, List allowedKeywords, int mask) {
        String newUrl;
        String newName;
        String newDomain;
        String newIconUrl;
        String newDescription;
        boolean newNotifEnabled;
        SourceType newFeedType;
        List newBlockedKeywords;
        List newAllowedKeywords;
        // Bits map to fields as 1 url, 2 name, 4 domain, 8 iconUrl, 16 description, 32
        // isNotifEnabled, 64 feedType, 128 blockedKeywords and 256 allowedKeywords. For example,
        // mask 397 (1+4+8+128+256) keeps url, domain, iconUrl and both lists from the source and
        // takes the rest from the arguments.
        if ((mask & 1) != 0) {
            newUrl = feedResult.url;
        } else {
            newUrl = url;
        }
        if ((mask & 2) != 0) {
            newName = feedResult.name;
        } else {
            newName = name;
        }
        if ((mask & 4) != 0) {
            newDomain = feedResult.domain;
        } else {
            newDomain = domain;
        }
        if ((mask & 8) != 0) {
            newIconUrl = feedResult.iconUrl;
        } else {
            newIconUrl = iconUrl;
        }
        if ((mask & 16) != 0) {
            newDescription = feedResult.description;
        } else {
            newDescription = description;
        }
        if ((mask & 32) != 0) {
            newNotifEnabled = feedResult.isNotifEnabled;
        } else {
            newNotifEnabled = isNotifEnabled;
        }
        if ((mask & 64) != 0) {
            newFeedType = feedResult.feedType;
        } else {
            newFeedType = sourceType;
        }
        if ((mask & 128) != 0) {
            newBlockedKeywords = feedResult.blockedKeywords;
        } else {
            newBlockedKeywords = blockedKeywords;
        }
        if ((mask & 256) != 0) {
            newAllowedKeywords = feedResult.allowedKeywords;
        } else {
            newAllowedKeywords = allowedKeywords;
        }
        // The merged values are checked before construction, so a cleared bit paired with a null
        // argument for a required field fails here.
        Objects.requireNonNull(feedResult);
        Intrinsics.checkNotNullParameter(newUrl, "url");
        Intrinsics.checkNotNullParameter(newName, "name");
        Intrinsics.checkNotNullParameter(newDomain, "domain");
        Intrinsics.checkNotNullParameter(newFeedType, "feedType");
        Intrinsics.checkNotNullParameter(newBlockedKeywords, "blockedKeywords");
        Intrinsics.checkNotNullParameter(newAllowedKeywords, "allowedKeywords");
        return new FeedResult(newUrl, newName, newDomain, newIconUrl, newDescription, newNotifEnabled, newFeedType, newBlockedKeywords, newAllowedKeywords);
    }

    @Override
    public int describeContents() {
        // Only strings, an int and string lists are written, so no special contents such as file
        // descriptors are reported.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FeedResult)) {
            return false;
        }
        FeedResult feedResult = (FeedResult) object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so nullable
        // fields compare safely and lists compare element by element in order.
        if (!Intrinsics.areEqual(this.url, feedResult.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, feedResult.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.domain, feedResult.domain)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, feedResult.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, feedResult.description)) {
            return false;
        }
        if (this.isNotifEnabled != feedResult.isNotifEnabled) {
            return false;
        }
        // Enum constants are singletons, so an identity comparison is enough for the feed type.
        if (this.feedType != feedResult.feedType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.blockedKeywords, feedResult.blockedKeywords)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allowedKeywords, feedResult.allowedKeywords)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int iconHash;
        // The hash starts from url and folds in each later field by multiplying the running total
        // by 31 and adding the field's hash, matching the fields equals compares.
        int combined = (this.domain.hashCode() + (this.name.hashCode() + this.url.hashCode() * 31) * 31) * 31;
        String icon = this.iconUrl;
        int descriptionHash = 0;
        // A null iconUrl contributes 0, as a null description does below, so instances that equals
        // treats as equal hash alike.
        if (icon == null) {
            iconHash = 0;
        } else {
            iconHash = icon.hashCode();
        }
        int withIcon = (combined + iconHash) * 31;
        String desc = this.description;
        if (desc != null) {
            descriptionHash = desc.hashCode();
        }
        int withDescription = (withIcon + descriptionHash) * 31;
        boolean notifEnabled = this.isNotifEnabled;
        // The flag adds 1 or 0; allowedKeywords is added last without a further multiplication.
        return this.allowedKeywords.hashCode() + ((this.blockedKeywords.hashCode() + ((this.feedType.hashCode() + ((withDescription + (notifEnabled ? 1 : 0)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        // Produces text such as FeedResult(url=..., name=..., ..., allowedKeywords=[a, b]); a
        // missing icon or description appears as null.
        StringBuilder builder = new StringBuilder("FeedResult(url=");
        builder.append(this.url);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", domain=");
        builder.append(this.domain);
        builder.append(", iconUrl=");
        builder.append((Object) this.iconUrl);
        builder.append(", description=");
        builder.append((Object) this.description);
        builder.append(", isNotifEnabled=");
        builder.append(this.isNotifEnabled);
        builder.append(", feedType=");
        builder.append(this.feedType);
        builder.append(", blockedKeywords=");
        builder.append(this.blockedKeywords);
        builder.append(", allowedKeywords=");
        return builder.append(this.allowedKeywords).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Any change to this write order must be mirrored in createFromParcel, or fields will be
        // read into the wrong slots.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.url);
        parcel.writeString(this.name);
        parcel.writeString(this.domain);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.description);
        // The boolean is written as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(this.isNotifEnabled ? 1 : 0);
        // Written as the constant name and read back with SourceType.valueOf, so the text must
        // match an existing constant.
        parcel.writeString(this.feedType.name());
        parcel.writeStringList(this.blockedKeywords);
        parcel.writeStringList(this.allowedKeywords);
    }
}
