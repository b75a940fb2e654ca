/*
 * Holds four unrelated click actions in one Callback, picked by the branch number each constructor
 * fixes; the Object slots first to fifth and context carry different types per branch and invoke
 * casts them back. So a constructor and its matching case must agree on what each slot holds.
 * Branch 0 starts a label-attach coroutine unless busy. Branch 1 resets state and loads labels
 * over a range. Branch 2 refreshes deals. The last branch either flags an owner or demotes a team
 * member to staff, all through the shared MutableState fields.
 */
package app.ui.screens;

import android.content.Context;
import app.branches.ui.DeviceFormKt;
import io.github.jan.supabase.postgrest.Postgrest;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.functions.Callback;
import app.labels.LabelLoadSuspend;
import app.lazy.UnitValue;
import app.selection.SelectionHandler;
import app.shop.MemberRole;
import app.shop.ui2.RefreshDealsLambda;
import app.shop.ui3.MemberRoleUpdater;
import app.ui.TeamScreens;
import pro.elde.app.core.Device;
import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;
import pro.elde.app.features.settings.TeamMember;

public final class ActionLambda2 implements Callback {
   /**
    * Chooses the case in invoke: 0, 1 and 2 match their cases, and 3 falls to the default case.
    */
   public final int branch;
   public final MutableState loading;
   public final MutableState errorState;
   public final MutableState statusState;
   public final MutableState deleting;
   public final MutableState refreshing;
   public final MutableState loadingFlag;
   public final CoroutineScope scope;
   /**
    * These six slots are typed Object because each constructor stores a different kind of value in
    * them; invoke casts them back by branch.
    */
   public final Object first;
   public final Object second;
   public final Object fifth;
   public final Object context;
   public final Object fourth;
   public final Object third;


   /**
    * Branch 0: stores shopId, branchId and label in first, second and fifth, the callback in
    * context, the view model in fourth and the device in third.
    */
   public ActionLambda2(MutableState loading, MutableState errorState, MutableState statusState, MutableState deleting, MutableState refreshing, MutableState loadingFlag, CoroutineScope scope, String shopId, String branchId, String label, Callback context, ShopViewModel fourth, Device third) {
      this.branch = 0;
      this.loading = loading;
      this.errorState = errorState;
      this.statusState = statusState;
      this.deleting = deleting;
      this.refreshing = refreshing;
      this.loadingFlag = loadingFlag;
      this.scope = scope;
      this.first = shopId;
      this.second = branchId;
      this.fifth = label;
      this.context = context;
      this.fourth = fourth;
      this.third = third;
   }

   /**
    * Branch 2: the shop goes in fifth, the done callback in context, and the extra refresh state
    * in third.
    */
   public ActionLambda2(CoroutineScope scope, MutableState loading, MutableState errorState, Shop shop, Callback onDone, MutableState statusState, MutableState deleting, String businessId, String scopeId, ShopViewModel appState, MutableState refreshing, MutableState loadingFlag, MutableState refresh) {
      this.branch = 2;
      this.scope = scope;
      this.loading = loading;
      this.errorState = errorState;
      this.fifth = shop;
      this.context = onDone;
      this.statusState = statusState;
      this.deleting = deleting;
      this.first = businessId;
      this.second = scopeId;
      this.fourth = appState;
      this.refreshing = refreshing;
      this.loadingFlag = loadingFlag;
      this.third = refresh;
   }

   /**
    * Branch 1: start and end go in first and second, the two int states in third and fourth, and
    * the Android context in context.
    */
   public ActionLambda2(Integer start, Integer end, SelectionHandler fifth, CoroutineScope scope, MutableState loading, MutableState errorState, MutableState statusState, MutableState deleting, MutableIntState idx, MutableIntState pending, Context context, MutableState refreshing, MutableState loadingFlag) {
      this.branch = 1;
      this.first = start;
      this.second = end;
      this.fifth = fifth;
      this.scope = scope;
      this.loading = loading;
      this.errorState = errorState;
      this.statusState = statusState;
      this.deleting = deleting;
      this.third = idx;
      this.fourth = pending;
      this.context = context;
      this.refreshing = refreshing;
      this.loadingFlag = loadingFlag;
   }

