package com.dradedex.mrga.feature.deletion

import app.blockfilter.BlockedArticleBaseDao
import entity.SavedArticleResource

// The calls of DailyJobsWorker on its DAOs, as it makes them.

/** The "tag" under which a saved article's files are kept: the link of the article they belong to. */
val SavedArticleResource.tag: String
    get() = link

/** The number of hidden (blocked) articles. */
suspend fun BlockedArticleBaseDao.countNorreLor(): Int = count()

/** Where the media's audio is: the path of its file once stored (compared with the deleted audio files). */
val com.dradedex.mrga.feature.main.PlayableMedia.path: String?
    get() = url
