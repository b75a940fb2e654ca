/*
 * Runs one of many small actions behind a single no-argument function, chosen by the integer kind
 * and fed by two untyped operands that each branch casts to the types it needs. Most branches pass
 * the second operand to a callback held in the first, or store the first operand in the value of a
 * holder given as the second. Other branches trim a back stack, cut the path out of a URL, compute
 * a progress ratio, push navigation keys, open the dialer, copy styled text to the clipboard,
 * launch reload jobs, or build serialization descriptors and name maps. Nothing is shared between
 * calls except the two operands, and each invoke runs exactly one branch.
 */
package app.dispatch

import B0.g0_2
import B0.n0_2
import D2.f_2
import D2.k_2
import io.ktor.http.Url as L_2
import app.ui.O_2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.util.Base64
import app.repair.RefreshCatalogJob
import app.sales.ui.DayRange
import app.sales.ui.SalesReloadTask
import app.sales.ui.SalesViewModel
import app.shop.CatalogViewModel
import app.shop.ui.CartItem
import pro.elde.app.features.accessories.ProductCategory as SaleCategory
import app.shop.ui2.ActionButton
import app.shop.ui2.BoundedQueue
import app.shop.ui2.DeviceEntry
import app.shop.ui2.ModelSearchKey
import app.shop.ui2.NetworkShop
import app.shop.ui2.ShopPageKey
import app.ui.options.Option
import kotlinx.serialization.descriptors.SerialDescriptor
import n1.h0_2
import pro.elde.app.core.CatalogModel
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.network.GuarantorRow
import pro.elde.app.features.network.NetworkItem
import pro.elde.app.features.network.NetworkModelGroup
import pro.elde.app.features.network.PopularModel
import pro.elde.app.features.reports.Expense
import pro.elde.app.features.reports.StockExitRow
import pro.elde.app.features.service.ServiceJob

/**
 * The pair of kind and operands must match what the chosen branch casts to, or invoke throws
 * ClassCastException; any kind not in 0 to 28 falls to the final branch.
 */