   /**
    * Branch 3: the role and member go in first and second, the Postgrest session in fifth, the
    * shop in third, and toConfirm in context.
    */
   public ActionLambda2(MemberRole role, TeamMember member, MutableState loading, MutableState errorState, Postgrest session, ShopViewModel appState, Shop team, CoroutineScope scope, MutableState statusState, MutableState deleting, MutableState refreshing, MutableState loadingFlag, MutableState toConfirm) {
      this.branch = 3;
      this.first = role;
      this.second = member;
      this.loading = loading;
      this.errorState = errorState;
      this.fifth = session;
      this.fourth = appState;
      this.third = team;
      this.scope = scope;
      this.statusState = statusState;
      this.deleting = deleting;
      this.refreshing = refreshing;
      this.loadingFlag = loadingFlag;
      this.context = toConfirm;
   }

   @Override
   public final Object invoke() {
      int kind = this.branch;
      CoroutineScope launchScope;
      switch(kind) {
      case 0: {
         String shopId = (String)this.first;
         String branchId = (String)this.second;
         Device device = (Device)this.third;
         ShopViewModel app = (ShopViewModel)this.fourth;
         String label = (String)this.fifth;
         Callback onSaved = (Callback)this.context;
         MutableState loading = this.loading;
         launchScope = this.scope;
         // Nothing happens while isBusy reports the loading state as busy; loading is set to true
         // before the launch, so it is already set when the coroutine starts.
         if (!DeviceFormKt.isBusy(loading)) {
            loading.setValue(true);
            CoroutineLauncher.launch(launchScope, null, new AttachLabelSuspend(true, shopId, branchId, device, app, this.errorState, label, this.statusState, this.deleting, this.refreshing, onSaved, this.loadingFlag, loading, null), 3);
         }

         return UnitValue.INSTANCE;
      }
      case 1: {
         Integer start = (Integer)this.first;
         Integer end = (Integer)this.second;
         SelectionHandler selection = (SelectionHandler)this.fifth;
         MutableIntState idx = (MutableIntState)this.third;
         MutableIntState pending = (MutableIntState)this.fourth;
         Context app = (Context)this.context;
         // With either bound missing there is no range to load, so it returns before any state is
         // touched.
         if (start == null || end == null) {
            return UnitValue.INSTANCE;
         }

         SelectionHandler.clearSelection(selection);
         this.loading.setValue(true);
         // Clears old error, status and deleting messages so they don't show during the new load.
         this.errorState.setValue((String)null);
         this.statusState.setValue((String)null);
         this.deleting.setValue((String)null);
         // Progress restarts at zero, and pending is the inclusive range size: start 5 and end 8
         // give 8 - 5 + 1 = 4.
         idx.setIntValue(0);
         pending.setIntValue(end - start + 1);
         launchScope = this.scope;
         // start and end are each passed twice, matching the parameters LabelLoadSuspend takes.
         CoroutineLauncher.launch(launchScope, null, new LabelLoadSuspend(start, end, app, this.refreshing, this.statusState, start, end, this.loadingFlag, idx, this.deleting, this.errorState, this.loading, null), 3);
         return UnitValue.INSTANCE;
      }
      case 2: {
         Shop shop = (Shop)this.fifth;
         Callback callback = (Callback)this.context;
         String businessId = (String)this.first;
         String scopeId = (String)this.second;
         ShopViewModel app = (ShopViewModel)this.fourth;
         MutableState refresh = (MutableState)this.third;
         launchScope = this.scope;
         CoroutineLauncher.launch(launchScope, null, new RefreshDealsLambda(this.loading, this.errorState, shop, callback, this.statusState, this.deleting, businessId, scopeId, app, this.refreshing, this.loadingFlag, refresh, null), 3);
         return UnitValue.INSTANCE;
      }
      default: {
         MemberRole role = (MemberRole)this.first;
         TeamMember member = (TeamMember)this.second;
         Postgrest session = (Postgrest)this.fifth;
         ShopViewModel app = (ShopViewModel)this.fourth;
         Shop team = (Shop)this.third;
         MutableState toConfirm = (MutableState)this.context;
         // Cleared first, so it is null whichever path follows.
         this.loading.setValue((Object)null);
         // An owner is not passed to the role updater; the member is put into errorState instead.
         if (role == MemberRole.OWNER) {
            this.errorState.setValue(member);
         } else {
            MemberRole staffRole = MemberRole.STAFF;
            launchScope = this.scope;
            // Any other role is demoted to STAFF: MemberRoleUpdater does the update inside
            // launchTeamAction, which also gets the shared status states and toConfirm.
            TeamScreens.launchTeamAction(launchScope, session, team, this.statusState, this.deleting, this.refreshing, this.loadingFlag, toConfirm, new MemberRoleUpdater(session, app, member, staffRole, team, null));
         }

         return UnitValue.INSTANCE;
      }
      }
   }
}
