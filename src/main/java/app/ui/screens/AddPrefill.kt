package app.ui.screens

import pro.elde.app.core.CatalogModel

/**
 * Defaults give an empty prefill: blank IMEI and no tag, code, model, storage or colour.
 */
data class AddPrefill(
    val imei: String = "",
    val tagPayload: String? = null,
    val tagSymbology: String? = null,
    val productCode: String? = null,
    val model: CatalogModel? = null,
    val storageGb: Int? = null,
    val color: String? = null,
)
