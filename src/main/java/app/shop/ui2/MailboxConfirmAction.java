/*
 * Confirms a mailbox row in one of two ways, chosen by which constructor built the object. One way
 * sends a reply for the row; the other submits a deal vote for it. Both paths clear stateA, wrap
 * the chosen suspend operation in a Function1 that takes a continuation, and pass it with the
 * captured states, scope, view model, callback, shop and two strings to
 * NetworkScreenKt.launchAction. Each path also passes its own status text. Nothing here runs the
 * operation directly.
 */
package app.shop.ui2;

import androidx.compose.runtime.MutableState;
import app.function.Callback;
import app.lazy.UnitValue;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import java.time.format.DateTimeFormatter;
import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.network.MailboxRow;
import pro.elde.app.features.network.NetworkScreenKt;

public final class MailboxConfirmAction implements Callback {
    /**
     * Set only by the constructors: 1 by the overload that takes shop second, 0 by the overload
     * that takes mailboxRow second. Since the field is final, no other value can occur.
     */
    public final int caseIndex ;
    public final MutableState stateA;
    public final Shop shop ;
    public final MailboxRow mailboxRow;
    public final MutableState stateB;
    public final CoroutineScope scope;
    public final ShopViewModel gateway;
    public final MutableState stateC;
    public final   Callback  callback;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final String title;
    public final String subtitle;
    public final MutableState stateG;
    public final MutableState stateH;
    public final MutableState stateI;

    /**
     * Takes shop as the second argument and fixes caseIndex to 1, so invoke takes the default
     * branch and submits a deal vote.
     */
    public MailboxConfirmAction(MutableState stateA, Shop shop, MailboxRow mailboxRow,
                                MutableState stateB, CoroutineScope scope, ShopViewModel gateway,
                                MutableState stateC, Callback onDone, MutableState stateD,
                                MutableState stateE, MutableState stateF, String title,
                                String subtitle, MutableState stateG, MutableState stateH,
                                MutableState i)
                                {
        caseIndex = 1;

        this.stateA = stateA;
        this.shop = shop;
        this.mailboxRow = mailboxRow;
        this.stateB = stateB;
        this.scope = scope;
        this.gateway = gateway;
        this.stateC = stateC;
        this.callback = onDone;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.title = title;
        this.subtitle = subtitle;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = i;

    }

    /**
     * Takes mailboxRow second and shop tenth, and fixes caseIndex to 0, so invoke sends a mailbox
     * reply. The two overloads differ only in parameter order. Passing the same values in the
     * other order therefore selects the other behaviour.
     */
    public MailboxConfirmAction(MutableState mutableState, MailboxRow mailboxRow, MutableState mutableState2, CoroutineScope coroutineScope, ShopViewModel shopViewModel,
            MutableState mutableState3, Callback callback, MutableState mutableState4, MutableState mutableState5, Shop shop, MutableState mutableState6, String str, String str2, MutableState  mutableState7,
     MutableState mutableState8, MutableState mutableState9) {
            this.caseIndex = 0;

        this.stateA = mutableState;
        this.mailboxRow = mailboxRow;
        this.stateB = mutableState2;
        this.scope = coroutineScope;
        this.gateway = shopViewModel;
        this.stateC = mutableState3;
        this.callback = callback;
        this.stateD = mutableState4;
        this.stateE = mutableState5;
        this.shop = shop;
        this.stateF = mutableState6;
        this.title = str;
        this.subtitle = str2;
        this.stateG = mutableState7;
        this.stateH = mutableState8;
        this.stateI = mutableState9;


    }

    /**
     * Both branches hand launchAction the same states and helpers in the same order. They differ
     * only in the suspend operation wrapped and the status text passed just before it.
     */
    @Override
    public final Object invoke() {
        UnitValue unit ;
        UnitValue unit2 ;

        switch (this.caseIndex) {
            case 0: {
                unit =  UnitValue.INSTANCE;
                DateTimeFormatter formatter = NetworkScreenKt.timeFormatter;

                // Cleared synchronously before launchAction, so stateA is already null even if
                // launchAction throws.
                this.stateA.setValue(null);

                // Nothing is sent here. A new MailboxReplySender for the row and stateB is built,
                // and send runs with the given continuation, only when this lambda is invoked.
                Function1 mailboxReplySender = c -> new MailboxReplySender(this.mailboxRow, this.stateB).send((Continuation) c);

                // callback is cast to Function0, so the object passed as onDone must also
                // implement Function0 or this line throws ClassCastException.
                NetworkScreenKt.launchAction(this.scope,this.gateway,this.stateC,(kotlin.jvm.functions.Function0) this.callback,this.stateD,this.stateE, this.shop, this.stateF, this.title, this.subtitle, this.stateG, this.stateH, this.stateI, "Satıcıya bildirildi", mailboxReplySender);

                return unit;
            }
            default:
                unit2 =  UnitValue.INSTANCE;
                DateTimeFormatter formatter2 = NetworkScreenKt.timeFormatter;

                this.stateA.setValue(null);

                // Captured into a local for the lambda. The field is final, so the local and
                // this.shop are the same object.
                Shop shop = this.shop;
                // submitDealVote runs with shop, the row and stateB only when launchAction's side
                // invokes this lambda with a continuation.
                Function1 submitDealVote = c -> SubmitDealVoteKt.submitDealVote(shop, this.mailboxRow, this.stateB, (Continuation) c);

                // The status text here differs from the reply branch. Everything else passed to
                // launchAction matches that branch position for position.
                NetworkScreenKt.launchAction(this.scope,this.gateway,this.stateC,(kotlin.jvm.functions.Function0) this.callback,this.stateD,this.stateE,shop, this.stateF, this.title, this.subtitle, this.stateG, this.stateH, this.stateI, "Teyit edilmedi; alıcıya bildirildi", submitDealVote);
                return unit2;
        }
    }
}
