// Facade: B0.j1_2 is Compose's State under a short name (Java types values with it); every state that the
// files' facades make (g0_2.Box, n0_2.Box) is one, handing on to the real androidx.compose.runtime.State.
package B0

interface j1_2<T> : androidx.compose.runtime.State<T>, app.compose.state.State<T>
