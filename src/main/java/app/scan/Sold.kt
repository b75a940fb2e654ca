package app.scan

import java.time.LocalDate

import pro.elde.app.core.Device

/** Satilmis cihaz; garanti bitisi ve turu bilinmiyorsa null. */
internal data class Sold(
    val device: Device,
    val warrantyUntil: LocalDate?,
    val warrantyType: String?,
) : ScanResult
