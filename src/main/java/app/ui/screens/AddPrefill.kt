package app.ui.screens

import pro.elde.app.core.CatalogModel

/**
 * Defaults give an empty prefill: blank IMEI and no tag, code, model, storage or colour.
 */
data class AddPrefill @JvmOverloads constructor(
    val imei: String = "",
    val tagPayload: String? = null,
    val tagSymbology: String? = null,
    val productCode: String? = null,
    @JvmField val model: CatalogModel? = null,
    @JvmField val storageGb: Int? = null,
    @JvmField val color: String? = null,
    // The shop label a scanned QR label stands for, chosen before the form opens.
    val labelId: String? = null,
    val labelName: String? = null,
) {
    /** The scanned product barcode that the add flow teaches the catalog (AddDeviceFlow's learn_ean). */
    val ean: String? get() = productCode
}
