/*
 * Supplies a value on demand, picked by an integer kind fixed at construction: random identifier
 * strings, a flattened category list, a new BoundedQueue, companion serializers, or objects built
 * around them. Branches that construct something build a new object on every invoke, so each
 * caller gets its own instance. Several kinds give equal results; for example, kinds 13, 23 and 27
 * all return DeviceCondition's serializer, and kinds 17 and 24 build the same wrapper around
 * DealVote's serializer.
 */
package app.ui.actions;

import app.shop.DeviceCondition;
import app.shop.InvoiceType;
import pro.elde.app.features.accessories.ProductCategory;

import app.shop.ui2.BoundedQueue;

import f8.p0_2;

import java.time.format.DateTimeFormatter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import pro.elde.app.features.count.CountRecord;
import pro.elde.app.features.count.CountScreenKt;
import pro.elde.app.features.count.CountSession;
import pro.elde.app.features.network.DealVote;
import pro.elde.app.features.network.ListingFacets;
import pro.elde.app.features.network.NetworkScreensKt;

/**
 * Produces a default value or serializer; {@code kind} selects which.
 */
public final class DefaultValueFactory implements Function0 {
    public final int kind;
    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }
    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Kinds 0 and 5 make the same call with false, and kinds 4 and 6 make the same call
            // with null.
            case 0: return B0.b_2.u(false);
            case 1: return new f8.d_2(S4.g_2.a, 0);
            case 2: return new f8.d_2(S4.a_2.a, 0);
            // Kinds 3, 9 and 10 each return a new random type-4 UUID in its 36-character text
            // form, so repeated calls give different strings barring a collision.
            case 3: return java.util.UUID.randomUUID().toString();
            case 4: return B0.b_2.u(null);
            case 5: return B0.b_2.u(false);
            case 6: return B0.b_2.u(null);
            case 7: {
                java.util.ArrayList out = new java.util.ArrayList();
                // Concatenates each pair's second element in iteration order and ignores the first
                // elements; a group whose second element is empty adds nothing. For example,
                // groups holding 2 and 3 items give a 5-item list.
                for (Pair c : (Iterable<Pair>) (Iterable) ProductCategory.categoryGroups) {
                    CollectionsKt.addAll((java.util.Collection) out, (Iterable) c.getSecond());
                }
                return out;
            }
            case 8: return new f8.F_2(p0_2.a, f8.v_2.a, 1);
            case 9: return java.util.UUID.randomUUID().toString();
            case 10: return java.util.UUID.randomUUID().toString();
            case 11: return new f8.d_2(CountRecord.Missing.Companion.serializer(), 0);
            case 12: return new f8.d_2(CountRecord.Extra.Companion.serializer(), 0);
            case 13: return DeviceCondition.Companion.serializer();
            case 14: return new f8.F_2(p0_2.a, CountSession.Mark.Companion.serializer(), 1);
            case 15: return new f8.d_2(CountSession.Extra.Companion.serializer(), 0);
            case 16: {
                DateTimeFormatter formatter = pro.elde.app.features.count.CountIntents.dateFormatter;
                return unit;
            }
            case 17: return new f8.d_2(DealVote.Companion.serializer(), 0);
            case 18: return new f8.d_2(ListingFacets.StorageOption.Companion.serializer(), 0);
            case 19: return new f8.d_2(ListingFacets.ColorOption.Companion.serializer(), 0);
            case 20: return new f8.d_2(ListingFacets.ModelOption.Companion.serializer(), 0);
            case 21: return new f8.d_2(f8.K_2.a, 0);
            // Kind 22 and every kind outside 0 to 28, negatives included, build the same value.
            case 22: return new f8.d_2(p0_2.a, 0);
            case 23: return DeviceCondition.Companion.serializer();
            case 24: return new f8.d_2(DealVote.Companion.serializer(), 0);
            case 25: return new BoundedQueue();
            case 26: {
                int index = NetworkScreensKt.defaultIndex;
                return unit;
            }
            case 27: return DeviceCondition.Companion.serializer();
            case 28: return InvoiceType.Companion.serializer();
            default: return new f8.d_2(p0_2.a, 0);
        }
    }
}
