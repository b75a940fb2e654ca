// Facade: package reflection is kotlin.reflect under other names, as ui/focus/PropertyAccessor (a bound property
// reference) reads it: ReadableProperty is a KProperty0 whose getter and return type are called as functions,
// PropertyGetter its getter, ReflectedType a KType, ReflectedCallable a KCallable.
package reflection

import kotlin.reflect.KCallable
import kotlin.reflect.KProperty0
import kotlin.reflect.KType

typealias PropertyGetter = KProperty0.Getter<*>

typealias ReflectedType = KType

typealias ReflectedCallable = KCallable<*>

interface ReadableProperty {
    fun getter(): PropertyGetter

    fun returnType(): ReflectedType
}
