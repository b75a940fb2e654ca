/*
 * Bundles a permission's status flags with the callbacks that request it or open settings.
 */
package app.scan

internal class PermissionState(
    val granted: Boolean,
    val shouldShowRationale: Boolean,
    val permanentlyDenied: Boolean,
    val request: () -> Unit,
    val openSettings: () -> Unit,
)
