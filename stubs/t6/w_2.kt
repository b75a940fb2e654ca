// Facade: t6.w_2 is Kotlin's KType under a short name (the files hand it to serializer(module, type)); the real type.
package t6

typealias w_2 = kotlin.reflect.KType
