// Name: units.Density is Compose's Density.
package units

typealias Density = androidx.compose.ui.unit.Density
