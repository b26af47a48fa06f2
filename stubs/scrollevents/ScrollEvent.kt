// Stand-in for com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent under the first commit's renamed name
// scrollevents.ScrollEvent (used only by Kotlin files): the real class, so the library's events cast to it.
package scrollevents

typealias ScrollEvent = com.jakewharton.rxbinding3.recyclerview.RecyclerViewScrollEvent
