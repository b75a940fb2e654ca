// Name: app.compose.layout.ColumnScope is Compose's ColumnScope.
package app.compose.layout

typealias ColumnScope = androidx.compose.foundation.layout.ColumnScope
