// Name: app.launcher.ClickHandler is androidx.activity.result.ActivityResultLauncher as Java files
// name it (raw type): launch(input, options). The ActivityResultLauncher stand-in extends it, so every
// launcher is one.
package app.launcher

abstract class ClickHandler {
    abstract fun launch(input: Any?, options: Any?)
}
