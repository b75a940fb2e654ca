/*
 * Returns a value chosen by a fixed integer kind each time invoke is called, which lets one class
 * act as the factory for many lazy holders and initial states. Kinds 0 and 1 look up the text
 * recognizer client and its process method by reflection and return null instead of throwing when
 * the lookup fails. Kinds 2–7, 9–15 and 20 return objects from other classes. Kinds 16, 17, 19 and
 * 21–28 pass an initial value through B0.b_2.u. Kind 8 returns a new random UUID string, kind 18
 * returns null, and any other kind returns a new M5.f_2.
 */
package app.scan;

import Z3.Z2_2;

import app.sections.Section;
import app.sorting.Collation;

import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import f8.p0_2;

import java.lang.reflect.Method;
import java.text.Collator;
import java.util.UUID;

import pro.elde.app.features.service.ServiceAPI$addPhoto$U;
import pro.elde.app.features.service.ServiceJob;
import pro.elde.app.features.settings.Export$Sale;
import pro.elde.app.features.settings.Invite;
import pro.elde.app.features.settings.TeamMember;
import pro.elde.app.features.stock.ServiceRow;

/**
 * Supplies one of several initial values, selected by {@code kind}.
 */
public final class ServiceFactory implements n6.a_2 
{
    /**
     * Set once in the constructor, so every call on the same instance takes the same branch,
     * although kind 8 still yields a different string each time.
     */
    public final int kind;
    
    public ServiceFactory(final int kind) {
        this.kind = kind;
    }
    
    @Override
    public final Object invoke() {
        int i = this.kind;
        Object fallback = null;
        switch (i) {
            case 0: {
                // Text recognizer client, resolved reflectively; null when unavailable.
                Object client;
                try {
                    TextRecognizerOptions options = TextRecognizerOptions.DEFAULT_OPTIONS;
                    // The options are read from the DEFAULT_OPTIONS field by reflection, and
                    // getClient is found by its TextRecognizerOptionsInterface parameter. If the
                    // library lacks either one, this throws and is caught below.
                    Object[] arguments = {TextRecognizerOptions.class.getField("DEFAULT_OPTIONS").get(null)};
                    Class[] parameterTypes = {TextRecognizerOptionsInterface.class};
                    client = TextRecognition.class.getMethod("getClient", parameterTypes).invoke(null, arguments);
                }
                catch (final Throwable e) {
                    // Any throwable, including a missing class or method, is turned by Z2_2.a into
                    // a value that is tested below against kotlin.Result.Failure.
                    client = Z2_2.a(e);
                }
                // A failure maps to fallback, which is null, so a caller receives either the
                // client or null and never an exception.
                return !(client instanceof kotlin.Result.Failure) ? client : fallback;
            }
            case 1: {
                // The recognizer's process method, resolved reflectively; null when unavailable.
                Object method;
                try {
                    Class[] parameterTypes = {com.google.mlkit.vision.common.InputImage.class};
                    // The lookup matches only a method named process that takes a single
                    // InputImage parameter.
                    method = TextRecognizer.class.getMethod("process", parameterTypes);
                }
                catch (final Throwable e) {
                    method = Z2_2.a(e);
                }
                // The same failure-to-null rule as kind 0 applies here, and the cast to Method
                // accepts the null.
                return (Method) (!(method instanceof kotlin.Result.Failure) ? method : fallback);
            }
            // Kinds 2 to 6 return existing static fields, so repeated calls return the same
            // object.
            case 2:
                return g8.y.b;
            case 3:
                return g8.u_2.b;
            case 4:
                return g8.s_2.b;
            case 5:
                return g8.x_2.b;
            case 6:
                return g8.g_2.b;
            case 7:
                // Kinds 7, 9, 10, 11, 12 and 20 build a new f8.d_2 on each call, wrapping a static
                // value with 0 as the second argument.
                return new f8.d_2(h5.l_2.a, 0);
            case 8:
                // Each call produces a fresh random UUID string.
                return UUID.randomUUID().toString();
            case 9: {
                ServiceAPI$addPhoto$U.Companion companion = ServiceAPI$addPhoto$U.Companion;
                // The returned value does not use the Companion that was read just before; kinds
                // 10, 11 and 20 have the same shape.
                return new f8.d_2(p0_2.a, 0);
            }
            case 10: {
                ServiceJob.Companion companion = ServiceJob.Companion;
                return new f8.d_2(p0_2.a, 0);
            }
            case 11: {
                ServiceJob.Companion companion = ServiceJob.Companion;
                return new f8.d_2(p0_2.a, 0);
            }
            case 12:
                return new f8.d_2(h5.d_2.a, 0);
            case 13: {
                Export$Sale.Companion companion = Export$Sale.Companion;
                // Kind 13 alone builds an f8.F_2, from two static values and 1.
                return new f8.F_2(p0_2.a, f8.v_2.a, 1);
            }
            case 14: {
                Invite.Companion companion = Invite.Companion;
                // Kinds 14 and 15 both return MemberRole's serializer.
                return app.shop.MemberRole.Companion.serializer();
            }
            case 15: {
                TeamMember.Companion companion = TeamMember.Companion;
                return app.shop.MemberRole.Companion.serializer();
            }
            case 16:
                // Kinds 16, 17, 19 and 21 to 28 pass their initial value through B0.b_2.u. The
                // values are TRUE for 16, Section.STOCK for 17, FALSE for 19, 24, 27 and 28, an
                // empty string for 21, and null for 22, 23, 25 and 26.
                return B0.b_2.u(Boolean.TRUE);
            case 17:
                return B0.b_2.u(Section.STOCK);
            case 18: {
                Collator collator = Collation.collator;
                // Kind 18 returns null after reading Collation.collator.
                return null;
            }
            case 19:
                return B0.b_2.u(Boolean.FALSE);
            case 20: {
                ServiceRow.Companion companion = ServiceRow.Companion;
                return new f8.d_2(p0_2.a, 0);
            }
            case 21:
                return B0.b_2.u("");
            case 22:
                return B0.b_2.u(null);
            case 23:
                return B0.b_2.u(null);
            case 24:
                return B0.b_2.u(Boolean.FALSE);
            case 25:
                return B0.b_2.u(null);
            case 26:
                return B0.b_2.u(null);
            case 27:
                return B0.b_2.u(Boolean.FALSE);
            case 28:
                return B0.b_2.u(Boolean.FALSE);
            default:
                // Any kind outside 0 to 28, including negative ones, gets a new M5.f_2.
                return new M5.f_2();
        }
    }
}
