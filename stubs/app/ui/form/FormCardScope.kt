// Name: app.ui.form.FormCardScope is the scope of a form card's content (app.ui.FormCard's ColumnScope), Compose's
// ColumnScope under another name.
package app.ui.form

typealias FormCardScope = androidx.compose.foundation.layout.ColumnScope
