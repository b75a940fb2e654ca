/*
 * Lazily builds and caches a 24dp outlined shield icon, and decides whether a callable member
 * counts as having a special property name. The icon getter checks the shared mutable field
 * shieldIcon first and fills it on the first build, so writing null to that field forces a
 * rebuild. hasSpecialPropertyName first filters by short name, then accepts listed qualified names
 * that take no parameters, and otherwise follows overridden descriptors upward for built-ins only.
 */
package accessories.dialogs

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import builtins.BuiltIns
import descriptors.CallableMemberDescriptor
import resolve.DescriptorNames
import specials.SpecialProperties

object ShieldIcons {
    @JvmField
    var shieldIcon: ImageVector? = null

    @JvmStatic
    val getShieldIcon: ImageVector
        get() {
            // Any non-null value already in the field is returned as is, including one assigned
            // from outside.
            shieldIcon?.let { return it }

            val icon = ImageVector.Builder(
                name = "Outlined.Shield",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f,
                autoMirror = false
            ).apply {
                path(
                    fill = SolidColor(Color.Black)
                ) {
                    // The outer contour starts at the top point (12,2), drops to (4,11.09), curves
                    // to the bottom tip (12,22) and up to (20,11.09).
                    moveTo(12f, 2f)
                    lineTo(4f, 5f)
                    verticalLineToRelative(6.09f)
                    curveToRelative(0f, 5.05f, 3.41f, 9.76f, 8f, 10.91f)
                    curveToRelative(4.59f, -1.15f, 8f, -5.86f, 8f, -10.91f)
                    verticalLineTo(5f)
                    lineTo(12f, 2f)
                    close()
                    // The inner contour runs from (18,11.09) to a bottom tip at (12,19.92) and a
                    // top point at (12,4.14), two units inside the outer contour.
                    moveTo(18f, 11.09f)
                    curveToRelative(0f, 4f, -2.55f, 7.7f, -6f, 8.83f)
                    curveToRelative(-3.45f, -1.13f, -6f, -4.82f, -6f, -8.83f)
                    verticalLineToRelative(-4.7f)
                    lineToRelative(6f, -2.25f)
                    lineToRelative(6f, 2.25f)
                    verticalLineTo(11.09f)
                    close()
                }
            }.build()

            shieldIcon = icon
            return icon
        }

    /**
     * True when the member has a special property name and either its qualified name is listed
     * and it takes no value parameters, or it is built in and overrides such a member.
     */
    @JvmStatic
    fun hasSpecialPropertyName(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
        if (callableMemberDescriptor.name !in SpecialProperties.shortNames) return false
        // A listed name that takes a value parameter is not accepted here and goes on to the
        // built-in check.
        if (DescriptorNames.fqNameOf(callableMemberDescriptor) in SpecialProperties.fqNames &&
            callableMemberDescriptor.valueParameters.isEmpty()
        ) return true
        if (!BuiltIns.isBuiltIn(callableMemberDescriptor)) return false
        // The recursion ends at members with no overridden descriptors, because any returns false
        // on an empty list.
        return callableMemberDescriptor.overriddenDescriptors.any { hasSpecialPropertyName(it) }
    }
}
