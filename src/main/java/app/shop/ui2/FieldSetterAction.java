/*
 * Writes one fixed value into a single MutableState when invoked, with the constructor's kind
 * number choosing the value. Kinds 0 to 3 and kind 8 write strings, and most other kinds write
 * Boolean.TRUE, Boolean.FALSE or null. Kind 16 instead reads a TaxDraft from the state and writes
 * back an altered copy. Nothing here checks that the state holds the type the chosen kind writes
 * or reads. Every branch returns Unit.INSTANCE.
 */
package app.shop.ui2;

import kotlin.Unit;
import java.time.format.DateTimeFormatter;
import kotlin.jvm.functions.Function0;
import pro.elde.app.features.network.NetworkScreenKt;
import pro.elde.app.features.network.NetworkScreensKt;

public final class FieldSetterAction implements Function0
{
    /**
     * Fixed per instance. Kinds 0 to 28 each have their own case, and any other value, including a
     * negative one, falls to the default, which writes null.
     */
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public FieldSetterAction(androidx.compose.runtime.MutableState state, int kind)
    {
        this.kind=kind;
        this.state=state;
    }

    @Override
    public final Object invoke()
    {
        // The values written are "model" for 0, "storage" for 1, "color" for 2, "more" for 3 and
        // an empty string for 8. TRUE goes in for 4, 12 to 15, 27 and 28; FALSE for 5, 9 to 11,
        // 20, 22 and 23; null for 6, 7, 17 to 19, 21 and 24 to 26.
        switch(this.kind){
            case 0:
            {
                this.state.setValue("model");
                return Unit.INSTANCE;
            }
            case 1:
            {
                this.state.setValue("storage");
                return Unit.INSTANCE;
            }
            case 2:
            {
                this.state.setValue("color");
                return Unit.INSTANCE;
            }
            case 3:
            {
                this.state.setValue("more");
                return Unit.INSTANCE;
            }
            case 4:
            {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5:
            {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 6:
            {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 7:
            {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 8:
            {
                int unused = NetworkScreensKt.DEFAULT_VALUE;
                // Kind 8 stores an empty string rather than null, so readers of this state see a
                // non-null String after it runs.
                this.state.setValue("");
                return Unit.INSTANCE;
            }
            case 9:
            {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 10:
            {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 11:
            {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 12:
            {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 13:
            {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 14:
            {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 15:
            {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 16:
            {
                androidx.compose.runtime.MutableState update = this.state;
                // This is a read-modify-write on the same holder. The cast throws
                // ClassCastException if the state holds anything other than a TaxDraft, and a null
                // value fails with NullPointerException at the first getter below.
                TaxDraft taxDraft = (TaxDraft) update.getValue();
                // Only rulesAccepted changes: it is negated, while number, office, title, code and
                // docPath are passed back to copy in the same positions. For example, a draft with
                // rulesAccepted false is replaced by one with true, and a second invoke flips it
                // back to false.
                update.setValue(taxDraft.copy(taxDraft.getNumber(), taxDraft.getOffice(), taxDraft.getTitle(), taxDraft.getCode(), taxDraft.getDocPath(), !taxDraft.getRulesAccepted()));
                return Unit.INSTANCE;
            }
            case 17:
            {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 18:
            {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 19:
            {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 20:
            {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 21:
            {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 22:
            {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 23:
            {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 24:
            {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 25:
            {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 26:
            {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 27:
            {
                DateTimeFormatter unused = NetworkScreenKt.timeFormatter;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 28:
            {
                DateTimeFormatter unused = NetworkScreenKt.timeFormatter;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default:
            {
                DateTimeFormatter unused = NetworkScreenKt.timeFormatter;
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
        }
    }
}
