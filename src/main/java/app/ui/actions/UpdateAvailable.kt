/*
 * Update state that carries the manifest of an available update.
 */
package app.ui.actions

import pro.elde.app.core.update.UpdateManifest

data class UpdateAvailable(val manifest: UpdateManifest) : UpdateState {
    override fun toString(): String = "Available(manifest=$manifest)"
}
