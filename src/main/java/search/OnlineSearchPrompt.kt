package search

/** The prompt at the end of the local results that offers to search online; removed once the search runs. */
typealias OnlineSearchPrompt = app.search.state.ResultsFooter
