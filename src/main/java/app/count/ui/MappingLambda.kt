/*
 * One function object whose caseIndex, fixed at construction, chooses what each call does. Each
 * branch casts the argument to the type that branch expects. It then returns a string key, a raw
 * id, a label, a serializer, null or Unit, or it changes the argument, such as properties on a
 * SemanticsPropertyReceiver or a field. The casts are not checked against caseIndex, so an
 * argument of the wrong type throws ClassCastException. Any index from 0 to 28 that no branch
 * names, and any index outside that range, goes to the else branch.
 */
package app.count.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.shop.ui2.ActionButton
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import pro.elde.app.core.Device
import pro.elde.app.features.count.CountSession
import pro.elde.app.features.network.DealRow
import pro.elde.app.features.network.GuarantorCandidate
import pro.elde.app.features.network.NetworkBuyer
import pro.elde.app.features.network.NetworkDirectoryShop
import pro.elde.app.features.network.NetworkItem
import pro.elde.app.features.network.NetworkModelGroup
import pro.elde.app.features.network.StaleDevice
import pro.elde.app.features.network.admin.AdminShop
import kotlin.reflect.KClass

class MappingLambda(
    val caseIndex: Int,
) : (Any?) -> Any? {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            // The one-letter prefixes keep keys from different row kinds apart even when ids
            // match. A Device with id 7 gives "f7", and a DealRow with dealId 7 gives "v7", "m7",
            // "a7" or "d7" depending on the case.
            0 -> return "f${(p1 as Device).id}"
            // Extras use the "e" prefix on their code, so code "X1" becomes "eX1".
            1 -> return "e${(p1 as CountSession.Extra).code}"
            // Returns the Int argument unchanged; any other type fails the cast.
            2 -> return p1 as Int
            // Cases 3, 4, 11, 14 and 15 ignore the argument and return Unit.
            3 -> return Unit
            4 -> return Unit
            5 -> return "v${(p1 as DealRow).dealId}"
            6 -> return "m${(p1 as DealRow).dealId}"
            7 -> return "a${(p1 as DealRow).dealId}"
            // Unlike the DealRow keys, shop ids here and in cases 17, 18, 23 and 26 are returned
            // as they are, with no prefix.
            8 -> return (p1 as GuarantorCandidate).shopId
            9 -> {
                val item = p1 as NetworkItem
                // With shopId 12, blank formatSpecs and condition label "L", the result is "• 12
                // (L)". Non-blank specs "S" are inserted after one space, giving "• 12 S (L)".
                return "• ${item.shopId}${if (item.formatSpecs.isBlank()) "" else " ${item.formatSpecs}"} (${item.condition.label})"
            }
            10 -> return (p1 as ActionButton).title
            11 -> return Unit
            12 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                // Cases 12 and 13 make the same assignment on the receiver and both return Unit.
                receiver[u1.r_2.h] = Unit
                return Unit
            }
            13 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver[u1.r_2.h] = Unit
                return Unit
            }
            14 -> return Unit
            15 -> return Unit
            16 -> {
                u1.t_2.e(p1 as SemanticsPropertyReceiver, "Yeni")
                return Unit
            }
            17 -> return (p1 as NetworkBuyer).id
            18 -> return (p1 as StaleDevice).id
            // The argument is ignored and null is returned, not Unit.
            19 -> return null
            20 -> return "d${(p1 as DealRow).dealId}"
            21 -> {
                u1.t_2.h(p1 as SemanticsPropertyReceiver, 0)
                return Unit
            }
            // The model key is used as it is after the "m" prefix; modelKey "x" gives "mx".
            22 -> return "m${(p1 as NetworkModelGroup).modelKey}"
            23 -> return (p1 as NetworkDirectoryShop).shopId
            24 -> {
                (p1 as m5.r_2).a = F5.d_2.a
                return Unit
            }
            25 -> {
                (p1 as m5.r_2).a = F5.d_2.a
                return Unit
            }
            26 -> return (p1 as AdminShop).shopId
            27 -> {
                val kClass = p1 as KClass<*>
                // Interfaces without a generated serializer fall back to a polymorphic one
                return kClass.serializerOrNull()
                    ?: if (f8.b0_2.h(kClass)) PolymorphicSerializer(kClass) else null
            }
            28 -> {
                val kClass = p1 as KClass<*>
                val serializer = kClass.serializerOrNull()
                    ?: if (f8.b0_2.h(kClass)) PolymorphicSerializer(kClass) else null
                // The lookup is the same as in case 27, but a found serializer is wrapped so that
                // it also accepts null. If none is found, null is returned, not a nullable
                // serializer.
                return serializer?.nullable
            }
            else -> {
                // This branch requires a SemanticsPropertyReceiver, so any unmatched index called
                // with another type throws.
                u1.t_2.e(p1 as SemanticsPropertyReceiver, "Foto\u011fraf\u0131 sil")
                return Unit
            }
        }
    }
}
