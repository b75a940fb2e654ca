// Name: foundation.ButtonScope is Compose's RowScope (the scope of a Button's content).
package foundation

typealias ButtonScope = androidx.compose.foundation.layout.RowScope
