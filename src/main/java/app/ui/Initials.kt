@file:JvmName("Initials")

package app.ui

/** The initials of [name] (see [String.getInitials]), for the letter avatar of a feed without an icon. */
fun getInitials(name: String): String = name.getInitials()

/** The initials of this name (the feed lists' name for [String.getInitials]). */
val String.initials: String
    @JvmName("initialsOf") get() = this.getInitials()
