// Facade: u1.d_2(label, action) is Compose's CustomAccessibilityAction constructor; the files'
// action is a plain Function0 whose result is the Boolean the real action returns.
package u1

import androidx.compose.ui.semantics.CustomAccessibilityAction

fun d_2(label: String, action: () -> Any?): CustomAccessibilityAction =
    CustomAccessibilityAction(label) { action() as Boolean }
