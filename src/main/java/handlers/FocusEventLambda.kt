package handlers

import kotlin.jvm.internal.Lambda

/** What a node runs as focus enters or leaves it (ui.focus.FocusProperties' onEnter and onExit): a one-argument lambda. */
abstract class FocusEventLambda : Lambda<Unit>(1)
