package ui.focus

import handlers.FocusEventLambda

/** A node's focus properties as FocusPropertiesImpl holds them: whether it takes focus, and what runs on entering and leaving. */
interface FocusProperties {
    var focusEnabled: Boolean

    fun setOnExit(onExit: FocusEventLambda)

    fun setOnEnter(onEnter: FocusEventLambda)
}
