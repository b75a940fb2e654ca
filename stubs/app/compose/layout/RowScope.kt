// Name: app.compose.layout.RowScope is Compose's RowScope.
package app.compose.layout

typealias RowScope = androidx.compose.foundation.layout.RowScope
