package accessories.dialogs

import android.content.Context
import app.ui.actions.UpdateController

/** UpdateGate's first-composition step as the compiled-form remember lambda (LinkAction's kind 0) runs it. */
internal object ContextActions {
    /** Starts the update controller for [context]; the true is only there for remember to keep. */
    @JvmStatic
    fun run(context: Context): Any? {
        UpdateController.init(context)
        return true
    }
}
