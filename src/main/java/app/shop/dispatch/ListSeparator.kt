/*
 * Implements a two-argument function whose behavior is fixed at construction by `kind`. Each call
 * runs one small operation on its two arguments. The operations are: writing a navigation
 * controller's state into a Bundle; character lookup; steps for folding coroutine contexts; calls
 * to UI screens; key selectors for list items; serializer lookup; and a sales summary. The three
 * constructors store only `kind` and ignore their other parameters. Every branch casts the
 * arguments it reads, so a caller must pass the types that its kind expects.
 */
package app.shop.dispatch

import B0.s_2
import D2.z_2
import io.ktor.http.HttpMethod as x_2
import Y3.v5_2
import Y5.q_2
import Z3.B4_2
import Z3.r4_2
import Z3.z2_2
import Z5.C_2
import Z8.x3_2
import android.os.Bundle
import app.dratevo.ui.LabelItem
import app.sales.ui.SaleItem
import app.ui.OrdersTab
import app.ui.ProfileTab
import app.ui.QuickReplyChips
import app.ui.SharedDefaults
import app.ui.ShopNavBar
import app.ui.ShopNavHost
import app.ui.WalletHome
import app.ui.WalletOverview
import app.ui.WalletScreen
import app.util.KeyJoiner
import i8.a_2
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.ThreadContextElement
import pro.elde.app.features.network.MailboxRow
import pro.elde.app.features.network.NetworkItem
import pro.elde.app.features.network.NetworkScreen

