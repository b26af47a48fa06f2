/*
 * List entry for a section header, identified only by its title resource id.
 */
package app.assistant;

public final class HeaderItem extends AssistantItem {
    public final int title;

    public HeaderItem(int title) {
        super(null);
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HeaderItem)) {
            return false;
        }
        HeaderItem other = (HeaderItem) o;
        // Equal titles mean equal items, and hashCode returns the id itself to stay consistent
        // with this.
        return title == other.title;
    }

    @Override
    public int hashCode() {
        return title;
    }

    @Override
    public String toString() {
        return "Header(title=" + title + ')';
    }
}
