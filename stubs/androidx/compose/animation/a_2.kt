// Facade: androidx.compose.animation.a_2.c is Compose's EnterTransition.togetherWith(exit) (a ContentTransform).
package androidx.compose.animation

object a_2 {
    @JvmStatic fun c(enter: EnterTransition, exit: ExitTransition): ContentTransform = enter togetherWith exit
}
