// Facade: app.compose.state.State is Compose's State under a readable name; values are B0.j1_2.
package app.compose.state

interface State<T> : androidx.compose.runtime.State<T>
