// Facade: Compose 1.8's Composer.shouldExecute(parametersChanged, flags), which the files of package app.ui.screens call on
// the real Composer; Compose 1.7.3 lacks it, so it is written out here (in their package, so no import is needed):
// execute unless nothing changed and the composer may skip.
package app.ui.screens

fun androidx.compose.runtime.Composer.shouldExecute(parametersChanged: Boolean, flags: Int): Boolean =
    parametersChanged || flags and 1 != 0 || !skipping
