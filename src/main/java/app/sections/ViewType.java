/*
 * Immutable value for one flat row of SectionedAdapter: the row's own number, its view type (0 for
 * group rows, 1 for child rows there) and the owning group's number. The four-argument constructor
 * lets a caller drop the group index in favour of -1, which SectionedAdapter does for group rows.
 * equals, hashCode and toString all cover the three fields.
 */
package app.sections;

/**
 * View type metadata for a single flat adapter position.
 */
public final class ViewType {

    public final int index;

    public final int type;

    public final int groupIndex;

    public ViewType(int index, int type, int groupIndex) {
        this.index = index;
        this.type = type;
        this.groupIndex = groupIndex;
    }

    // When bit 4 of defaultsMask is set, the group index falls back to -1.
    public ViewType(int index, int type, int groupIndex, int defaultsMask) {
        int resolvedGroupIndex = groupIndex;
        // Only the value 4 in the mask is tested; SectionedAdapter passes 4 for group rows, so
        // whatever groupIndex they pass becomes -1.
        if ((defaultsMask & 4) != 0) {
            resolvedGroupIndex = -1;
        }
        this.index = index;
        this.type = type;
        this.groupIndex = resolvedGroupIndex;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewType)) {
            return false;
        }
        ViewType viewType = (ViewType) obj;
        if (this.index != viewType.index) {
            return false;
        }
        if (this.type != viewType.type) {
            return false;
        }
        return this.groupIndex == viewType.groupIndex;
    }

    @Override
    public int hashCode() {
        // Uses all three fields with a multiplier of 31, so equal objects always hash alike; for
        // example index 1, type 0, group 2 gives (31 + 0) * 31 + 2 = 963.
        return (((this.index * 31) + this.type) * 31) + this.groupIndex;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ViewType(index=");
        builder.append(this.index);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", groupIndex=");
        builder.append(this.groupIndex);
        builder.append(')');
        return builder.toString();
    }
}
