/*
 * Stands in for the sticky-headers library (package "stickyheader"), which no registry here serves.
 */
package stickyheader;

/** Tells the sticky-header layout managers which items are section headers. */
public interface StickyHeaderListener {
    boolean isStickyHeader(int position);
}
