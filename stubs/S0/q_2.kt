// Name: S0.q_2 is Compose's FocusRequester (S0 is the focus package; a coroutine runs q_2.b(it) once a flag
// and the state are ready, then clears the flag: the requestFocus-on-ready pattern).
package S0

typealias q_2 = androidx.compose.ui.focus.FocusRequester
