/*
 * Composable body of the label printing screen, run again on each recomposition with the captured
 * shop, view model, context and UI states. It draws the reason-code column and an explanatory
 * text, then an optional pool-range block and title, and finally one of two button areas chosen by
 * labelImageState. With no image bytes, a single button runs an ActionTask that receives most of
 * the shared states; once bytes exist, a count column and two LabelFileAction buttons work on
 * those bytes. genericFlagState, labelImageState and labelTitleState are read here and also handed
 * to the actions built here.
 */
package app.labels;

import app.branches.ui.ShopPanels;
import app.compose.lambda.ComposableLambdas;
import app.compose.state.ComposerEmpty;
import app.compose.state.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import app.functions.Callback;
import app.functions.SuspendCallback;
import app.layout.Spacer;
import app.lazy.UnitValue;
import app.material.ButtonComponent;
import app.material.LocalTypography;
import app.material.TextComponent;
import app.material.ThemeTypography;
import androidx.compose.ui.Modifier;
import app.shop.ui.SaleLabels;
import app.ui.ScreenComponents;
import app.ui.screens.ActionTask;

import android.content.Context;

import pro.elde.app.core.Shop;
import pro.elde.app.core.ShopViewModel;

/**
 * Every field is captured once at construction; the MutableState fields are shared with the
 * lambdas and actions built in invoke, so reads here see their latest values.
 */
public final class LabelPrintScreen implements SuspendCallback {
    public final boolean $isGeneric;
    public final CoroutineScope $scope;
    public final Shop $shop;
    public final ShopViewModel $repository;
    public final Context $context;
    public final MutableState $genericFlagState;
    /**
     * Holds a byte array, or null while no label image bytes are present; null selects the
     * create-button branch.
     */
    public final MutableState $labelImageState;
    public final MutableIntState $quantityState;
    public final int $pageIndex;
    public final MutableState $pageCodesState;
    public final MutableState $labelTitleState;
    public final MutableState $showCustomState;
    public final MutableIntState $rangeCountState;

