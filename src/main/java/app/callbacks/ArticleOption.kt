package app.callbacks

/** An option of an article's options sheet (LorveToFragment): the sheet's own `ArticleAction`. */
typealias ArticleOption = app.lorveto.ArticleAction
