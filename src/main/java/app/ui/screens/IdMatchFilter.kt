package app.ui.screens

import app.dratevo.ui.LabelItem
import app.dratevo.ui.LocalImage

// Сравнивает id изображения с id label'а.
internal fun LocalImage.matchesLabelId(label: LabelItem): Boolean = id == label.id
