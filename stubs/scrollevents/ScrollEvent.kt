// Stand-in for the first commit's renamed name scrollevents.ScrollEvent (used only by Kotlin files): the scroll event
// that app.scroll.RecyclerViewScrollEventObservable emits (RecyclerViewScrollPager's), so the events cast to it.
package scrollevents

typealias ScrollEvent = app.scroll.RecyclerViewScrollEvent
