package app.ui.sheet;

/**
 * An item of a list that has a stable key (used to tell items apart when a list changes).
 */
public interface Keyed {
    Object key();
}
