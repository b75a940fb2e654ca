/*
 * Exposes a value parameter's declaresDefaultValue check as a singleton function object usable as
 * a predicate.
 */
package app.mapper

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor as ValueParameter

/** Function form of [ValueParameter.declaresDefaultValue]. */
object DeclaresDefaultValueRef : (ValueParameter) -> Boolean {
    override fun invoke(param: ValueParameter): Boolean {
        return param.declaresDefaultValue()
    }
}
