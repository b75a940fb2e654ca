// The first commit's colour chips of ListingForm.kt's add form, moved here unchanged; out of the build: the form takes its
// first-commit twin, app/branches/ui/ColorFilterViews.kt's ColorFilterSection ("+" for a colour outside the model's list).
package app.ui.screens

                if (colors.isNotEmpty()) {
                    OptionChips(colors, color, onSelect = { color = it })
                }
