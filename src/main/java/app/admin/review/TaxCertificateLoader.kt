package app.admin.review

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import pro.elde.app.features.network.admin.AdminShop

/** Vergi levhasını yükler; belge yolu yoksa görsel durumuna dokunmaz. */
suspend fun TaxCertificateLoader(
    shop: AdminShop, image: MutableState<ImageBitmap?>, loading: MutableState<Boolean>
) {
    // With no document path, image stays as it was and only loading is cleared.
    shop.taxDocPath?.let { image.value = AdminRepository.downloadTaxDocs(it) }
    loading.value = false
}
