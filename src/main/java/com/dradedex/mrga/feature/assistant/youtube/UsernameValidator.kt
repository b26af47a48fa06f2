/*
 * Accepts a username only when it is non-blank and at least six characters long.
 */
package com.dradedex.mrga.feature.assistant.youtube

val UsernameValidator: (CharSequence) -> Boolean = {
  it.isNotBlank() && it.length >= 6
}
