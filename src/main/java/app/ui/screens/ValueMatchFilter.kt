package app.ui.screens

import app.dratevo.ui.LocalImage

/**
 * Matches on id alone; every other field is ignored.
 */
internal fun LocalImage.matchesValue(value: LocalImage): Boolean = id == value.id
