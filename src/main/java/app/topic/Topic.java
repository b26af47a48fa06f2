/*
 * Immutable topic entry that pairs an icon and a display-name resource with the query value used
 * to build its feed address.
 */
package app.topic;

import app.ui.sheet.Keyed;

import java.util.Objects;

public final class Topic implements Keyed {
    public final int displayName;
    public final int icon;
    public final String queryValue;

    public Topic(int icon, int displayName, String queryValue) {
        super();
        this.icon = icon;
        this.displayName = displayName;
        this.queryValue = queryValue;
    }

    /**
     * Two topics with the same queryValue share a key even if their icons or names differ, while
     * equals compares all three fields.
     */
    @Override
    public Object key() {
        return this.queryValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Topic)) {
            return false;
        } else {
            Topic other = (Topic) o;
            if (icon != other.icon) {
                return false;
            } else if (displayName != other.displayName) {
                return false;
            } else {
                return Objects.equals(this.queryValue, other.queryValue);
            }
        }
    }

    @Override
    public int hashCode() {
        // For icon 1, displayName 2 and queryValue "-1": (1*31+2)*31 = 1023, plus "-1".hashCode()
        // of 1444, gives 2467.
        int result = (this.icon * 31 + this.displayName) * 31;
        return this.queryValue.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Topic(icon=");
        builder.append(icon);
        builder.append(", displayName=");
        builder.append(displayName);
        builder.append(", queryValue=");
        builder.append(this.queryValue);
        builder.append(')');
        return builder.toString();
    }
}
