package app.actions

import androidx.compose.runtime.MutableState
import app.shop.MemberRole

/** A role segment's tap (SegmentedChoiceLambda, kind 1): makes [role] the chosen one. */
class SelectRoleAction(private val kind: Int, private val role: MemberRole, private val selection: MutableState<*>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selection as MutableState<Any?>).value = role
    }
}

/** A sign-in way's segment tap (SegmentedChoiceLambda): [code] true chooses the code, false the own account. */
class PostPurchaseActionLambda(private val code: Boolean, private val selection: MutableState<*>, private val kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (selection as MutableState<Any?>).value = code
    }
}
