package app.base

/** The assistants' base screen under the name the YouTube assistant imports: the app's one [app.ui.sheet.BaseActivity]. */
typealias BaseActivity = app.ui.sheet.BaseActivity
