package util

/** The Feed tab's pager adapter (one article list per category), by the name the Feed tab uses. */
typealias ViewPagerAdapterFragment = app.ui.FragmentPageAdapter
