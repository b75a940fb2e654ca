// Facade: e0.x0_2 is Compose's WindowInsetsHolder; its companion v hands on to e0.c_2 (current()).
package e0

class x0_2 private constructor() {
    companion object {
        @JvmField val v = c_2
    }
}
