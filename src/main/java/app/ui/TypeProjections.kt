package app.ui

import kotlin.reflect.KTypeProjection as DecodeFormat
import kotlin.reflect.KType as KTypeNullable
import kotlin.reflect.KVariance

/** Convenience for default projections. */
public object TypeProjections {
    /** Construct an invariant projection of the given [type]. */
    public fun invariant(type: KTypeNullable): DecodeFormat = DecodeFormat(KVariance.INVARIANT, type)
}
