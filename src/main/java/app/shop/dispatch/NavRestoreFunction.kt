/*
 * Implements a one-argument function whose behavior is fixed by `kind`, and uses the stored
 * context in both branches. Kind 0 builds a navigation controller and restores it from a Bundle
 * laid out under the same keys that ListSeparator kind 0 writes. Every other kind turns a
 * NetworkItem's phone text into an action, but only for items that are not the user's own and only
 * when there are enough digits.
 */
package app.shop.dispatch

import D2.g_2
import Y3.G0_2
import Y3.r5_2
import Y3.s5_2
import android.content.Context
import android.os.Bundle
import app.count.ui.ShareOrDialAction as PhoneNumberAction
import pro.elde.app.features.network.NetworkItem

class NavRestoreFunction(@JvmField val context: Context, @JvmField val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Creates a controller and restores its back stack and deep-link flag from the saved bundle.
                val savedState = p1 as Bundle?
                val navController = G0_2.a(context)
                // The class loader is set before any parcelable list is read, because Bundle needs
                // it to unparcel app classes.
                savedState?.classLoader = navController.a.classLoader
                val impl = navController.b
                val savedBackStackStates = impl.m
                if (savedState != null) {
                    // An absent key leaves the navigator state or the back stack null rather than
                    // empty.
                    impl.d = if (savedState.containsKey("android-support-nav:controller:navigatorState")) r5_2.b("android-support-nav:controller:navigatorState", savedState) else null
                    impl.e = if (savedState.containsKey("android-support-nav:controller:backStack")) r5_2.c("android-support-nav:controller:backStack", savedState).toTypedArray() else null
                    // Cleared first so the restored entries replace any entries already held.
                    savedBackStackStates.clear()
                    // Both parallel lists must be present, and "" turns back into null; for
                    // example, [5, 7] with ["a", ""] gives 5→"a" and 7→null.
                    if (savedState.containsKey("android-support-nav:controller:backStackDestIds") && savedState.containsKey("android-support-nav:controller:backStackIds")) {
                        val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                        // If containsKey passes but the value is null, s5_2.a is called with the
                        // key and a NullPointerException is thrown.
                        if (destIds == null) {
                            s5_2.a("android-support-nav:controller:backStackDestIds")
                            throw NullPointerException()
                        }
                        val ids = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                        if (ids == null) {
                            s5_2.a("android-support-nav:controller:backStackIds")
                            throw NullPointerException()
                        }
                        var index = 0
                        for (destId in destIds) {
                            impl.l_3[destId] = if (ids[index] != "") ids[index] else null
                            index++
                        }
                    }
                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                        val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                        if (stateIds == null) {
                            s5_2.a("android-support-nav:controller:backStackStates")
                            throw NullPointerException()
                        }
                        for (id in stateIds) {
                            val bundleKey = "android-support-nav:controller:backStackStates:" + id
                            // An id whose prefixed key is absent is skipped and gets no entry.
                            if (savedState.containsKey(bundleKey)) {
                                val states = r5_2.c("android-support-nav:controller:backStackStates:" + id, savedState)
                                val backStackStates = ArrayDeque<g_2>(states.size)
                                for (state in states) {
                                    // Each saved parcelable is wrapped in order, so the deque
                                    // keeps the saved order.
                                    backStackStates.addLast(g_2(state))
                                }
                                savedBackStackStates[id] = backStackStates
                            }
                        }
                    }
                }
                if (savedState != null) {
                    val deepLinkHandled = savedState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                    // Reading with default false and then default true tells an absent key apart
                    // from a stored false. Absent gives null, which becomes false, so the flag
                    // ends true only if true was stored.
                    val restored: Boolean? = if (!deepLinkHandled && savedState.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else deepLinkHandled
                    navController.e = restored ?: false
                }
                return navController
            }
            else -> {
                // Offers an action for another user's phone number once it has at least ten digits.
                val item = p1 as NetworkItem
                var phone = item.phone
                // A null phone becomes empty, which has no digits and so yields no action.
                if (phone == null) {
                    phone = ""
                }
                val builder = StringBuilder()
                for (index in 0 until phone.length) {
                    val c = phone[index]
                    // Keeps only digits and '+'; for example, "(12) 345-678 90" becomes
                    // "1234567890".
                    if (Character.isDigit(c) || c == '+') {
                        builder.append(c)
                    }
                }
                val number = builder.toString()
                // Items that are the user's own never get an action; '+' does not count toward the
                // ten digits.
                if (!item.isMine()) {
                    var digitCount = 0
                    for (index in 0 until number.length) {
                        if (Character.isDigit(number[index])) {
                            digitCount++
                        }
                    }
                    if (digitCount >= 10) {
                        return PhoneNumberAction(1, context, number)
                    }
                }
                return null
            }
        }
    }
}
