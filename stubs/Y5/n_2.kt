// Facade: Y5.n_2 is Kotlin's Result under a short name, made (boxed) from a successful value. Result's
// constructor is private to the class file, so this box of its own holds the value.
package Y5

class n_2(@JvmField val value: Any?)
