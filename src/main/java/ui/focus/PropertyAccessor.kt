/*
 * Bound, zero-argument property reference whose get reads one of several properties chosen by
 * index, casting the bound receiver to the type that holds that property. Reflective queries such
 * as getter and returnType go through the reflected property built by computeReflected, while get
 * and invoke read the value directly. Any index outside 0 to 11 reads value from a MutableState
 * receiver.
 */
package ui.focus

import androidx.compose.runtime.MutableState
import platform.OwnerView
import reflection.PropertyGetter
import reflection.ReadableProperty
import reflection.ReflectedCallable
import reflection.ReflectedType
import state.ActionLambdaHolder
import state.FormFields
import state.ShopDeleterState

/**
 * Every constructor argument except index is passed on to the superclass in that superclass's own
 * order.
 */
class PropertyAccessor(
    flags: Int,
    val index: Int,
    owner: Class<*>,
    boundReceiver: Any?,
    name: String,
    signature: String,
) : kotlin.jvm.internal.PropertyReference0(boundReceiver, owner, name, signature, flags), ReadableProperty
{

    override fun getter(): PropertyGetter = (getReflected() as ReadableProperty).getter()

    override fun returnType(): ReflectedType = (getReflected() as ReadableProperty).returnType()

    override fun computeReflected(): ReflectedCallable = kotlin.jvm.internal.Reflection.property0(this)

    override fun get(): Any? =
        when (index) {
            0 -> (receiver as FocusController).target
            1 -> (receiver as ShopDeleterState).selectedShop
            2 -> (receiver as ShopDeleterState).isDeleting
            3 -> (receiver as FormFields).name
            4 -> (receiver as FormFields).address
            5 -> (receiver as FormFields).phone
            6 -> (receiver as ShopDeleterState).shops
            7 -> (receiver as ActionLambdaHolder).onConfirm
            8 -> (receiver as ActionLambdaHolder).onCancel
            9 -> (receiver as ActionLambdaHolder).onDismiss
            10 -> (receiver as FormFields).note
            11 -> (receiver as OwnerView).composeLayoutDirection
            else -> (receiver as MutableState<*>).value
        }

    // invoke lets the reference be called like a function and returns the same value as get.
    override fun invoke(): Any? = get()
}
