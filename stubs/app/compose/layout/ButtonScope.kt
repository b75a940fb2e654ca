// Name: app.compose.layout.ButtonScope is Compose's RowScope.
package app.compose.layout

typealias ButtonScope = androidx.compose.foundation.layout.RowScope
