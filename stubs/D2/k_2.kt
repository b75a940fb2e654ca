// Facade: D2.k_2 is navigation's NavigatorState under a short name (app/dispatch/ActionInvoker.kt).
package D2

typealias k_2 = androidx.navigation.NavigatorState
