// Names: Material 3 types that Kotlin files name inline under short names (x0.l4_2 is
// SingleChoiceSegmentedButtonRowScope, x0.w4_2 is SwipeToDismissBoxValue).
package x0

typealias l4_2 = androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
typealias w4_2 = androidx.compose.material3.SwipeToDismissBoxValue
