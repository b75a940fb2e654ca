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
    /** The compiled form's call with its defaults mask (DeviceActionThunk): a null IMEI, or bit 0 set, takes the blank default. */
    constructor(imei: String?, tagPayload: String?, tagSymbology: String?, productCode: String?, model: CatalogModel?, storageGb: Int?, color: String?, mask: Int) :
        this(if (mask and 1 != 0) "" else imei ?: "", tagPayload, tagSymbology, productCode, model, storageGb, color)

    /** The scanned product barcode that the add flow teaches the catalog (AddDeviceFlow's learn_ean). */
    val ean: String? get() = productCode
}
