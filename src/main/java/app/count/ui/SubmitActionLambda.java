/*
 * No-argument callback with two uses, chosen by which constructor built it. Mode 0 passes the
 * trimmed contents of textState to CountScreenKt.handleScanPayload, and mode 1 hands the captured
 * MailboxRow and view model to NetworkScreenKt.dispatchRowClick. Several fields are typed Object
 * or Serializable because they hold a different kind of value in each mode, and invoke casts them
 * back according to mode. Both paths set nameState to null first and return Unit.
 */
package app.count.ui;

import java.io.Serializable;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.count.CountScreenKt;
import pro.elde.app.features.network.MailboxRow;
import pro.elde.app.features.network.NetworkScreenKt;

public final class SubmitActionLambda implements Function0 {
	
	/**
	 * Fixed by the constructor used: 1 for the MailboxRow one and 0 for the SnapshotStateMap one,
	 * so the casts in invoke always match the values stored.
	 */
	public final int mode;
	/**
	 * Shared slots: tagSet holds a MutableState in mode 1 and a Set in mode 0; mailbox holds a
	 * MailboxRow or a SnapshotStateMap; callback a ShopViewModel or a SnapshotStateMap; onDone a
	 * Function0 or a FeedbackPlayer.
	 */
	public final Object tagSet;
	public final Object mailbox;
	public final MutableState nameState;
	public final MutableState textState;
	public final MutableState quantityState;
	public final MutableState amountState;
	public final MutableState notesState;
	public final Object callback;
	public final MutableState totalState;
	public final Object onDone;
	public final MutableState statusState;
	/**
	 * Receives a plain MutableState in mode 1 and a MutableIntState in mode 0, and is cast to
	 * MutableIntState only on the mode 0 path.
	 */
	public final MutableState dateState;
	public final Shop shop;
	/**
	 * listState holds a MutableState in mode 1 and a List in mode 0; itemList and contextValue
	 * hold two Strings in mode 1 but an ArrayList and a Context in mode 0.
	 */
	public final Object listState;
	public final Serializable itemList;
	public final CoroutineScope scope;
	public final Object contextValue;
	
	/**
	 * Mode 1 constructor: text1 and text2 go into the itemList and contextValue slots, viewModel
	 * into callback and tagState into tagSet, and the default branch of invoke reads them back as
	 * those types.
	 */
	public SubmitActionLambda(final MutableState nameState, final MutableState textState, final MutableState quantityState, final MutableState amountState, final MutableState notesState, final MutableState totalState, final MutableState statusState, final MutableState listState, final MutableState dateState, final MutableState tagState, final CoroutineScope scope, final String text1, final String text2, final Function0 onDone, final ShopViewModel viewModel, final Shop shop, final MailboxRow row) {
		this.mode = 1;
		this.mailbox = row;
		this.nameState = nameState;
		this.textState = textState;
		this.quantityState = quantityState;
		this.amountState = amountState;
		this.notesState = notesState;
		this.shop = shop;
		this.scope = scope;
		this.callback = viewModel;
		this.totalState = totalState;
		this.onDone = onDone;
		this.statusState = statusState;
		this.listState = listState;
		this.itemList = text1;
		this.contextValue = text2;
		this.dateState = dateState;
		this.tagSet = tagState;
	}
	
	/**
	 * Mode 0 constructor: each argument lands in the field of the same name, with the ArrayList in
	 * itemList and the Context in contextValue.
	 */
	public SubmitActionLambda(final MutableState nameState, final MutableState textState, final SnapshotStateMap mailbox, final FeedbackPlayer onDone, final SnapshotStateMap callback, final List listState, final MutableState quantityState, final CoroutineScope scope, final MutableState amountState, final MutableState notesState, final ArrayList itemList, final Context contextValue, final MutableState totalState, final MutableIntState dateState, final MutableState statusState, final Set tagSet, final Shop shop) {
		super();
		this.mode = 0;
		this.nameState = nameState;
		this.textState = textState;
		this.mailbox = mailbox;
		this.onDone = onDone;
		this.callback = callback;
		this.listState = listState;
		this.quantityState = quantityState;
		this.scope = scope;
		this.amountState = amountState;
		this.notesState = notesState;
		this.itemList = itemList;
		this.contextValue = contextValue;
		this.totalState = totalState;
		this.dateState = dateState;
		this.statusState = statusState;
		this.tagSet = tagSet;
		this.shop = shop;
	}
	
	@Override
	public final Object invoke() {
		final int mode = this.mode;
		final Unit unit = Unit.INSTANCE;
		final Object tagSet = this.tagSet;
		final Object contextValue = this.contextValue;
		final Serializable itemList = this.itemList;
		final Object listState = this.listState;
		final Object onDone = this.onDone;
		final Object callback = this.callback;
		final Object mailbox = this.mailbox;
		switch (mode) {
			case 0:
				final SnapshotStateMap mailboxWriter = (SnapshotStateMap) mailbox;
				final FeedbackPlayer feedbackPlayer = (FeedbackPlayer) onDone;
				final SnapshotStateMap mailboxWriter2 = (SnapshotStateMap) callback;
				final List list = (List) listState;
				final ArrayList list2 = (ArrayList) itemList;
				final Context context = (Context) contextValue;
				final MutableIntState mutableIntState = (MutableIntState) this.dateState;
				final Set set = (Set) tagSet;
				DateTimeFormatter formatter = CountScreenKt.timeFormatter;
				this.nameState.setValue(null);
				// The text is trimmed, so "  AB12 " reaches the handler as "AB12"; it is read
				// here, before textState is cleared below, so the handler still gets the entered
				// value.
				final String trim = StringsKt.trim((String) this.textState.getValue()).toString();
				// handleScanPayload takes the two SnapshotStateMaps on either side of the feedback
				// player and ends with the trimmed text, so its argument order differs from the
				// constructor's.
				CountScreenKt.handleScanPayload(mailboxWriter,
				                                feedbackPlayer,
				                                mailboxWriter2,
				                                this.nameState,
				                                list,
				                                this.quantityState,
				                                this.scope,
				                                this.amountState,
				                                this.notesState,
				                                list2,
				                                context,
				                                this.totalState,
				                                mutableIntState,
				                                this.statusState,
				                                set,
				                                this.shop,
				                                trim);
				// The field is cleared only after the handler returns, leaving it empty for the
				// next entry; if handleScanPayload throws, this line is skipped and the text
				// stays.
				this.textState.setValue("");
				return unit;
			default:
				final MailboxRow mailboxRow = (MailboxRow) mailbox;
				final ShopViewModel shopViewModel = (ShopViewModel) callback;
				final Function0 callback1 = (Function0) onDone;
				final MutableState mutableState = (MutableState) listState;
				final String s = (String) itemList;
				final String s2 = (String) contextValue;
				final MutableState mutableState2 = (MutableState) tagSet;
				// nameState is reset to null before dispatchRowClick, which then receives that
				// same nameState object among its arguments.
				this.nameState.setValue(null);
				// The argument order differs from the constructor's: listState goes seventh,
				// tagSet tenth, and the two Strings come right after scope.
				NetworkScreenKt.dispatchRowClick(this.textState,
				                                 this.quantityState,
				                                 this.amountState,
				                                 this.notesState,
				                                 this.totalState,
				                                 this.statusState,
				                                 mutableState,
				                                 this.dateState,
				                                 this.nameState,
				                                 mutableState2,
				                                 this.scope,
				                                 s,
				                                 s2,
				                                 callback1,
				                                 shopViewModel,
				                                 this.shop,
				                                 mailboxRow);
				return unit;
		}
	}
}
