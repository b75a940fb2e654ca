// Name: x1.g_2 is Compose's AnnotatedString.
package x1

typealias g_2 = androidx.compose.ui.text.AnnotatedString
