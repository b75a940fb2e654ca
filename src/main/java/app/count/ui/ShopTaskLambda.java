/*
 * Bundles thirteen actions of the shop screens into one class. Each constructor sets a fixed kind
 * from 0 to 12 and spreads its arguments over the nine generic fields; invoke switches on kind,
 * casts the fields back and acts. Several kinds first write false or null to firstState. Most
 * kinds then build a job object from the captured values and pass it to I7.A_2.v with the scope,
 * null and 3. Kind 0 instead resets the count session state directly, and kinds 2 and 8 hand off
 * to GuaranteeScreensKt and StockScreens. The MutableState objects are held by reference, so
 * writes here land in the same states the caller passed in, and kinds 1 and 11 use one boolean
 * state as a gate against a second submit.
 */
package app.count.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import android.content.Context;

import app.scan.ScannedCode;
import app.repair.JobSource;
import app.repair.RepairIntakeModel;
import app.repair.SubmitRepairJob;
import app.reports.ui.LoadPaymentsCoroutine;
import app.sales.ui.ClearSaleCustomerAction;
import app.sales.ui.SalesViewModel;
import app.shop.stock.ShopSyncRefreshCoroutine;
import app.shop.ui2.CancelSaleCoroutine2;
import app.shop.ui2.ConfirmationResultHandler;
import app.shop.ui2.GuaranteeScreensKt;
import app.shop.ui2.GuarantorInviteAction;
import app.shop.ui2.LoadingCoroutine;
import app.shop.ui2.NetworkRefreshJob;
import app.shop.ui2.NetworkShop;
import app.shop.ui2.SubmitDealVoteLambda;
import app.shop.ui3.MemberBranchesSaver;
import app.shop.ui4.DevicePriceUpdater;
import app.ui.StockScreens;

import java.time.format.DateTimeFormatter;

import pro.elde.app.core.Device;
import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.core.StockViewModel;
import pro.elde.app.features.count.CountScreenKt;
import pro.elde.app.features.count.CountSession;
import pro.elde.app.features.count.CountSessionStore;
import pro.elde.app.features.network.DealRow;
import pro.elde.app.features.network.NetworkItem;
import pro.elde.app.features.network.NetworkSaleRow;
import pro.elde.app.features.network.NetworkScreenKt;
import pro.elde.app.features.reports.ReportSectionsKt;
import pro.elde.app.features.sales.SaleRow;
import pro.elde.app.features.settings.TeamMember;

/**
 * Shared click handlers of the shop screens; {@code kind} selects which one runs
 * and the captured values are read back from the generic fields.
 */
public final class ShopTaskLambda implements n6.a_2 {
   /**
    * Fixed by whichever constructor was used, one kind per constructor, so invoke's default branch
    * is reached only by kind 12.
    */
   public final int kind;
   /**
    * The generic fields hold different types per kind. subject is a Shop in most kinds but a
    * String in kind 9, a Device in kind 8 and the scope in kind 11. third is a MutableState
    * everywhere except the Double price of kind 11. fourth is a ShopViewModel in kinds 3, 7 and
    * 10, a ScannedCode in kind 8, a StockViewModel in kind 4 and an n6.k_2 in kind 11. A
    * constructor's assignments and the casts in its case must be changed together, or invoke
    * throws ClassCastException.
    */
   public final Object subject;
   public final Object target;
   public final MutableState firstState;
   public final Object extra;
   public final MutableState secondState;
   public final Object third;
   public final Object fourth;
   public final Object fifth;

