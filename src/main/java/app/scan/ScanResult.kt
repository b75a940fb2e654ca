package app.scan

/** What a scanned code turned out to be (Failed, NewImei, FreeTag, Searching, Product, Service, Sold, ...). */
interface ScanResult
