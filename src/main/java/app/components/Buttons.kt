package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.dratevo.ui.LabeledButton

// The buttons' file as the first commit's compiled callers name it (ButtonsKt; ActionHandler's kind 2).

/** A large tile button with [icon] over [label] ([LabeledButton], the photo picker's camera and gallery tiles). */
@Composable
fun labeledButton(label: String, icon: ImageVector, modifier: Modifier, onClick: () -> Unit) = LabeledButton(label, icon, modifier, onClick)
