package app.ui

/** The initials of a name (at most two), as the lists' placeholder icons show them; see [String.getInitials]. */
fun getInitials(name: String): String = name.getInitials()
