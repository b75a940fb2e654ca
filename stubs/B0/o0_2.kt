// Facade: B0.o0_2 is Compose's MutableLongState under a short name (the files keep resend deadlines in it); the real type.
package B0

typealias o0_2 = androidx.compose.runtime.MutableLongState
