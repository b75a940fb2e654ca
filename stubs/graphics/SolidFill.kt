// Facade: graphics.SolidFill is Compose's SolidColor from a packed colour (see U0.N_2).
package graphics

class SolidFill(color: Long) : U0.N_2(color)
