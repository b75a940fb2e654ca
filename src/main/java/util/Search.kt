package util

import app.shop.FormatUtils

/**
 * Whether [text] holds every word of [query] (a blank query matches all), both normalized by
 * FormatUtils.normalizeTurkish: the rule of accessories.dialogs.LazyPropertyFactory.matchesAllWords.
 */
fun matchesSearch(text: String, query: String): Boolean {
    val haystack = FormatUtils.normalizeTurkish(text)
    val words = FormatUtils.normalizeTurkish(query).split(' ').filterNot { it.isBlank() }
    return words.isEmpty() || words.all { it in haystack }
}
