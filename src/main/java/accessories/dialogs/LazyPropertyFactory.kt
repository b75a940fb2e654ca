/*
 * Wraps a descriptor and loader in a LazySoftProperty, and provides word-by-word search matching
 * on Turkish-normalized text.
 */
package accessories.dialogs

import app.shop.FormatUtils
import common.Callback
import common.DeclarationDescriptor
import common.LazySoftProperty

internal object LazyPropertyFactory {
    fun createLazySoftProperty(descriptor: DeclarationDescriptor?, loader: Callback): LazySoftProperty {
        return LazySoftProperty(descriptor, loader)
    }

    /** True when every non-blank word of [q] occurs in this text after normalization. */
    fun String.matchesAllWords(q: String): Boolean {
        val haystack = FormatUtils.normalizeTurkish(this)
        // Splitting on single spaces leaves empty pieces where spaces repeat; the filter removes
        // them.
        val words = FormatUtils.normalizeTurkish(q).split(' ')
            .filterNot { it.isBlank() }
        // A blank query matches everything. Each word only has to appear as a substring anywhere
        // in the text, in any order, so "13 ipho" matches a normalized "iphone 13".
        return words.isEmpty() || words.all { it in haystack }
    }
}
