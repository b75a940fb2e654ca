package app.scan

import pro.elde.app.core.CatalogModel
import pro.elde.app.features.scan.CodeLookup

/** Okunan kod bir urune denk geldi; [lookup] ve [model] bulunamadiysa null. */
internal data class Product(
    val code: ScannedCode,
    val lookup: CodeLookup?,
    val model: CatalogModel?,
) : ScanResult
