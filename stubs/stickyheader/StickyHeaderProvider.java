/*
 * Stands in for the sticky-headers library that the list screens' layout managers use (package
 * "stickyheader", a variant of com.brandongogetap:stickyheaders), which no registry here serves.
 */
package stickyheader;

import java.util.List;

/** Gives the sticky-header layout managers the items of the list. */
public interface StickyHeaderProvider {
    List<?> getAdapterData();
}
