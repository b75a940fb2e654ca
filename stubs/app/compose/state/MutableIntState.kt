// Facade: app.compose.state.MutableIntState is Compose's MutableIntState under a readable name (Java types values with
// it); the values are B0.n0_2 (which extends this), handing on to androidx.compose.runtime.MutableIntState.
package app.compose.state

interface MutableIntState : androidx.compose.runtime.MutableIntState
