package app.assistant;

/**
 * An entry of the assistant hub's list: a section header, a popular site, or a current event.
 * The constructor's argument is unused (it keeps the subclasses' {@code super(null)} calls).
 */
public abstract sealed class AssistantItem permits HeaderItem, PopularSiteItem, EventItem {
    AssistantItem(Object unused) {
    }
}
