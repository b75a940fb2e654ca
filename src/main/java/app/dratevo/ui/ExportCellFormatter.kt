/*
 * Acts as one function object whose behaviour is chosen by kind: some kinds set accessibility
 * descriptions or draw, and others format semicolon-separated export cells, format report amounts,
 * build device keys or declare serial descriptor elements. Kinds 5 and 25 join a row and hand each
 * cell to kinds 4 and 26, so the row and cell rules stay in one place. Any kind above 28 reads a
 * ShopLabel's name. Every branch casts value to the type it expects, so pairing a kind with the
 * wrong value throws ClassCastException.
 */
package app.dratevo.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.unit.dp
import app.accessories.ui.PaymentMethod
import app.keys.KeyUtils
import app.reports.ui.ReportLine
import app.scan.ServiceFactory
import app.shop.DeviceCondition
import app.shop.FormatUtils
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import pro.elde.app.core.Device
import pro.elde.app.features.belrotix.ShopLabel
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * kind is fixed per instance and selects the same branch of invoke on every call.
 */
class ExportCellFormatter(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                (value as SemanticsPropertyReceiver).contentDescription = "Fotoğraf ekle"
                Unit
            }
            1 -> {
                val d = value as DrawScope
                with(d) {
                    // The radius subtracts half the 1.5dp stroke so the centred stroke stays
                    // inside the bounds: a 40px square at density 1 gives 20 - 0.75 = 19.25.
                    drawCircle(
                        color = Color(U0.r_2.c(0.9f, U0.r_2.d).toULong()),
                        radius = size.minDimension / 2 - 0.75.dp.toPx(),
                        style = Stroke(width = 1.5.dp.toPx())
                    )
                }
                Unit
            }
            2 -> {
                (value as SemanticsPropertyReceiver).contentDescription = "Fotoğraf"
                Unit
            }
            3 -> {
                (value as SemanticsPropertyReceiver).contentDescription = "Kapat"
                Unit
            }
            4 -> {
                // Cell text for semicolon-separated export; a value already written as a plain
                // ="..." text formula (no inner quote, semicolon or newline) passes through untouched.
                var token: String = value as String
                // Example: ="00123" matches and is returned as is, while ="a;b" fails on the
                // semicolon and goes through the steps below.
                if (!token.matches(Regex("=\"[^\";\n]*\""))) {
                    // Values starting with a formula character get a leading
                    // apostrophe, unless they parse as a number.
                    if (token.isNotEmpty() && token[0] in "=+-@" &&
                        token.replace(',', '.').toDoubleOrNull() == null) {
                        // Example: -5,5 becomes -5.5, parses and is left alone; -abc does not
                        // parse and becomes '-abc.
                        token = "'$token"
                    }

                    // Quoting wraps the cell and doubles inner quotes, so a"b;c becomes "a""b;c";
                    // it runs after the apostrophe step, so any apostrophe ends up inside the
                    // quotes.
                    if (';' in token || '"' in token || '\n' in token) {
                        token = "\"" + token.replace("\"", "\"\"") + "\""
                    }
                }
                token
            }
            // Each cell goes through a new kind-4 formatter; the cast lets joinToString use it as
            // a CharSequence transform, which holds because kind 4 returns a String.
            5 -> {
                (value as List<*>).joinToString(";", transform = ExportCellFormatter(4) as (Any?) -> CharSequence)
            }
            // Gives midnight of the date at UTC in epoch milliseconds, whatever the device time
            // zone: the day after the epoch gives 86400000.
            6 -> {
                (value as LocalDate).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
            }
            7 -> {
                (value as SemanticsPropertyReceiver).contentDescription = "Markaya göre ciro"
                Unit
            }
            // True only for NEW; any other condition gives false.
            8 -> {
                (value as Device).condition == DeviceCondition.NEW
            }
            // A null amount counts as 0.0.
            9 -> {
                (value as Device).amount ?: 0.0
            }
            10 -> {
                FormatUtils.formatAmount((value as ReportLine).primaryAmount)
            }
            11 -> {
                FormatUtils.formatAmount((value as ReportLine).secondaryAmount)
            }
            12 -> {
                FormatUtils.formatQuantity((value as ReportLine).quantity)
            }
            // Gives the payment label, a space and the formatted amount; pair.second must be a
            // Double or the cast throws.
            13 -> {
                val pair = value as Pair<*, *>
                val label = (pair.first as PaymentMethod).label
                label + " " + FormatUtils.formatAmount(pair.second as Double)
            }
            // Uses the pair's first value as a suffix: a first of 3 gives day-3.
            14 -> {
                "day-" + (value as Pair<*, *>).first
            }
            // Formats the same way as kinds 10 to 12.
            15 -> {
                FormatUtils.formatAmount((value as ReportLine).primaryAmount)
            }
            16 -> {
                FormatUtils.formatAmount((value as ReportLine).secondaryAmount)
            }
            17 -> {
                FormatUtils.formatQuantity((value as ReportLine).quantity)
            }
            // Kinds 18 and 19 combine the same device id with different prefixes, so the two keys
            // for one device differ.
            18 -> {
                KeyUtils.combine("u", (value as Device).id)
            }
            19 -> {
                KeyUtils.combine("t", (value as Device).id)
            }
            // Adds five elements, one named for each JSON element kind, each built from a
            // ServiceFactory with its own kind; elements get their descriptor indices in the order
            // they are added.
            20 -> {
                val k = value as ClassSerialDescriptorBuilder
                val primitive = ServiceFactory(2)
                k.element("JsonPrimitive", g8.n_2(primitive))
                val jsonNull = ServiceFactory(3)
                k.element("JsonNull", g8.n_2(jsonNull))
                val literal = ServiceFactory(4)
                k.element("JsonLiteral", g8.n_2(literal))
                val jsonObject = ServiceFactory(5)
                k.element("JsonObject", g8.n_2(jsonObject))
                val jsonArray = ServiceFactory(6)
                k.element("JsonArray", g8.n_2(jsonArray))
                Unit
            }
            21 -> {
                val entry = value as Map.Entry<*, *>
                val key = entry.key as String
                val element = entry.value
                val builder = StringBuilder()
                h8.G_2.a(key, builder)
                builder.append(':').append(element).toString()
            }
            // Declares the elements phx_ref and state, in that order.
            22 -> {
                val i = value as ClassSerialDescriptorBuilder
                i.element("phx_ref", f8.p0_2.b)
                i.element("state", kotlinx.serialization.json.c_2.serializer().descriptor)
                Unit
            }
            // Kinds 23 and 27 do nothing and return Unit.
            23 -> Unit
            24 -> {
                (value as m5.r_2).a = F5.d_2.a
                Unit
            }
            // Joins a row the same way as kind 5, but each cell goes through kind 26, which also
            // handles marked values.
            25 -> {
                (value as List<*>).joinToString(";", transform = ExportCellFormatter(26) as (Any?) -> CharSequence)
            }
            26 -> {
                var token: String = value as String
                if (token.startsWith("\u0001")) {
                    // Marked values are written as an ="digits" formula so they stay text.
                    val digits = token.drop(1).filter { it.isDigit() }
                    token = "=\"" + digits + "\""
                } else {
                    // Values starting with a formula character get a leading
                    // apostrophe, unless they parse as a number.
                    if (token.isNotEmpty() && token[0] in "=+-@" &&
                        token.replace(',', '.').toDoubleOrNull() == null) {
                        token = "'$token"
                    }
                    if (';' in token || '"' in token || '\n' in token) {
                        token = "\"" + token.replace("\"", "\"\"") + "\""
                    }
                }
                token
            }
            27 -> Unit
            28 -> {
                (value as SemanticsPropertyReceiver)[u1.r_2.h] = Unit
                Unit
            }
            else -> {
                (value as ShopLabel).name
            }
        }
    }
}
