/*
 * Handles a click on a mailbox row by forwarding every captured value to
 * NetworkScreenKt.onRowOpened in a single call, then returning UnitValue. invoke reads and changes
 * none of the captured values. Their meaning and order are therefore set entirely by onRowOpened's
 * parameter list.
 */
package app.shop.ui2;

import androidx.compose.runtime.MutableState;
import app.function.Callback;
import app.lazy.UnitValue;
import kotlinx.coroutines.CoroutineScope;
import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.network.MailboxRow;
import pro.elde.app.features.network.NetworkScreenKt;

public final class MailboxRowAction implements Callback {
    public final MailboxRow mailboxRow;
    public final MutableState stateA ;
    public final MutableState stateB ;
    public final MutableState stateC ;
    public final MutableState stateD ;
    public final Shop shop;
    public final CoroutineScope scope;
    public final ShopViewModel gateway;
    public final MutableState stateE;
    public final Callback  onDone;
    public final MutableState stateF;
    public final MutableState stateG;
    public final String title;
    public final String subtitle;
    public final MutableState stateH;
    public final MutableState stateI;
    public final MutableState stateJ;

    /**
     * Parameters arrive grouped differently from the call in invoke. The ten states come first and
     * map one-to-one onto stateA through stateJ. They are followed by scope, title, subtitle,
     * callback, view model, shop and row.
     */
    public MailboxRowAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4
            , MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, CoroutineScope coroutineScope, String str,
                            String str2, Callback callback, ShopViewModel shopViewModel, Shop shop, MailboxRow mailboxRow) {
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
        this.stateD = mutableState4;
        this.stateE = mutableState5;
        this.stateF = mutableState6;
        this.stateG = mutableState7;
        this.stateH = mutableState8;
        this.stateI = mutableState9;
        this.stateJ = mutableState10;

        this.scope = coroutineScope;
        this.title = str;
        this.subtitle = str2;
        this.onDone = callback;
        this.gateway = shopViewModel;
        this.shop = shop;
        this.mailboxRow = mailboxRow;
    }

    /**
     * States are passed A through J in order, followed by scope, title, subtitle, onDone, gateway,
     * shop and row. onDone is cast to Function0, so it must implement that interface or the call
     * throws ClassCastException.
     */
    @Override
    public final Object invoke() {
        MutableState mutableState = this.stateJ;

         MailboxRow mailboxRow = this.mailboxRow;
        NetworkScreenKt.onRowOpened(this.stateA, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, mutableState, this.scope, this.title, this.subtitle, (kotlin.jvm.functions.Function0) this.onDone, this.gateway, this.shop, mailboxRow);
        return UnitValue.INSTANCE;
    }
}
