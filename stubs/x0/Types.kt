// Names: Material 3 types that Kotlin files name under short names (typealiases: Kotlin-only uses):
// x0.l4_2 SingleChoiceSegmentedButtonRowScope, x0.w4_2 SwipeToDismissBoxValue, x0.I1_2 and x0.q1_2
// DatePickerState (q1_2's c() is read as the selected date; I1_2 is handed to DatePicker(state)); x0.S1_2 a top bar's
// nested scroll connection (T4_2.a's R, handed to nestedScroll).
package x0

typealias l4_2 = androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
typealias w4_2 = androidx.compose.material3.SwipeToDismissBoxValue
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
typealias I1_2 = androidx.compose.material3.DatePickerState
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
typealias q1_2 = androidx.compose.material3.DatePickerState
typealias S1_2 = androidx.compose.ui.input.nestedscroll.NestedScrollConnection
