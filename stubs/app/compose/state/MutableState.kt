// Facade: app.compose.state.MutableState is Compose's MutableState under a readable name (Java types values with it);
// the values are B0.g0_2 (which extends this), handing on to androidx.compose.runtime.MutableState.
package app.compose.state

interface MutableState<T> : androidx.compose.runtime.MutableState<T>, State<T>
