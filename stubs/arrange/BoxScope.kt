// Name: arrange.BoxScope is Compose's BoxScope.
package arrange

typealias BoxScope = androidx.compose.foundation.layout.BoxScope
