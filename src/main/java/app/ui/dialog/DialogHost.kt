package app.ui.dialog

import android.view.Window

/** The view that hosts a dialog's content and knows its window (EdgeToEdgeAction finds it as its view's parent). */
interface DialogHost {
    val window: Window?
}
