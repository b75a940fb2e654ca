package app.ui

import types.DecodeFormat
import types.KTypeNullable
import types.KVariance

/** Convenience for default projections. */
public object TypeProjections {
    /** Construct an invariant projection of the given [type]. */
    public fun invariant(type: KTypeNullable): DecodeFormat = DecodeFormat(KVariance.INVARIANT, type)
}
