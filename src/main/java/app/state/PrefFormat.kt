package app.state

/** A pair of account flags as FlagPair passes them on: premium, and seller. */
open class PrefFormat(@JvmField val premium: Boolean, @JvmField val seller: Boolean)