class ListSeparator : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke; any value without its own branch, including 29 and negatives,
     * falls to the final else.
     */
    @JvmField
    val kind: Int

    constructor(marker: Char, kind: Int) {
        this.kind = kind
    }

    constructor(variant: Int, kind: Int) {
        this.kind = kind
        SharedDefaults.value
        SharedDefaults.value
    }

    constructor(variant: Int, kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Most branches read only one of p1 or p2; a wrong argument type fails with ClassCastException
     * at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Saves the controller's navigator state, back stack, saved back stack states and deep-link flag.
                val navController = p2 as z_2
                val impl = navController.b
                val savedBackStackStates = impl.m
                val backQueue = impl.f
                val backStackIds = impl.l_3
                // Stays null until some section has data to write, so a controller with nothing to
                // save returns null rather than an empty Bundle.
                var savedState: Bundle? = null
                val navigatorNames = ArrayList<String>()
                val navigatorState = z2_2.a()
                // Only navigators whose onSaveState returns non-null are written; the names list
                // records which keys exist so restoring can find them.
                for (entry in C_2.k(impl.s.a).entries) {
                    val navigatorSavedState = entry.value!!.onSaveState()
                    if (navigatorSavedState != null) {
                        navigatorNames.add(entry.key)
                        v5_2.b(navigatorState, navigatorSavedState, entry.key)
                    }
                }
                if (!navigatorNames.isEmpty()) {
                    savedState = z2_2.a()
                    v5_2.d(navigatorState, "android-support-nav:controller:navigatorState:names", navigatorNames)
                    v5_2.b(savedState, navigatorState, "android-support-nav:controller:navigatorState")
                }
                if (!backQueue.isEmpty()) {
                    if (savedState == null) {
                        savedState = z2_2.a()
                    }
                    val backStack = ArrayList<Bundle>()
                    // Each back-stack entry becomes its own Bundle with id, destination id, args
                    // and saved state, in back-queue order.
                    for (backStackEntry in backQueue) {
                        val destinationId = backStackEntry.O.O.a
                        val id = backStackEntry.S
                        val entryImpl = backStackEntry.U
                        var args = entryImpl.a()
                        val entrySavedState = z2_2.a()
                        entryImpl.h.v(entrySavedState)
                        val entryState = z2_2.a()
                        v5_2.c(entryState, "nav-entry-state:id", id)
                        entryState.putInt("nav-entry-state:destination-id", destinationId)
                        // A missing args Bundle is replaced by an empty one, so the args key is
                        // always present in every entry.
                        if (args == null) {
                            args = z2_2.a()
                        }
                        v5_2.b(entryState, args, "nav-entry-state:args")
                        v5_2.b(entryState, entrySavedState, "nav-entry-state:saved-state")
                        backStack.add(entryState)
                    }
                    savedState.putParcelableArrayList("android-support-nav:controller:backStack", backStack)
                }
                if (!backStackIds.isEmpty()) {
                    if (savedState == null) {
                        savedState = z2_2.a()
                    }
                    // Flattens the map into two parallel lists where destIds[i] pairs with ids[i];
                    // a null id is stored as "". For example, {5→"a", 7→null} becomes [5, 7] and
                    // ["a", ""].
                    val destIds = IntArray(backStackIds.size)
                    val ids = ArrayList<String>()
                    var index = 0
                    for ((destId, id) in backStackIds) {
                        destIds[index] = destId
                        ids.add(id ?: "")
                        index++
                    }
                    savedState.putIntArray("android-support-nav:controller:backStackDestIds", destIds)
                    v5_2.d(savedState, "android-support-nav:controller:backStackIds", ids)
                }
                if (!savedBackStackStates.isEmpty()) {
                    if (savedState == null) {
                        savedState = z2_2.a()
                    }
                    val stateIds = ArrayList<String>()
                    // Each id gets its own list under the prefixed key, and the id list is stored
                    // separately so restoring knows which prefixed keys to read.
                    for ((id, states) in savedBackStackStates) {
                        stateIds.add(id)
                        val stateBundles = ArrayList<Bundle>()
                        for (backStackEntryState in states) {
                            val entryState = backStackEntryState.a
                            val stateBundle = z2_2.a()
                            v5_2.c(stateBundle, "nav-entry-state:id", entryState.a)
                            stateBundle.putInt("nav-entry-state:destination-id", entryState.b)
                            var args = entryState.c
                            if (args == null) {
                                args = z2_2.a()
                            }
                            v5_2.b(stateBundle, args, "nav-entry-state:args")
                            v5_2.b(stateBundle, entryState.d, "nav-entry-state:saved-state")
                            stateBundles.add(stateBundle)
                        }
                        savedState.putParcelableArrayList("android-support-nav:controller:backStackStates:" + id, stateBundles)
                    }
                    v5_2.d(savedState, "android-support-nav:controller:backStackStates", stateIds)
                }
                // The flag is written only when it is true; an absent key reads back as false.
                if (navController.e) {
                    if (savedState == null) {
                        savedState = z2_2.a()
                    }
                    savedState.putBoolean("android-support-nav:controller:deepLinkHandled", navController.e)
                }
                return savedState
            }
            1 -> {
                // Returns the character at index p2; an index outside the text throws.
                val text = p1 as CharSequence
                return text[p2 as Int]
            }
            2 -> {
                // Indexes into the HTTP method's name string, such as 'G' at index 0 of "GET".
                val match = p1 as x_2
                return match.value[p2 as Int]
            }
            3 -> {
                // Adds the element to the context; an element with the same key replaces the
                // existing one.
                return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }
            4 -> {
                return (p1 as CoroutineContext).plus(p2 as CoroutineContext.Element)
            }
            5 -> {
                return p1 as Boolean
            }
            6 -> {
                // Works as a counting step: each call adds one to the running Int.
                return (p1 as Int) + 1
            }
            7 -> {
                val element = p2
                if (element is ThreadContextElement<*>) {
                    // The first thread-context element seen with a count of 0 is returned itself;
                    // a later one finds a non-Int accumulator, treats it as 1 and returns 2.
                    // Starting from 0 with three such elements gives element, 2, then 3. Other
                    // elements leave p1 unchanged.
                    val count = p1 as? Int ?: 1
                    return if (count == 0) element else count + 1
                }
                return p1
            }
            8 -> {
                val found = p1 as ThreadContextElement<*>?
                return found ?: p2 as? ThreadContextElement<*>
            }
            9 -> {
                return p1
            }
            10 -> {
                // The UI branches pass p1 through as the second argument and always return Unit.
                WalletScreen(B0.b_2.B(1), p1 as s_2)
                return Unit
            }
            11 -> {
                WalletOverview(B0.b_2.B(1), p1 as s_2)
                return Unit
            }
            12 -> {
                SharedDefaults.value
                SharedDefaults.value
                OrdersTab(B0.b_2.B(55), p1 as s_2)
                return Unit
            }
            13 -> {
                SharedDefaults.value
                SharedDefaults.value
                OrdersTab(B0.b_2.B(55), p1 as s_2)
                return Unit
            }
            14 -> {
                ProfileTab(B0.b_2.B(1), p1 as s_2)
                return Unit
            }
            15 -> {
                SharedDefaults.value
                SharedDefaults.value
                ShopNavHost(B0.b_2.B(55), p1 as s_2)
                return Unit
            }
            16 -> {
                ShopNavBar(B0.b_2.B(1), p1 as s_2)
                return Unit
            }
            17 -> {
                // Key selectors like this one ignore p1 and return an id from the item in p2.
                return (p2 as NetworkItem).deviceId
            }
            18 -> {
                NetworkScreen(B0.b_2.B(1), p1 as s_2)
                return Unit
            }
            19 -> {
                return (p2 as q_2).N
            }
            20 -> {
                val index = p1 as Int
                val mailboxRow = p2 as MailboxRow
                // The index keeps keys distinct when two rows share kind and itemId; for example,
                // index 3 appends "#3".
                return KeyJoiner.join(mailboxRow.kind, mailboxRow.itemId) + "#" + index
            }
            21 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                // The `!!` throws if the serializers for the type arguments come back null.
                val serializers = r4_2.f(a_2.a, types, true)!!
                return r4_2.a(clazz, serializers, x3_2(2, types))
            }
            22 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                val serializers = r4_2.f(a_2.a, types, true)!!
                val serializer = r4_2.a(clazz, serializers, x3_2(3, types))
                // A null serializer is returned as null instead of being wrapped.
                return if (serializer != null) B4_2.b(serializer) else null
            }
            23 -> {
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Builds a comma-separated list: "" plus A gives "A", then "A" plus B gives "A,
                // B".
                return if (acc.length == 0) element.toString() else "$acc, $element"
            }
            24 -> {
                // Adds the element to the accumulated context, keeping the continuation interceptor last.
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                // Removing the element's key first means an element with a matching key replaces
                // the old one. If acc held only that key, the result is the element alone.
                val removed = acc.minusKey(element.key)
                if (removed !== EmptyCoroutineContext) {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        result = c6.b_2(element, removed)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) {
                            result = c6.b_2(interceptor, result)
                        } else {
                            result = c6.b_2(interceptor, c6.b_2(element, left))
                        }
                    }
                }
                return result
            }
            25 -> {
                return (p2 as LabelItem).id
            }
            26 -> {
                // 14 * 3.0f is 42f, so p2 = 8f returns 50f.
                return 14 * 3.0f + (p2 as Float)
            }
            27 -> {
                // Counts the active rows and sums their totals.
                val rows = p2 as List<SaleItem>
                // An empty list gives zero for both values.
                val activeCount = rows.count { it.isActive() }
                val total = rows.sumOf { it.total() }
                return Pair(activeCount, total)
            }
            28 -> {
                WalletHome(B0.b_2.B(1), p1 as s_2)
                return Unit
            }
            else -> {
                QuickReplyChips(B0.b_2.B(1), p1 as s_2)
                return Unit
            }
        }
    }
}
