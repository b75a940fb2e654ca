/*
 * Stores the tag code that ScanRepository finds for the value, or null when the value is null.
 */
package app.shop.ui4

import androidx.compose.runtime.MutableState
import app.scan.ScanRepository

internal class PreferenceLoader(
    private val `$value`: String?,
    private val `$normalized`: MutableState<String?>
) {
    suspend fun load() {
        `$normalized`.value = `$value`?.let { ScanRepository.findTagCode(it) }
    }
}
