package app.count.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class BannerExpiryHandler(
    private val banner: Banner,
    private val bannerState: MutableState<Banner?>,
) {
    suspend fun process() {
        // Success banners stay up 1.8 seconds and every other tone 2.6 seconds.
        delay(if (banner.tone == BannerTone.SUCCESS) 1_800L else 2_600L)
        // Only clear the banner if it has not been replaced by a newer one meanwhile.
        if (bannerState.value?.id == banner.id) bannerState.value = null
    }
}
