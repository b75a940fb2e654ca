/*
 * Composable content with two layouts, picked by kind. Kind 0 draws a button whose click handler
 * is an ActionLambda2 (branch 0). Kind 1 shows a progress indicator while nameState is true, and
 * otherwise a button whose handler is a SaveAction. In both layouts the handler is kept in the
 * composer's remembered slot and rebuilt only when a captured input changes or no value is stored
 * yet. The two constructors store different types in inputKey, visibleState and pendingState, so
 * they are typed Object and cast by kind.
 */
package app.ui.screens;

import app.actions.SaveHandler;
import app.compose.state.Composer;
import app.compose.state.ComposerEmpty;
import androidx.compose.runtime.MutableState;
import app.compose.ui.ModifierCompanion;
import kotlinx.coroutines.CoroutineScope;
import app.functions.Callback;
import kotlin.jvm.functions.Function1;
import app.functions.SuspendCallback;
import app.lazy.UnitValue;
import app.material.ButtonComponent;
import app.material.ProgressIndicator;
import app.repair.SaveAction;
import app.repair.ShopKeys;
import pro.elde.app.core.Device;
import pro.elde.app.core.ShopViewModel;

public final class ComposableContentLambda implements SuspendCallback {
   public final int kind;

   public final CoroutineScope scope;
   /**
    * Holds a String for kind 0 and a Function1 for kind 1.
    */
   public final Object inputKey;
   public final Device device;
   public final Callback callback;
   public final ShopViewModel appState;
   /**
    * Holds a String for kind 0 and a MutableState for kind 1; pendingState is the same.
    */
   public final Object visibleState;
   public final Object pendingState;
   public final MutableState nameState;
   public final MutableState emailState;
   public final MutableState passwordState;
   public final MutableState confirmState;
   public final MutableState busyState;
   public final MutableState resultState;

   public ComposableContentLambda(MutableState nameState, MutableState emailState, MutableState passwordState, MutableState confirmState, MutableState busyState, MutableState resultState, CoroutineScope scope, String inputKey, String visibleState, String pendingState, Callback callback, ShopViewModel appState, Device device) {
      this.kind = 0;
      this.scope = scope;
      this.inputKey = inputKey;
      this.device = device;
      this.callback = callback;
      this.appState = appState;
      this.visibleState = visibleState;
      this.pendingState = pendingState;
      this.nameState = nameState;
      this.emailState = emailState;
      this.passwordState = passwordState;
      this.confirmState = confirmState;
      this.busyState = busyState;
      this.resultState = resultState;
   }

   public ComposableContentLambda(CoroutineScope scope, Device device, ShopViewModel appState, Function1 inputKey, Callback callback, MutableState nameState, MutableState emailState, MutableState passwordState, MutableState confirmState, MutableState busyState, MutableState resultState, MutableState visibleState, MutableState pendingState) {
      this.kind = 1;
      this.scope = scope;
      this.device = device;
      this.appState = appState;
      this.inputKey = inputKey;
      this.callback = callback;
      this.nameState = nameState;
      this.emailState = emailState;
      this.passwordState = passwordState;
      this.confirmState = confirmState;
      this.busyState = busyState;
      this.resultState = resultState;
      this.visibleState = visibleState;
      this.pendingState = pendingState;
   }

   @Override
   public final Object invoke(Object composable, Object changed) {
      switch(this.kind) {
      case 0: {
         Composer composer = (Composer)composable;
         // The body runs unless the low two bits of changed equal 2 and the composer reports it
         // may skip: changed = 6 gives 6 & 3 = 2, so it can skip.
         if ((((Number)changed).intValue() & 3) != 2 || !composer.isSkipping()) {
            composer.startReplaceableGroup(-1224400529);
            // Every changed check runs each time because the results are later joined with the
            // non-short-circuit |, so each comparison is made and recorded.
            boolean scopeChanged = composer.changedInstance(this.scope);
            boolean keyChanged = composer.changed((String)this.inputKey);
            boolean deviceChanged = composer.changedInstance(this.device);
            boolean callbackChanged = composer.changed(this.callback);
            boolean stateChanged = composer.changedInstance(this.appState);
            boolean visibleChanged = composer.changed((String)this.visibleState);
            boolean pendingChanged = composer.changed((String)this.pendingState);
            Object remembered = composer.rememberedValue();
            // Rebuilds the handler when any input changed, or when the slot still holds
            // ComposerEmpty on first composition.
            if ((scopeChanged | keyChanged | deviceChanged | callbackChanged | stateChanged | visibleChanged | pendingChanged) || remembered == ComposerEmpty.INSTANCE) {
               // Maps into ActionLambda2 branch 0: visibleState goes in as shopId, pendingState as
               // branchId and inputKey as label.
               Object action = new ActionLambda2(nameState, emailState, passwordState, confirmState, busyState, resultState, scope, (String)visibleState, (String)pendingState, (String)inputKey, callback, appState, device);
               composer.updateRememberedValue(action);
               remembered = action;
            }

            // Closes the replaceable group opened before the change checks, so the groups stay
            // balanced.
            composer.endGroup(false);
            Callback onClick = (Callback)remembered;
            ButtonComponent.Button(onClick, null, false, null, null, null, DialogKeys.deviceKeyV, composer, 805306368, 510);
         } else {
            composer.skipToGroupEnd();
         }

         return UnitValue.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composable;
         if ((((Number)changed).intValue() & 3) != 2 || !composer.isSkipping()) {
            // In kind 1, nameState holds a Boolean; true means work is running, so the indicator
            // replaces the button.
            if ((Boolean)((MutableState)nameState).getValue()) {
               composer.startReplaceableGroup(-2049673070);
               ProgressIndicator.Indicator(androidx.compose.foundation.layout.c_2.n(androidx.compose.foundation.layout.d_2.m(ModifierCompanion.INSTANCE, 22), 0.0F, 0.0F, 4, 0.0F, 11), 0L, 2, 0L, 0, composer, 390, 26);
               composer.endGroup(false);
            } else {
               // Opens an outer group for this branch and an inner group for the remembered
               // handler; both are closed further down, the inner one before the button is drawn.
               composer.startReplaceableGroup(-2049669878);
               composer.startReplaceableGroup(-1224400529);
               boolean scopeChanged = composer.changedInstance(this.scope);
               boolean deviceChanged = composer.changedInstance(this.device);
               boolean stateChanged = composer.changedInstance(this.appState);
               boolean keyChanged = composer.changed((Function1)this.inputKey);
               boolean callbackChanged = composer.changed(this.callback);
               Object remembered = composer.rememberedValue();
               // Same remember rule as kind 0, though visibleState and pendingState are not among
               // the inputs compared.
               if ((scopeChanged | deviceChanged | stateChanged | keyChanged | callbackChanged) || remembered == ComposerEmpty.INSTANCE) {
                  remembered = new SaveAction(scope, device, appState, (Function1)inputKey, callback, nameState, emailState, passwordState, confirmState, busyState, resultState, (MutableState)visibleState, (MutableState)pendingState);
                  composer.updateRememberedValue(remembered);
               }

               SaveHandler handler = (SaveHandler)remembered;
               composer.endGroup(false);
               ButtonComponent.Button((Callback)handler, null, false, null, null, null, ShopKeys.shopKey1, composer, 805306368, 510);
               composer.endGroup(false);
            }
         } else {
            composer.skipToGroupEnd();
         }

         return UnitValue.INSTANCE;
      }
      }
   }
}
