/*
 * Fetches notifications every time the lifecycle enters RESUMED; invoke suspends until the
 * lifecycle is destroyed.
 */
package app.loading

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.notifications.NotificationRepository

class ResumedWaiter(
    private val lifecycle: Lifecycle,
) {
    suspend operator fun invoke() {
        lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            NotificationRepository.fetchNotifications()
        }
    }
}
