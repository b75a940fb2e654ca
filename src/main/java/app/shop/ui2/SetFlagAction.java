package app.shop.ui2;

import kotlin.Unit;
import app.branches.ui.ShopUiHelpers;
import java.time.format.DateTimeFormatter;
import kotlin.jvm.functions.Function0;
import pro.elde.app.features.network.NetworkScreenKt;

/**
 * Zero-argument callback that writes a fixed value into one state holder; kind selects which
 * value.
 */
public final class SetFlagAction implements Function0
{
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public SetFlagAction(androidx.compose.runtime.MutableState state, int kind)
    {
        this.kind=kind;
        this.state=state;
    }

    @Override
    public final Object invoke()
    {
        switch(this.kind){
            case 0:
            {
                // Reading dateFormatter only forces NetworkScreenKt to initialise and has no other
                // effect.
                DateTimeFormatter unused = NetworkScreenKt.timeFormatter;
                // Kinds 0 to 2 and 25 clear the state to null, so readers must handle an empty
                // value.
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 1:
            {
                DateTimeFormatter unused = NetworkScreenKt.timeFormatter;
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 2:
            {
                DateTimeFormatter unused = NetworkScreenKt.timeFormatter;
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 3:
            {
                DateTimeFormatter unused = NetworkScreenKt.timeFormatter;
                // Kinds 3 to 5, 14 to 19, 26 and default set TRUE; kinds 6 to 13, 20 to 22 and 27
                // set FALSE.
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 4:
            {
                DateTimeFormatter unused = NetworkScreenKt.timeFormatter;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 5:
            {
                DateTimeFormatter unused = NetworkScreenKt.timeFormatter;
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 6:
            {
                DateTimeFormatter unused = NetworkScreenKt.timeFormatter;
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 7:
            {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 8:
            {
                this.state.setValue(Boolean.FALSE);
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
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 13:
            {
                this.state.setValue(Boolean.FALSE);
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
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 17:
            {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 18:
            {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 19:
            {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 20:
            {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 21:
            {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 22:
            {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 23:
            {
                // Kind 23 goes through ShopUiHelpers.setFlag instead of writing the state
                // directly.
                ShopUiHelpers.setFlag(this.state,false);
                return Unit.INSTANCE;
            }
            case 24:
            {
                // Kinds 24 and 28 reset through setToggle, so any extra handling in that helper
                // applies here too.
                ShopUiHelpers.setToggle(this.state,false);
                return Unit.INSTANCE;
            }
            case 25:
            {
                this.state.setValue(null);
                return Unit.INSTANCE;
            }
            case 26:
            {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 27:
            {
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 28:
            {
                ShopUiHelpers.setToggle(this.state,false);
                return Unit.INSTANCE;
            }
            default:
            {
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
