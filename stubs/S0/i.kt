// Name: S0.i is Compose's FocusManager (its compiled-form a(manager) is clearFocus with the default force = false;
// DispatchLambda moves focus with it by the arrow keys).
package S0

typealias i = androidx.compose.ui.focus.FocusManager
