// Name: a0.X_2 is Compose's FlingBehavior under a short name (a lazy list's flingBehavior).
package a0

typealias X_2 = androidx.compose.foundation.gestures.FlingBehavior
