// Name: textlayout.TextStyle is Compose's TextStyle.
package textlayout

typealias TextStyle = androidx.compose.ui.text.TextStyle
