package app.ui.screens

import app.dratevo.ui.LocalImage

/**
 * Matches on id alone; every other field is ignored.
 */
internal fun LocalImage.matchesValue(value: LocalImage): Boolean = id == value.id

/**
 * The filter that takes an uploaded photo off the section's pending list (app/dratevo/ui/DeviceUploadCoroutine.kt,
 * kind 1): the same photo, by [matchesValue].
 */
class ValueMatchFilter(private val value: LocalImage, @JvmField val kind: Int) : (LocalImage) -> Boolean {
    override fun invoke(item: LocalImage): Boolean = item.matchesValue(value)
}
