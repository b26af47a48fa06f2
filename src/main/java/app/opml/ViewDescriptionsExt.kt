package app.opml

import android.widget.ImageView

/** Sets the view's content description from a string resource (the Kotlin face of [ViewDescriptions]). */
fun ImageView.setDescriptionRes(description: Int) = ViewDescriptions.setDescriptionRes(this, description)
