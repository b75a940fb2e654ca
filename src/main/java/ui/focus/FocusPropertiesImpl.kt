/*
 * Mutable holder of focus properties: an enabled flag, eight optional FocusRequester slots, and
 * enter and exit callbacks stored by the two setters.
 */
package ui.focus

import androidx.compose.ui.focus.FocusRequester
import handlers.FocusEventLambda
import kotlin.jvm.internal.Lambda

/** Mutable holder for focus properties. */
class FocusPropertiesImpl : FocusProperties {
    override var focusEnabled: Boolean = false

    var activeNode: FocusRequester? = null
    var previousNode: FocusRequester? = null
    var nextNode: FocusRequester? = null
    var parentNode: FocusRequester? = null
    var childNode: FocusRequester? = null
    var pendingNode: FocusRequester? = null
    var lastFocusedNode: FocusRequester? = null
    var rootNode: FocusRequester? = null

    /**
     * onEnter and onExit are plain fields, so the FocusEventLambda values passed to the setters
     * are held in Lambda-typed slots.
     */
    @JvmField
    var onEnter: Lambda<*>? = null

    @JvmField
    var onExit: Lambda<*>? = null

    override fun setOnExit(onExit: FocusEventLambda) {
        this.onExit = onExit
    }

    override fun setOnEnter(onEnter: FocusEventLambda) {
        this.onEnter = onEnter
    }
}
