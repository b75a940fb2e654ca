package app.compose.state

import collection.ObjectIntMap
import collection.ObjectMap

/**
 * Per-scope state kept for a composer: flags, anchor, block and tracked state maps.
 */
class ComposeStateHolder(var composer: ScopeOwner?) {
    var flags: Int = 0
    var listener: SlotAnchor? = null
    @JvmField
    var block: Function2<Any?, Any?, Any?>? = null
    var index: Int = 0
    var owner: ObjectIntMap? = null
    var scope: ObjectMap? = null

    /**
     * Active only with a composer and a valid anchor. A missing anchor counts as inactive.
     */
    fun isActive(): Boolean {
        val composerNonNull = composer != null
        return composerNonNull && (listener?.isValid() ?: false)
    }

    /**
     * Lets the composer handle a change for this scope; IGNORED when there is no composer.
     */
    fun applyChange(changes: Any?): InvalidationStatus {
        val comp = composer
        return comp?.invalidate(this, changes) ?: InvalidationStatus.IGNORED
    }

    /**
     * Marks the composer as having released a scope, then drops the composer and the tracked maps.
     */
    fun reset() {
        // The composer is told a scope was released before the reference is dropped. After reset,
        // applyChange returns IGNORED.
        val comp = composer
        comp?.let {
            it.hasReleasedScopes = true
        }
        composer = null
        owner = null
        scope = null
    }

    companion object {
        /**
         * Returns true when the derived value's current value is not equivalent to the one recorded in [l].
         */
        @JvmStatic
        fun isStale(j: DerivedValue, l: ObjectMap): Boolean {
            // With no policy on the derived value, structural equivalence is used. A value missing
            // from l is compared as null.
            val rule = j.policy ?: Policies.STRUCTURAL
            val invGroup = j.currentRecord()
            val scopeGroup = l.get(j)
            return !rule.equivalent(invGroup.value, scopeGroup)
        }
    }

    /**
     * Only bit 32 (0x20) of flags is set or cleared; all other bits are kept.
     */
    fun setFlag(z1: Boolean) {
        if (z1) {
            flags = flags or 32
        } else {
            flags = flags and 32.inv()
        }
    }

    fun setBlock(d: Function2<Any?, Any?, Any?>) {
        block = d
    }
}
