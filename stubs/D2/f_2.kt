// Facade: D2.f_2 is navigation's NavBackStackEntry under a short name (Kotlin files name it fully qualified, as D2.f_2).
package D2

typealias f_2 = androidx.navigation.NavBackStackEntry
