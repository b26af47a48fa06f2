/*
 * Accepts a channel id only when it is non-blank and exactly 24 characters long.
 */
package com.dradedex.mrga.feature.assistant.youtube

val ChannelIdValidator: (CharSequence) -> Boolean = {
  it.isNotBlank() && it.length == 24
}
