// Name: androidx.compose.foundation.layout.b_2 is Compose's BoxScope under a short name.
package androidx.compose.foundation.layout

typealias b_2 = BoxScope
