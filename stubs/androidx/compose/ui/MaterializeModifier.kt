// Facade: materializeModifier(composer, modifier) as the compiled code calls it (Compose's
// Composer.materializeModifier, internal in Kotlin); hands on to materialize (see N0.a_2.c).
@file:JvmName("MaterializeModifierFacade")

package androidx.compose.ui

import androidx.compose.runtime.Composer

fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = N0.a_2.c(composer, modifier)

@JvmName("materializeModifierOf")
fun Composer.materializeModifier(modifier: Modifier): Modifier = N0.a_2.c(this, modifier)
