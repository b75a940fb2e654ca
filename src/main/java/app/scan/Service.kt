package app.scan

import pro.elde.app.features.service.ServiceJob

/** Cihaza ait servis isi. */
internal data class Service(val job: ServiceJob) : ScanResult