    public LabelPrintScreen(boolean z, CoroutineScope coroutineScope, Shop shop, ShopViewModel shopViewModel, Context context, MutableState mutableState, MutableState mutableState2, MutableIntState mutableIntState, int i, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableIntState mutableIntState2) {
        this.$isGeneric = z;
        this.$scope = coroutineScope;
        this.$shop = shop;
        this.$repository = shopViewModel;
        this.$context = context;
        this.$genericFlagState = mutableState;
        this.$labelImageState = mutableState2;
        this.$quantityState = mutableIntState;
        this.$pageIndex = i;
        this.$pageCodesState = mutableState3;
        this.$labelTitleState = mutableState4;
        this.$showCustomState = mutableState5;
        this.$rangeCountState = mutableIntState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 mean no input changed; if the composer may skip, the previous
        // output is kept and nothing below runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableIntState mutableIntState = this.$quantityState;
            int i = this.$pageIndex;
            boolean z = this.$isGeneric;
            Shop shop = this.$shop;
            MutableState mutableState = this.$genericFlagState;
            MutableState mutableState2 = this.$labelImageState;
            ScreenComponents.PaddedColumn(null, ComposableLambdas.rememberComposableLambda(1130917797, new ReasonCodes(z, shop, mutableState, mutableState2, mutableIntState, i), composer), composer, 48);
            // The wording follows the current value of genericFlagState, not the constructor's
            // isGeneric, so it can switch without a new instance.
            ShopPanels.panelText(((Boolean) mutableState.getValue()).booleanValue() ? "Genel etiket hi\u00e7bir i\u015fletmeye ba\u011fl\u0131 de\u011fildir; \u00fczerinde i\u015fletme ad\u0131 yazmaz. \u00dcr\u00fcnle birlikte da\u011f\u0131t\u0131l\u0131r; hangi i\u015fletme ilk okutup cihaza ba\u011flarsa onun olur. K\u00e2\u011f\u0131t: Tanex TW-2040, \u00f6l\u00e7ek %100." : "A4 haz\u0131r etiket k\u00e2\u011f\u0131d\u0131: Tanex TW-2040. Yazd\u0131r\u0131rken \u00f6l\u00e7e\u011fi %100 (ger\u00e7ek boyut) se\u00e7in. Etiketi cihaza yap\u0131\u015ft\u0131r\u0131p okutun, cihaz\u0131 oradan eklersiniz.", composer, 0);
            // Group start and end must pair on every path, including when the condition is false,
            // so the slot layout stays aligned when the block appears or disappears.
            composer.startReplaceableGroup(-269285971);
            boolean z2 = this.$isGeneric;
            Modifier.Companion companion = Modifier.Companion;
            State labelImage = this.$labelImageState;
            // Shown only for generic labels before any image bytes exist; once bytes arrive, the
            // block disappears.
            if (z2 && (byte[]) labelImage.getValue() == null) {
                Spacer.render(composer, androidx.compose.foundation.layout.d_2.e(companion, 12));
                MutableState mutableState3 = this.$pageCodesState;
                ScreenComponents.PaddedColumn(null, ComposableLambdas.rememberComposableLambda(-1344626176, new PoolRangeRow(mutableState3), composer), composer, 48);
                ShopPanels.panelText("Elde'nin da\u011f\u0131t\u0131m etiketleri: ayr\u0131lm\u0131\u015f aral\u0131ktan (ELDE-0000001\u20260999999) s\u0131ral\u0131 kodlar.", composer, 6);
            }
            composer.endGroup(false);
            String str = (String) this.$labelTitleState.getValue();
            composer.startReplaceableGroup(-269264007);
            // A null title draws nothing; a non-null one is drawn with padding 16 in the
            // typography colour.
            if (str != null) {
                long color = ((ThemeTypography) composer.consume(LocalTypography.CURRENT)).color;
                TextComponent.Text(str, androidx.compose.foundation.layout.c_2.j(companion, 16), color, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064);
            }
            composer.endGroup(false);
            Spacer.render(composer, androidx.compose.foundation.layout.d_2.e(companion, 16));
            byte[] labelBytes = (byte[]) labelImage.getValue();
            Object empty = ComposerEmpty.EMPTY;
            // The bytes read here are reused for both file actions in the else branch, so both act
            // on the same array.
            if (labelBytes == null) {
                composer.startReplaceableGroup(242974569);
                MutableState mutableState4 = this.$showCustomState;
                // The button is disabled while showCustomState is true.
                boolean enabled = !((Boolean) mutableState4.getValue()).booleanValue();
                Modifier buttonModifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.foundation.layout.d_2.a, 52);
                composer.startReplaceableGroup(-1224400529);
                // Only scope, shop and view model are keys. The other states given to ActionTask
                // are those seen when the task was first built, and they are kept until one of the
                // keys changes or the slot is empty on first composition.
                boolean changed = composer.changed(this.$scope) | composer.changedInstance(this.$shop);
                ShopViewModel shopViewModel = this.$repository;
                boolean changedAll = changed | composer.changed(shopViewModel);
                Object rememberedValue = composer.rememberedValue();
                if (changedAll || rememberedValue == empty) {
                    ActionTask task = new ActionTask(this.$scope, this.$showCustomState, shopViewModel, this.$labelTitleState, this.$quantityState, mutableState, this.$shop, this.$rangeCountState, this.$labelImageState);
                    composer.updateRememberedValue(task);
                    rememberedValue = task;
                }
                Callback callback = (Callback) rememberedValue;
                composer.endGroup(false);
                MutableIntState mutableIntState2 = this.$quantityState;
                // The label comes from LabelButtonContent, which is given showCustomState and
                // quantityState.
                ButtonComponent.Button(callback, buttonModifier, enabled, null, null, null, null, null, ComposableLambdas.rememberComposableLambda(-1052184738, new LabelButtonContent(mutableState4, mutableIntState2), composer), composer, 805306416, 504);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(244388696);
                MutableIntState mutableIntState2 = this.$rangeCountState;
                ScreenComponents.PaddedColumn(null, ComposableLambdas.rememberComposableLambda(586114432, new SaleLabels(mutableIntState2, 1), composer), composer, 48);
                Spacer.render(composer, androidx.compose.foundation.layout.d_2.e(companion, 12));
                composer.startReplaceableGroup(-1633490746);
                Context context = this.$context;
                // Rebuilt when the context or the byte array changes; otherwise the stored action
                // is reused.
                boolean changed2 = composer.changed(context) | composer.changed(labelBytes);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    // Mode 0 drives the filled button; the outlined button below gets the same
                    // context and bytes with mode 1, the last argument being the only difference.
                    rememberedValue2 = new LabelFileAction(context, labelBytes, 0);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Callback callback2 = (Callback) rememberedValue2;
                composer.endGroup(false);
                Modifier fillElement = androidx.compose.foundation.layout.d_2.a;
                float height = 52;
                ButtonComponent.Button(callback2, androidx.compose.foundation.layout.d_2.e(fillElement, height), false, null, null, null, null, null, LabelActionContents.primaryButtonContent, composer, 805306416, 508);
                Spacer.render(composer, androidx.compose.foundation.layout.d_2.e(companion, 8));
                composer.startReplaceableGroup(-1633490746);
                boolean changed3 = composer.changed(context) | composer.changed(labelBytes);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == empty) {
                    rememberedValue3 = new LabelFileAction(context, labelBytes, 1);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Callback callback3 = (Callback) rememberedValue3;
                composer.endGroup(false);
                ButtonComponent.OutlinedButton(callback3, androidx.compose.foundation.layout.d_2.e(fillElement, height), false, null, null, null, null, LabelActionContents.outlinedButtonContent, composer, 805306416, 508);
                composer.endGroup(false);
            }
            // Closing spacer drawn in both branches.
            Spacer.render(composer, androidx.compose.foundation.layout.d_2.e(companion, 24));
        }
        return UnitValue.INSTANCE;
    }
}
