/*
 * Two origin values; PlayerUiHelper keeps one as its origin field.
 */
package com.dradedex.mrga.feature.tts;

public enum PlayerOrigin {
  FEED_PREVIEW,
  SAVED_ARTICLE
}
