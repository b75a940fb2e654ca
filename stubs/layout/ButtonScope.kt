// Name: layout.ButtonScope is Compose's RowScope (the scope of a Button's content).
package layout

typealias ButtonScope = androidx.compose.foundation.layout.RowScope
