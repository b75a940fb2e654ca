/*
 * Suspends on AdminRepository.isAppAdmin() and writes the result into source.
 */
package app.shop.ui2

import androidx.compose.runtime.MutableState
import app.admin.review.AdminRepository

suspend fun loadFlagJob(source: MutableState<Boolean>) {
    source.value = AdminRepository.isAppAdmin()
}
