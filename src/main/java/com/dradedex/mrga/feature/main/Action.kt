package com.dradedex.mrga.feature.main

/** What the main screen opens when it is started from a notification: the tab of that name. */
enum class Action {
    Feed,
    Search,
    Saved,
    Profile,
}
