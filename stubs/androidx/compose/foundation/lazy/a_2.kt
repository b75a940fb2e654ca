// Name: androidx.compose.foundation.lazy.a_2 is Compose's LazyItemScope.
package androidx.compose.foundation.lazy

typealias a_2 = LazyItemScope
