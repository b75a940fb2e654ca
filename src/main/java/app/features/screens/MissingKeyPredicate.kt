package app.features.screens

import app.dispatch.PrefsScope

/** Keeps keys that the scope does not hold yet. */
class MissingKeyPredicate(val members: PrefsScope, val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Boolean {
        val key = p1 as String
        // Both branches run the same check, so kind does not change the result.
        val contains = when (kind) {
            0 -> members.keyProvider().contains(key)
            else -> members.keyProvider().contains(key)
        }
        // Returns true for keys the provider lacks, so a filter keeps only new keys.
        return !contains
    }
}
