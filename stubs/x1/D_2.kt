// Name: x1.D_2 is Compose's SpanStyle.
package x1

typealias D_2 = androidx.compose.ui.text.SpanStyle
