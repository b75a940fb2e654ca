package app.count.ui

/** A count banner's kind: a device found, a code read again, a code outside the stock, a notice. */
enum class BannerTone { SUCCESS, REPEATED, WARNING, INFO }