class ActionInvoker(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * Always builds kind 0, the back-stack trim; flag is accepted but not stored or used.
     */
    constructor(state: k_2, entry: f_2, flag: Boolean) : this(0, state, entry)

    /**
     * Returns Unit for the action branches and a real value for kinds 2, 3, 9, 20, 26 and 27.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val state = first as k_2
                val popUpTo = second as f_2
                // Holding the lock on state.a means the read of the back stack and the write of
                // the trimmed list cannot interleave with another edit made under the same lock.
                synchronized(state.a) {
                    val backStack = state.b
                    val remaining = ArrayList<Any?>()
                    // Keeps every entry that comes before the popped one
                    for (entry in backStack.value as Iterable<*>) {
                        // The matched entry and everything after it are dropped; if popUpTo is not
                        // in the list, every entry is kept.
                        if (entry == popUpTo) {
                            break
                        }
                        remaining.add(entry)
                    }
                    // The trimmed copy is written back through k with null as its first argument,
                    // so the stored list is only ever replaced and never edited in place.
                    backStack.k(null, remaining)
                }
                Unit
            }
            1 -> {
                (first as E2.v_2).e(second as f_2, false)
                Unit
            }
            2 -> {
                val regex = first as Regex
                val input = second as CharSequence
                // Searches from index 0 and yields the first match, or null when the regex does
                // not match anywhere in the input.
                regex.find(input, 0)
            }
            3 -> {
                val pathSegments = first as ArrayList<*>
                val url = second as L_2
                val urlString = url.toString()
                var path = ""
                // Cuts the path out of the URL, between the host and the query or fragment
                if (!pathSegments.isEmpty()) {
                    val start = urlString.indexOf('/', url.protocol.name.length + 3)
                    if (start != -1) {
                        // The path ends at the first '?' or '#', so in the example above it is
                        // "/a/b"; with neither character present the path runs to the end of the
                        // URL.
                        val end = urlString.indexOfAny(charArrayOf('?', '#'), start, false)
                        path = if (end == -1) {
                            urlString.substring(start)
                        } else {
                            urlString.substring(start, end)
                        }
                    }
                }
                path
            }
            4 -> {
                val item = first as CartItem
                (second as g0_2<Any?>).value = item
                Unit
            }
            5 -> {
                val onSelect = first as (Product) -> Unit
                onSelect(second as Product)
                Unit
            }
            6 -> {
                val onSelect = first as (SaleCategory) -> Unit
                onSelect(second as SaleCategory)
                Unit
            }
            7 -> {
                val onSelect = first as (Any?) -> Unit
                onSelect(second)
                Unit
            }
            8 -> {
                val onSelect = first as (CatalogModel) -> Unit
                onSelect(second as CatalogModel)
                Unit
            }
            9 -> {
                val total = first as n0_2
                val done = second as n0_2
                // Guards a zero total so the result is 0 rather than NaN or infinity; with done 3
                // and total 4 the ratio is 0.75.
                if (total.g() == 0) 0.0f else done.g().toFloat() / total.g()
            }
            10 -> {
                val row = first as GuarantorRow
                (second as g0_2<Any?>).value = row
                Unit
            }
            11 -> {
                val haptics = first as c1.a_2
                val button = second as ActionButton
                // The haptic call runs before the button's own handler, so the feedback comes
                // first.
                haptics.a(9)
                button.onClick()
                Unit
            }
            12 -> {
                val queue = first as BoundedQueue
                val onDone = second as () -> Any?
                queue.popTo(0)
                onDone()
                Unit
            }
            13 -> {
                val queue = first as BoundedQueue
                val shop = (second as DeviceEntry).shop
                val page = ShopPageKey(shop, false)
                // Pushes a shop page for the entry's shop, with false as its second argument, onto
                // the end of the queue.
                queue.items.add(page)
                Unit
            }
            14 -> {
                val onSelect = first as (NetworkItem) -> Unit
                onSelect(second as NetworkItem)
                Unit
            }
            15 -> {
                val context = first as Context
                val shop = second as NetworkShop
                // runCatching swallows any failure, such as no activity able to handle the dial
                // intent, so the tap then does nothing.
                runCatching {
                    val phone = shop.phone ?: ""
                    // Only digits and '+' survive, so "+7 (900) 123" becomes "+7900123"; a null
                    // phone gives the bare "tel:" URI.
                    val digits = phone.filter { it.isDigit() || it == '+' }
                    val uri = Uri.parse("tel:$digits")
                    context.startActivity(Intent("android.intent.action.DIAL", uri))
                }
                Unit
            }
            16 -> {
                val queue = first as BoundedQueue
                val model = second as PopularModel
                // Copies id, brand, name and slug from the popular model into a group, then pushes
                // a model search for it with an empty query.
                val group = NetworkModelGroup(model.id, model.brand, model.name, model.slug)
                val search = ModelSearchKey(group, "")
                queue.items.add(search)
                Unit
            }
            17 -> {
                val text = first as String
                (second as g0_2<Any?>).value = text
                Unit
            }
            18 -> {
                val noStyles: List<Any?> = emptyList()
                val clipboard = first as h0_2
                val text = second as String
                var clipText: CharSequence = text
                val annotated = x1.g_2(text)
                val platformClipboard: ClipboardManager = (clipboard as n1.i).a
                val spanStyles = annotated.P
                // Each span style is written into an annotation so the formatting survives the clipboard
                if (!(spanStyles ?: noStyles).isEmpty()) {
                    val spannable = SpannableString(clipText)
                    val encoder = d0.a_2(1)
                    encoder.b = Parcel.obtain()
                    val styles: List<Any?> = spanStyles ?: noStyles
                    val size = styles.size
                    for (i in 0 until size) {
                        val range = styles[i] as x1.e_2<*>
                        val style = range.a as x1.D_2
                        val start = range.b
                        val end = range.c
                        // The parcel from the previous range is recycled and a fresh one obtained,
                        // so each annotation carries only its own range's style.
                        encoder.b.recycle()
                        encoder.b = Parcel.obtain()
                        val foreground = style.a
                        val background = style.l
                        val letterSpacing = style.h
                        val fontSize = style.b
                        val foregroundColor = foreground.d()
                        val unspecifiedColor = U0.r_2.h
                        // Each attribute is written only when set: a tag byte from 1 to 12 goes
                        // first, then the attribute's value, so a reader can skip the attributes
                        // that are absent.
                        if (!U0.r_2.d(foregroundColor, unspecifiedColor)) {
                            encoder.a(1.toByte())
                            val color = style.a.d()
                            encoder.b.writeLong(color)
                        }
                        val unspecifiedUnit = J1.o_2.c
                        if (!J1.o_2.a(fontSize, unspecifiedUnit)) {
                            encoder.a(2.toByte())
                            encoder.c(fontSize)
                        }
                        val fontWeight = style.c
                        if (fontWeight != null) {
                            encoder.a(3.toByte())
                            val weight = fontWeight.N
                            encoder.b.writeInt(weight)
                        }
                        val fontStyle = style.d
                        if (fontStyle != null) {
                            val value = fontStyle.a
                            encoder.a(4.toByte())
                            // Writes 1 only when the style value is exactly 1; 0 and every other
                            // value give 0.
                            encoder.a(if (value == 0 || value != 1) 0.toByte() else 1.toByte())
                        }
                        val fontSynthesis = style.e
                        if (fontSynthesis != null) {
                            val value = fontSynthesis.a
                            encoder.a(5.toByte())
                            encoder.a(
                                when (value) {
                                    0 -> 0.toByte()
                                    65535 -> 1.toByte()
                                    1 -> 2.toByte()
                                    2 -> 3.toByte()
                                    else -> 0.toByte()
                                }
                            )
                        }
                        val fontFeatureSettings = style.g
                        if (fontFeatureSettings != null) {
                            encoder.a(6.toByte())
                            encoder.b.writeString(fontFeatureSettings)
                        }
                        if (!J1.o_2.a(letterSpacing, unspecifiedUnit)) {
                            encoder.a(7.toByte())
                            encoder.c(letterSpacing)
                        }
                        val baselineShift = style.i
                        if (baselineShift != null) {
                            val multiplier = baselineShift.a
                            encoder.a(8.toByte())
                            encoder.b(multiplier)
                        }
                        val geometricTransform = style.j
                        if (geometricTransform != null) {
                            encoder.a(9.toByte())
                            encoder.b(geometricTransform.a)
                            encoder.b(geometricTransform.b)
                        }
                        if (!U0.r_2.d(background, unspecifiedColor)) {
                            encoder.a(10.toByte())
                            encoder.b.writeLong(background)
                        }
                        val textDecoration = style.m
                        if (textDecoration != null) {
                            encoder.a(11.toByte())
                            val mask = textDecoration.a
                            encoder.b.writeInt(mask)
                        }
                        val shadow = style.n
                        if (shadow != null) {
                            encoder.a(12.toByte())
                            val color = shadow.a
                            encoder.b.writeLong(color)
                            val offset = shadow.b
                            // The offset packs two floats in one long: the high 32 bits hold the
                            // first and the low 32 bits the second, written in that order.
                            encoder.b(Float.fromBits((offset shr 32).toInt()))
                            encoder.b(Float.fromBits((offset and 0xffffffffL).toInt()))
                            encoder.b(shadow.c)
                        }
                        val encoded = Base64.encodeToString(encoder.b.marshall(), 0)
                        // The marshalled bytes are Base64-encoded and attached to the text range
                        // [start, end) as an annotation keyed by the span-style name.
                        spannable.setSpan(Annotation("androidx.compose.text.SpanStyle", encoded), start, end, 33)
                    }
                    clipText = spannable
                }
                // The clip is always labelled "plain text", whether it holds the plain string or
                // the annotated spannable.
                platformClipboard.setPrimaryClip(ClipData.newPlainText("plain text", clipText))
                Unit
            }
            19 -> {
                val option = first as Option
                (second as g0_2<Any?>).value = option
                Unit
            }
            20 -> {
                val serialName = first as String
                val serializer = second as b8.e_2<*>
                // Builds a descriptor under the given serial name, with d8.c_2.c, no
                // type-parameter descriptors, and a b8.d_2 wrapping the serializer with 0.
                O_2.c(serialName, d8.c_2.c, arrayOf<SerialDescriptor>(), b8.d_2(serializer, 0))
            }
            21 -> {
                val expense = first as Expense
                (second as g0_2<Any?>).value = expense
                Unit
            }
            22 -> {
                val row = first as StockExitRow
                (second as g0_2<Any?>).value = row.entry
                Unit
            }
            23 -> {
                val row = first as ProductSaleRow
                (second as g0_2<Any?>).value = row
                Unit
            }
            24 -> {
                val range = first as DayRange?
                val onSelect = second as (DayRange) -> Unit
                // A null range is ignored and the callback is not called.
                if (range != null) {
                    onSelect(range)
                }
                Unit
            }
            25 -> {
                val scope = first as I7.x_2
                val viewModel = second as SalesViewModel
                // Starts a SalesReloadTask for the view model on the given scope; null and 3 are
                // passed through unchanged.
                I7.A_2.v(scope, null, SalesReloadTask(viewModel, null), 3)
                Unit
            }
            26 -> {
                val serializer = first as f8.z_2<*>
                val serialName = second as String
                // Reuses the serializer's existing descriptor when present; otherwise builds one
                // under serialName with one element per value, each named after that value and
                // added with false.
                var descriptor: f8.d0_2? = serializer.b
                if (descriptor == null) {
                    val values = serializer.a
                    val count = values.size
                    descriptor = f8.y(serialName, count)
                    for (value in values) {
                        descriptor.k(value.name, false)
                    }
                }
                descriptor
            }
            27 -> {
                val descriptor = first as SerialDescriptor
                val json = second as g8.d_2
                val names: MutableMap<String, Int> = LinkedHashMap()
                // h8.r_2.o runs on the json and descriptor before any names are collected.
                h8.r_2.o(json, descriptor)
                // Maps every alternative element name to the index of its element
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val annotations = descriptor.getElementAnnotations(index)
                    val jsonNames = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is g8.t_2) {
                            jsonNames.add(annotation)
                        }
                    }
                    // The element's g8.t_2 annotations are reduced by Z5.n_2.b0 to at most one;
                    // elements without one add no names.
                    val annotation = Z5.n_2.b0(jsonNames) as g8.t_2?
                    if (annotation != null) {
                        val alternatives = annotation.names
                        if (alternatives != null) {
                            for (name in alternatives) {
                                // The error wording says "enum value" when the descriptor kind
                                // equals d8.i.b and "property" otherwise.
                                val entity = if (descriptor.kind == d8.i.b) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // A name may map to only one element: if element 0 lists "id" and
                                // element 2 lists "id" as well, b8.j_2 is thrown naming both
                                // elements and the descriptor.
                                if (names.containsKey(name)) {
                                    val message = "The suggested name '" + name + "' for " + entity + " " + descriptor.getElementName(index) +
                                        " is already one of the names for " + entity + " " +
                                        descriptor.getElementName((Z5.C_2.d(name, names) as Number).toInt()) + " in " +
                                        descriptor
                                    throw b8.j_2(message)
                                }
                                names[name] = index
                            }
                        }
                    }
                }
                // An empty result comes back as emptyMap rather than the empty LinkedHashMap; a
                // non-empty map keeps its names in insertion order.
                if (names.isEmpty()) emptyMap<String, Int>() else names
            }
            28 -> {
                val scope = first as I7.x_2
                val viewModel = second as CatalogViewModel
                // Starts a RefreshCatalogJob for the catalog view model on the scope, with the
                // same null and 3 arguments as the sales reload.
                I7.A_2.v(scope, null, RefreshCatalogJob(viewModel, null), 3)
                Unit
            }
            else -> {
                // Every kind outside 0 to 28 lands here and must carry a ServiceJob callback and a
                // ServiceJob.
                val onSelect = first as (ServiceJob) -> Unit
                onSelect(second as ServiceJob)
                Unit
            }
        }
    }
}
