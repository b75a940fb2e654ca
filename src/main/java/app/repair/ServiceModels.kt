package app.repair

// Tamirin yapıldığı yer: kendi servisimiz ya da dış servis ("location" sütunu).
enum class JobSource(val code: String, val label: String) {
    SHOP("shop", "Kendi servisimizde"),
    EXTERNAL("external", "Dış serviste"),
}

// Servis işinin durumu ("status" sütunu); kapanmış işler teslim edilmiş ya da tamir edilmeden geri verilmiştir.
enum class RepairIntakeModel(val code: String, val label: String, val message: String, val isOpen: Boolean) {
    RECEIVED("received", "Teslim alındı", "Cihaz teslim alındı", true),
    IN_REPAIR("in_repair", "Tamirde", "Tamire alındı", true),
    READY("ready", "Hazır", "Cihaz hazır", true),
    DELIVERED("delivered", "Teslim edildi", "Cihaz teslim edildi", false),
    RETURNED("returned", "Geri verildi", "Cihaz geri verildi", false);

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
