package app.branches.ui

/** Sets whether a window's status and navigation bars draw dark icons (for a light background), as EdgeToEdgeAction asks. */
abstract class SystemBarsController {
    abstract fun setLightStatusBars(light: Boolean)

    abstract fun setLightNavigationBars(light: Boolean)
}
