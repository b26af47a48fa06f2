package app.search.state

// The rows of the feed search's list under the names its adapter uses.

/** The prompt at the end of the local results that offers to search online. */
typealias SearchOnline = ResultsFooter

/** The row left when the online search failed: it offers to retry. */
typealias OnlineError = ResultsSpacer

/** The row shown while the online search runs. */
typealias Progress = Loading
