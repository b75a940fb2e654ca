package app.repair

import app.compose.TextTone

// Tamirin yapıldığı yer: kendi servisimiz ya da dış servis ("location" sütunu).
enum class JobSource(val code: String, val label: String) {
    SHOP("shop", "Kendi servisimizde"),
    EXTERNAL("external", "Dış serviste"),
    ;

    /** The enum's companion as the compiled callers type it (JobSourceCompanion). */
    companion object : JobSourceCompanion
}

/** The type of JobSource's companion as the compiled callers (ShopActionRunner) name it. */
interface JobSourceCompanion

// Servis işinin durumu ("status" sütunu); kapanmış işler teslim edilmiş ya da tamir edilmeden geri verilmiştir.
enum class RepairIntakeModel(val code: String, val label: String, val message: String, val isOpen: Boolean, val tone: TextTone) {
    RECEIVED("received", "Teslim alındı", "Cihaz teslim alındı", true, TextTone.INFO),
    IN_REPAIR("in_repair", "Tamirde", "Tamire alındı", true, TextTone.WARNING),
    READY("ready", "Hazır", "Cihaz hazır", true, TextTone.SUCCESS),
    DELIVERED("delivered", "Teslim edildi", "Cihaz teslim edildi", false, TextTone.NEUTRAL),
    RETURNED("returned", "Geri verildi", "Cihaz geri verildi", false, TextTone.NEUTRAL);

    companion object {
        val all = entries.toList()
    }
}

typealias ServiceJobStatus = RepairIntakeModel

// Liste sorgularının durum kümeleri.
object ServiceStatus {
    val openValues = RepairIntakeModel.all.filter { it.isOpen }.map { it.code }
    val closedValues = RepairIntakeModel.all.filterNot { it.isOpen }.map { it.code }
    val STATUS_OPEN = openValues
}

// Servis listesinin sekmeleri: açık işler ya da kapanmış (teslim edilmiş, geri verilmiş) işler.
enum class ServiceFilter(val label: String) {
    OPEN("Açık"),
    CLOSED("Kapanan"),
}
