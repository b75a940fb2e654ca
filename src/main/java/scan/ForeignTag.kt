package scan

import app.scan.ScanResult

/** The scanned label belongs to another shop (lookup_codes kind "foreign_tag"). */
object ForeignTag : ScanResult
