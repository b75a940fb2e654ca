// Facade: u1.t_2 holds Compose's semantics property setters (androidx.compose.ui.semantics):
// e contentDescription, f customActions, h role, i selected.
package u1

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected

object t_2 {
    @JvmStatic fun e(receiver: SemanticsPropertyReceiver, value: String) { receiver.contentDescription = value }
    @JvmStatic fun f(receiver: SemanticsPropertyReceiver, value: List<*>) {
        // Elements that are not CustomAccessibilityAction are dropped here, while Compose's
        // customActions setter keeps the list it is given.
        receiver.customActions = value.filterIsInstance<CustomAccessibilityAction>()
    }
    @JvmStatic fun h(receiver: SemanticsPropertyReceiver, value: Int) {
        receiver.role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[value]
    }
    @JvmStatic fun i(receiver: SemanticsPropertyReceiver, value: Boolean) { receiver.selected = value }
}
