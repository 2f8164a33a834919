/*
 * String helpers for checking emails, parsing dates by pattern with Joda-Time, and turning HTML
 * snippets into plain text.
 */
package com.garlato.navitia.sdk.engine.toolbox.extension

import android.util.Patterns

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

fun String.isEmailValid() = Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.parseDateTime(pattern: String): DateTime =
    DateTimeFormat.forPattern(pattern).parseDateTime(this)

/**
 * Line breaks become newlines before any other tags are stripped, so "a<br/>b<i>c</i>" gives
 * "a\nbc".
 */
fun String.withoutHtmlTags(): String =
    this.replace(Regex("<(br|br/|br /)>"), "\n").replace(Regex("<[^>]+>"), "")
