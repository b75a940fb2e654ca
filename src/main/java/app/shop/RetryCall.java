/*
 * A two-argument function that, given a Composer and a number, calls one of four composables again
 * with arguments captured when it was built; field6 decides which one. The general constructor
 * takes the selector from the caller, while the five-argument one fixes it at 3. Every branch
 * casts the first argument to Composer and ORs the captured change flags with 1 before passing
 * them through updateChangedFlags.
 */
package app.shop;

import accessories.dialogs.DialogHost;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.shop.ui2.SortOption;
import app.ui.FilterScreenKt;
import app.ui.ReportComponents;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import pro.elde.app.features.network.NetworkScreensKt;

public final class RetryCall implements Function2 {

public final Object field1;
public final Object field2;
public final Object field3;
public final int field4;
public final int field5;
public final int field6;

/**
 * field6 selects the branch: 0 calls DialogHost.show, 1 calls SortRow, 2 calls showSectionRows,
 * and any other value calls MessageWithAction.
 */
public RetryCall(Object obj, Object obj2, Object obj3, int i, int i2, int i3) {
this.field6 = i3;
this.field1 = obj;
this.field2 = obj2;
this.field3 = obj3;
this.field4 = i;
this.field5 = i2;
}

/**
 * Selector 3 sends this instance to the default branch; here field4 carries MessageWithAction's
 * int argument and field5 its change flags.
 */
public RetryCall(String str, String str2, int i, Function0 function0, int i2) {
this.field6 = 3;
this.field1 = str;
this.field2 = str2;
this.field4 = i;
this.field3 = function0;
this.field5 = i2;
}

@Override
public final Object invoke(Object obj, Object obj2) {
switch (field6) {
case 0:
Composer composer = (Composer) obj;
((Number) obj2).intValue();
// field4 holds the change flags, so flags of 6 become 7 after the OR; field5 is passed through
// unchanged as the last argument.
DialogHost.show((String) this.field1, (androidx.compose.ui.Modifier) this.field2, (androidx.compose.ui.layout.ContentScale) this.field3, composer, RecomposeScopeImplKt.updateChangedFlags(this.field4 | 1), this.field5);
return Unit.INSTANCE;
case 1:
Composer composer2 = (Composer) obj;
((Number) obj2).intValue();
NetworkScreensKt.SortRow(
(SortOption) this.field1,
(List) this.field2,
(Function1) this.field3,
composer2,
RecomposeScopeImplKt.updateChangedFlags(this.field4 | 1),
this.field5);
return Unit.INSTANCE;
case 2:
Composer composer3 = (Composer) obj;
((Number) obj2).intValue();
ReportComponents.showSectionRows(
(String) this.field1,
(String) this.field2,
(List) this.field3,
composer3,
RecomposeScopeImplKt.updateChangedFlags(this.field4 | 1),
this.field5);
return Unit.INSTANCE;
}
// Reached for selector 3 and for any value outside 0 to 2; unlike the other branches, field5
// rather than field4 supplies the flag value.
Composer composer4 = (Composer) obj;
((Number) obj2).intValue();
FilterScreenKt.MessageWithAction(
(String) this.field1,
(String) this.field2,
this.field4,
(Function0) this.field3,
composer4,
RecomposeScopeImplKt.updateChangedFlags(this.field5 | 1));
return Unit.INSTANCE;
}
}
