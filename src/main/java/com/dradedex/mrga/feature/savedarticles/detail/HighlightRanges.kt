package com.dradedex.mrga.feature.savedarticles.detail

import entity.Highlight

/** Where a highlight starts in the article text. */
internal val Highlight.start: Int get() = startIndex

/** Where a highlight ends in the article text (exclusive). */
internal val Highlight.end: Int get() = endIndex
