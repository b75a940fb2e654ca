// Facade: graphics.SolidColor is Compose's SolidColor from a packed colour (see U0.N_2).
package graphics

class SolidColor(color: Long) : U0.N_2(color)
