// Facade: app.compose.state.GroupComposer is one more name of the Composer (RecomposeLambda.kt casts the composer
// argument to it); the one Composer type, B0.s_2.
package app.compose.state

typealias GroupComposer = B0.s_2
