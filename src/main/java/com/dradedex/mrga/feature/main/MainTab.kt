package com.dradedex.mrga.feature.main

/** The tabs of the main screen's bottom bar, in the bar's order. */
enum class MainTab(val index: Int) {
    Feed(0), Saved(1), Search(2), Profile(3)
}

typealias Tab = MainTab
typealias NavigationTab = MainTab
typealias MainScreen = MainTab
