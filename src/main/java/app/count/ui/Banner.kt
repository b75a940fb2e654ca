/*
 * Immutable banner message; its default id, taken from System.nanoTime(), keeps otherwise
 * identical banners distinct.
 */
package app.count.ui

data class Banner @JvmOverloads constructor(val tone: BannerTone, val title: String, val subtitle: String?, val id: Long = System.nanoTime())
