/*
 * Holds the alignment, size function and finite spec of a change-size animation and compares
 * instances by value. equals checks all three fields. hashCode folds them in with the 31
 * multiplier and then adds the hash of the constant true, so equal instances share a hash.
 */
package ui.compose.animation

import androidx.compose.ui.Alignment
import androidx.compose.animation.core.FiniteAnimationSpec as AnimationSpec

// Clipping is always on, so it only shows up in hashCode and toString.
class ChangeSizeParams(
    val alignment: Alignment,
    val size: Function1<*, *>,
    val animationSpec: AnimationSpec<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is ChangeSizeParams) {
            // size is a function, so two distinct lambda instances with the same behaviour are
            // unequal unless the lambda type defines equals.
            if (alignment == other.alignment && size == other.size && animationSpec == other.animationSpec) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        val alignmentHash = alignment.hashCode() * 31
        val sizeHash = (size.hashCode() + alignmentHash) * 31
        val specHash = (animationSpec.hashCode() + sizeHash) * 31
        // The clip term is the same for every instance, so it shifts the hash without ever telling
        // two instances apart.
        return true.hashCode() + specHash
    }

    override fun toString(): String {
        return "ChangeSize(alignment=" + alignment + ", size=" + size + ", animationSpec=" + animationSpec + ", clip=true)"
    }
}
