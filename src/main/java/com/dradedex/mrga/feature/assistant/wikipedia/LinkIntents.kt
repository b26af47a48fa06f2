package com.dradedex.mrga.feature.assistant.wikipedia

/** The intent that opens the link the way the user chose (the name R8 left at the Wikipedia assistant's call). */
internal fun app.di.LinkManagerFactoryImpl.LinkManager.y(title: String): android.content.Intent = buildOpenIntent(title)