   /**
    * Kind 0 keeps the shop, the SnapshotStateList and the Context in subject, target and extra,
    * plus five states in order, for the count session reset in invoke.
    */
   public ShopTaskLambda(MutableState firstState, MutableState secondState, MutableState third, MutableState fourth, MutableState fifth, androidx.compose.runtime.snapshots.SnapshotStateList items, Context context, Shop shop) {
      this.kind = 0;
      this.subject = shop;
      this.target = items;
      this.firstState = firstState;
      this.extra = context;
      this.secondState = secondState;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   /**
    * Kind 9 captures the note text and reference as plain strings. invoke therefore uses the text
    * as it was when this object was built, not any later edit.
    */
   public ShopTaskLambda(MutableState firstState, MutableState secondState, MutableState third, MutableState fourth, kotlinx.coroutines.CoroutineScope scope, String noteText, String reference, ShopViewModel viewModel) {
      this.kind = 9;
      this.subject = noteText;
      this.firstState = firstState;
      this.target = scope;
      this.fifth = reference;
      this.extra = viewModel;
      this.secondState = secondState;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Kind 1: the third state is the busy gate checked in invoke, and the second state holds the
    * note text, which is read only at invoke time.
    */
   public ShopTaskLambda(MutableState firstState, MutableState secondState, MutableState third, MutableState fourth, kotlinx.coroutines.CoroutineScope scope, ShopViewModel viewModel, Shop shop, DealRow row) {
      this.kind = 1;
      this.target = row;
      this.firstState = firstState;
      this.secondState = secondState;
      this.fifth = scope;
      this.third = third;
      this.subject = shop;
      this.extra = viewModel;
      this.fourth = fourth;
   }

   /**
    * Kind 8: firstState is the pending value that invoke clears before StockScreens.launchOnce
    * runs, and onDone is kept in extra.
    */
   public ShopTaskLambda(MutableState firstState, MutableState secondState, MutableState third, kotlinx.coroutines.CoroutineScope scope, ScannedCode photoJob, n6.a_2 onDone, ShopViewModel viewModel, Device device) {
      this.kind = 8;
      this.subject = device;
      this.firstState = firstState;
      this.target = scope;
      this.secondState = secondState;
      this.fourth = photoJob;
      this.fifth = viewModel;
      this.extra = onDone;
      this.third = third;
   }

   /**
    * Kind 10 stores only the scope, the states and the captured values; invoke writes no state
    * itself before building the job.
    */
   public ShopTaskLambda(MutableState firstState, MutableState secondState, MutableState third, kotlinx.coroutines.CoroutineScope scope, n6.a_2 onDone, ShopViewModel viewModel, Shop shop, TeamMember member) {
      this.kind = 10;
      this.target = scope;
      this.fourth = viewModel;
      this.fifth = onDone;
      this.firstState = firstState;
      this.subject = shop;
      this.extra = member;
      this.secondState = secondState;
      this.third = third;
   }

   /**
    * Kind 2: invoke sets firstState to false, then passes secondState, third and fourth to
    * launchGuaranteeRequest.
    */
   public ShopTaskLambda(MutableState firstState, Shop shop, NetworkShop networkShop, ShopViewModel viewModel, kotlinx.coroutines.CoroutineScope scope, MutableState secondState, MutableState third, MutableState fourth) {
      this.kind = 2;
      this.firstState = firstState;
      this.subject = shop;
      this.target = networkShop;
      this.fifth = viewModel;
      this.extra = scope;
      this.secondState = secondState;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Kind 3: text is kept in extra and reaches NetworkRefreshJob unchanged.
    */
   public ShopTaskLambda(MutableState firstState, NetworkSaleRow row, ShopViewModel viewModel, kotlinx.coroutines.CoroutineScope scope, MutableState secondState, Shop shop, String text, MutableState third) {
      this.kind = 3;
      this.firstState = firstState;
      this.target = row;
      this.fourth = viewModel;
      this.fifth = scope;
      this.secondState = secondState;
      this.subject = shop;
      this.extra = text;
      this.third = third;
   }

   /**
    * Kind 11 keeps the scope in subject and the view model in target, unlike most kinds. The boxed
    * price may be null; invoke passes it on without a check.
    */
   public ShopTaskLambda(kotlinx.coroutines.CoroutineScope scope, MutableState firstState, ShopViewModel viewModel, Double price, n6.k_2 onPrice, n6.a_2 onDone, Device device, MutableState secondState) {
      this.kind = 11;
      this.subject = scope;
      this.firstState = firstState;
      this.target = viewModel;
      this.third = price;
      this.fourth = onPrice;
      this.fifth = onDone;
      this.extra = device;
      this.secondState = secondState;
   }

   public ShopTaskLambda(kotlinx.coroutines.CoroutineScope scope, MutableState firstState, ShopViewModel viewModel, Shop shop, SaleRow row, MutableState secondState, MutableState third, SalesViewModel confirmation) {
      this.kind = 7;
      this.target = scope;
      this.firstState = firstState;
      this.fourth = viewModel;
      this.subject = shop;
      this.fifth = row;
      this.secondState = secondState;
      this.third = third;
      this.extra = confirmation;
   }

   public ShopTaskLambda(kotlinx.coroutines.CoroutineScope scope, MutableState firstState, Shop shop, NetworkItem item, ShopViewModel viewModel, MutableState secondState, MutableState third, MutableState fourth) {
      this.kind = 5;
      this.target = scope;
      this.firstState = firstState;
      this.subject = shop;
      this.fifth = item;
      this.extra = viewModel;
      this.secondState = secondState;
      this.third = third;
      this.fourth = fourth;
   }

   /**
    * Kind 6: extra holds a MutableIntState rather than a MutableState, and invoke increments it on
    * every call.
    */
   public ShopTaskLambda(kotlinx.coroutines.CoroutineScope scope, MutableIntState counter, Shop shop, MutableState firstState, MutableState secondState, MutableState third, MutableState fourth, MutableState fifth) {
      this.kind = 6;
      this.target = scope;
      this.extra = counter;
      this.subject = shop;
      this.firstState = firstState;
      this.secondState = secondState;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
   }

   /**
    * Kind 12, served by invoke's default branch.
    */
   public ShopTaskLambda(kotlinx.coroutines.CoroutineScope scope, Shop shop, MutableState firstState, MutableState secondState, MutableState third, MutableState fourth, MutableState fifth, StockViewModel stockViewModel) {
      this.kind = 12;
      this.target = scope;
      this.subject = shop;
      this.firstState = firstState;
      this.secondState = secondState;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.extra = stockViewModel;
   }

   public ShopTaskLambda(kotlinx.coroutines.CoroutineScope scope, Shop shop, StockViewModel stockViewModel, ShopViewModel viewModel, n6.a_2 onDone, MutableState firstState, MutableState secondState, MutableState third) {
      this.kind = 4;
      this.target = scope;
      this.subject = shop;
      this.fourth = stockViewModel;
      this.fifth = viewModel;
      this.extra = onDone;
      this.firstState = firstState;
      this.secondState = secondState;
      this.third = third;
   }

   /**
    * Reads every field once into locals, runs the branch for kind and returns Y5.A_2.a from every
    * branch. No branch catches anything, so an exception from a cast or a called method reaches
    * the caller.
    */
   @Override
   public final Object invoke() {
      int kind = this.kind;
      MutableState secondState = this.secondState;
      MutableState firstState = this.firstState;
      Y5.A_2 unit = Y5.A_2.a;
      Object extra = this.extra;
      Object fifth = this.fifth;
      Object fourth = this.fourth;
      Object third = this.third;
      Object subject = this.subject;
      Object target = this.target;
      switch (kind) {
      case 0: {
         Shop shop = (Shop) subject;
         androidx.compose.runtime.snapshots.SnapshotStateList items = (androidx.compose.runtime.snapshots.SnapshotStateList) target;
         Context context = (Context) extra;
         MutableState thirdState = (MutableState) third;
         MutableState fourthState = (MutableState) fourth;
         MutableState fifthState = (MutableState) fifth;
         DateTimeFormatter formatter = CountScreenKt.timeFormatter;
         Boolean off = Boolean.FALSE;
         firstState.setValue(off);
         // The new session is keyed by shop.shopId and stamped with System.currentTimeMillis() at
         // call time, so every call creates a new CountSession object, even for the same shop.
         CountSession session = new CountSession(shop.shopId, System.currentTimeMillis());
         secondState.setValue(session);
         // The session is put into secondState before it is saved, so the state already holds it
         // if CountSessionStore.save throws. The list and the remaining states are reset only
         // after save returns.
         CountSessionStore.save(context, session);
         items.clear();
         thirdState.setValue(null);
         // Leaves the tab state at CountTab.MISSING and fifthState at false, the same value
         // written to firstState above.
         fourthState.setValue(pro.elde.app.features.count.CountTab.MISSING);
         fifthState.setValue(off);
         return unit;
      }
      case 1: {
         DealRow row = (DealRow) target;
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) fifth;
         MutableState busyState = (MutableState) third;
         Shop shop = (Shop) subject;
         ShopViewModel viewModel = (ShopViewModel) extra;
         MutableState fourthState = (MutableState) fourth;
         DateTimeFormatter formatter = GuaranteeScreensKt.getDealDateFormatter();
         // firstState is cleared on every call, even when the busy gate below stops the submit.
         firstState.setValue(null);
         // The note is read from secondState at call time and cast to String. The h0 result
         // becomes the note unless E7.p_2.G returns true for it, in which case null is passed.
         String trimmed = E7.p_2.h0((String) secondState.getValue()).toString();
         String note = E7.p_2.G(trimmed) ? null : trimmed;
         // Only a false busyState lets the job through. Because it is set to true first, a second
         // call before anything writes false back does nothing. busyState itself is handed to
         // SubmitDealVoteLambda.
         if (!(Boolean) busyState.getValue()) {
            busyState.setValue(Boolean.TRUE);
            I7.A_2.v(scope, null, new SubmitDealVoteLambda(shop, row, false, note, viewModel, fourthState, busyState, null), 3);
         }
         return unit;
      }
      case 2: {
         Shop shop = (Shop) subject;
         NetworkShop networkShop = (NetworkShop) target;
         ShopViewModel viewModel = (ShopViewModel) fifth;
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) extra;
         MutableState thirdState = (MutableState) third;
         MutableState fourthState = (MutableState) fourth;
         DateTimeFormatter formatter = GuaranteeScreensKt.getDealDateFormatter();
         firstState.setValue(Boolean.FALSE);
         GuarantorInviteAction action = new GuarantorInviteAction(shop, networkShop, viewModel, null);
         // No busy gate here: each call builds a new GuarantorInviteAction and calls
         // launchGuaranteeRequest again.
         GuaranteeScreensKt.launchGuaranteeRequest(scope, viewModel, this.secondState, shop, networkShop, thirdState, fourthState, action);
         return unit;
      }
      case 3: {
         NetworkSaleRow row = (NetworkSaleRow) target;
         ShopViewModel viewModel = (ShopViewModel) fourth;
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) fifth;
         Shop shop = (Shop) subject;
         String text = (String) extra;
         MutableState thirdState = (MutableState) third;
         DateTimeFormatter formatter = NetworkScreenKt.timeFormatter;
         firstState.setValue(Boolean.FALSE);
         // The cancel job is not passed to I7.A_2.v directly; it becomes the first argument of
         // NetworkRefreshJob, which is.
         CancelSaleCoroutine2 cancelSale = new CancelSaleCoroutine2(row, viewModel, null);
         I7.A_2.v(scope, null, new NetworkRefreshJob(cancelSale, viewModel, this.secondState, shop, text, thirdState, null), 3);
         return unit;
      }
      case 4: {
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) target;
         Shop shop = (Shop) subject;
         StockViewModel stockViewModel = (StockViewModel) fourth;
         ShopViewModel viewModel = (ShopViewModel) fifth;
         n6.a_2 onDone = (n6.a_2) extra;
         MutableState thirdState = (MutableState) third;
         // Nothing is written to any state here; all three states are passed on by reference.
         I7.A_2.v(scope, null, new ConfirmationResultHandler(shop, stockViewModel, viewModel, onDone, this.firstState, this.secondState, thirdState, null), 3);
         return unit;
      }
      case 5: {
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) target;
         Shop shop = (Shop) subject;
         NetworkItem item = (NetworkItem) fifth;
         ShopViewModel viewModel = (ShopViewModel) extra;
         MutableState thirdState = (MutableState) third;
         MutableState fourthState = (MutableState) fourth;
         I7.A_2.v(scope, null, new LoadingCoroutine(this.firstState, shop, item, viewModel, this.secondState, thirdState, fourthState, null), 3);
         return unit;
      }
      case 6: {
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) target;
         MutableIntState counter = (MutableIntState) extra;
         Shop shop = (Shop) subject;
         MutableState thirdState = (MutableState) third;
         MutableState fourthState = (MutableState) fourth;
         MutableState fifthState = (MutableState) fifth;
         int initialIndex = ReportSectionsKt.INITIAL_INDEX;
         // Increments the counter on every call, before the job is built. For example, 0 becomes 1
         // and a second call makes it 2.
         counter.setIntValue(counter.getIntValue() + 1);
         I7.A_2.v(scope, null, new LoadPaymentsCoroutine(this.firstState, this.secondState, thirdState, fourthState, fifthState, null, shop), 3);
         return unit;
      }
      case 7: {
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) target;
         ShopViewModel viewModel = (ShopViewModel) fourth;
         Shop shop = (Shop) subject;
         SaleRow row = (SaleRow) fifth;
         MutableState thirdState = (MutableState) third;
         SalesViewModel confirmation = (SalesViewModel) extra;
         // firstState is set to false before the ClearSaleCustomerAction object is built.
         firstState.setValue(Boolean.FALSE);
         I7.A_2.v(scope, null, new ClearSaleCustomerAction(viewModel, shop, row, this.secondState, thirdState, confirmation, null), 3);
         return unit;
      }
      case 8: {
         Device device = (Device) subject;
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) target;
         ScannedCode photoJob = (ScannedCode) fourth;
         ShopViewModel viewModel = (ShopViewModel) fifth;
         n6.a_2 onDone = (n6.a_2) extra;
         MutableState thirdState = (MutableState) third;
         MutableState pendingState = this.firstState;
         // Clears pendingState before the call, and the same state object is also passed into
         // launchOnce, with true as the last argument.
         pendingState.setValue(null);
         StockScreens.launchOnce(scope, this.secondState, photoJob, viewModel, onDone, thirdState, pendingState, device, true);
         return unit;
      }
      case 9: {
         String noteText = (String) subject;
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) target;
         String reference = (String) fifth;
         ShopViewModel viewModel = (ShopViewModel) extra;
         MutableState thirdState = (MutableState) third;
         MutableState fourthState = (MutableState) fourth;
         firstState.setValue(null);
         RepairIntakeModel intakeModel = RepairIntakeModel.IN_REPAIR;
         JobSource source = JobSource.EXTERNAL;
         // The note follows the same rule as kind 1: if E7.p_2.G returns true for the h0 result,
         // the note is null. RepairIntakeModel.IN_REPAIR and JobSource.EXTERNAL are fixed for
         // every call of this kind.
         String trimmed = E7.p_2.h0(noteText).toString();
         String note = E7.p_2.G(trimmed) ? null : trimmed;
         I7.A_2.v(scope, null, new SubmitRepairJob(reference, intakeModel, source, note, viewModel, this.secondState, thirdState, fourthState, null), 3);
         return unit;
      }
      case 10: {
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) target;
         ShopViewModel viewModel = (ShopViewModel) fourth;
         n6.a_2 onDone = (n6.a_2) fifth;
         Shop shop = (Shop) subject;
         TeamMember member = (TeamMember) extra;
         MutableState thirdState = (MutableState) third;
         I7.A_2.v(scope, null, new MemberBranchesSaver(viewModel, onDone, this.firstState, shop, member, this.secondState, thirdState, null), 3);
         return unit;
      }
      case 11: {
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) subject;
         ShopViewModel viewModel = (ShopViewModel) target;
         Double price = (Double) third;
         n6.k_2 onPrice = (n6.k_2) fourth;
         n6.a_2 onDone = (n6.a_2) fifth;
         Device device = (Device) extra;
         MutableState busyState = this.firstState;
         // Same gate as kind 1, applied to firstState. A DevicePriceUpdater is built only while
         // the state is false, and the state is set to true before the job is handed on, so
         // repeated calls while it is true return without effect.
         if (!(Boolean) busyState.getValue()) {
            busyState.setValue(Boolean.TRUE);
            I7.A_2.v(scope, null, new DevicePriceUpdater(viewModel, price, onPrice, onDone, device, this.secondState, busyState, null), 3);
         }
         return unit;
      }
      default: {
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) target;
         Shop shop = (Shop) subject;
         MutableState thirdState = (MutableState) third;
         MutableState fourthState = (MutableState) fourth;
         MutableState fifthState = (MutableState) fifth;
         StockViewModel stockViewModel = (StockViewModel) extra;
         // Reached only by kind 12. Every state and the StockViewModel go to
         // ShopSyncRefreshCoroutine without any write here.
         I7.A_2.v(scope, null, new ShopSyncRefreshCoroutine(shop, this.firstState, this.secondState, thirdState, fourthState, fifthState, stockViewModel, null), 3);
         return unit;
      }
      }
   }
}
