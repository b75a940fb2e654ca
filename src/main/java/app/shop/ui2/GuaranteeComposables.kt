/*
 * Supplies the fixed content bodies for the kefil and teyit screens as thirty instances of one
 * Function3 class, where each instance holds an index from 0 to 29 that picks the body its invoke
 * draws. A caller passes a scope, the Composer and a changed-flags number. The scope is a
 * ButtonScope for button labels and a LazyItemScope for list items. Each body either skips to the
 * group end or emits its content: a Turkish text label, info text, section header, icon-and-text
 * row, or a row node holding a progress indicator. The companion object creates one shared
 * instance per index, and the GuaranteeComposables object republishes each of those thirty
 * instances once under a second name. An instance holds nothing but its immutable index, so
 * sharing one instance across many calls carries no state between them.
 */
package app.shop.ui2

import accessories.dialogs.NavBundles
import androidx.compose.ui.Modifier as FillElement
import androidx.compose.foundation.lazy.LazyItemScope
import app.compose.helpers.ComposeHelpers
import app.compose.layout.Arrangements
import app.compose.layout.ButtonScope
import app.compose.layout.RowPolicies
import app.compose.layout.Spacer
import app.compose.material.IconComponents
import app.compose.material.ProgressIndicators
import app.compose.material.TextComponents
import app.compose.node.NodeSetters
import app.compose.state.Composer
import androidx.compose.runtime.CompositionLocalMap
import app.compose.state.ComposeUpdater
import app.compose.text.FontWeight
import app.compose.ui.Alignment
import app.compose.ui.ComposedModifiers
import app.compose.ui.Modifier
import theme.ShopColors
import app.ui.InfoTexts
import app.ui.ScreenComponents

/** Kefillik ekranlarının composable gövdeleri; [index] hangi gövdenin çalışacağını seçer.
 *  Atlanabilir bir çağrıda (`$changed` ve 0x11 == 16) grup sonuna atlanır. */
class _GuaranteeComposables(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Entry point for every body. p1 must be the scope type the chosen body casts to, p2 a
     * Composer, and p3 any Number. A mismatch fails with ClassCastException before anything is
     * emitted, and a null p3 fails the same way.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Indices 0 to 28 each have their own branch. Index 29 and any other value, such as -1 or
        // 30, fall to the else branch, which draws the "Yanıtladıklarım" section header.
        when (index) {
            0 -> {
                // Button bodies cast p1 to ButtonScope, while list-item bodies cast it to
                // LazyItemScope. The cast is the only use of p1, so it acts purely as a type check
                // on the caller.
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as app.compose.state.Composer
                // Going through Number accepts a boxed Int or any other numeric box. For example,
                // a boxed 17 becomes 17 before the flag test below.
                val `$changed` = (p3 as Number).toInt()
                // Worked example: with $changed = 16, (16 and 0x11) is 16, so the body skips if
                // the composer also reports skipping(). With $changed = 17 or 0, the result is 17
                // or 0, and the label is drawn regardless of skipping().
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    // On the skip path nothing is emitted by this body in this pass, and control
                    // jumps past the current group.
                    `$composer`.skipToGroupEnd()
                } else {
                    // Plain label: every optional argument is null, zero or false, and the
                    // trailing integers are 6, 0 and 131070. Indices 0, 1, 7, 12, 16, 22, 24 and
                    // 28 share this exact argument set and differ only in the string.
                    TextComponents.TextComponent("İstek gönder", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 131070)
                }
            }
            1 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Index 1 draws "Vazgeç", the same call that indices 12, 16, 24 and 28 make.
                    // These are five separate instances, so a change to this cancel label has to
                    // be repeated in each branch.
                    TextComponents.TextComponent("Vazgeç", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 131070)
                }
            }
            2 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Emphasized label: FontWeight.emphasized goes in the fifth argument, and the
                    // trailing integers become 196614 and 131038 instead of 6 and 131070. Index 9
                    // is the only other body with this combination, so keep the weight and these
                    // two integers together when editing either.
                    TextComponents.TextComponent("Yanıtla", null, 0L, 0L, FontWeight.emphasized, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 196614, 0, 131038)
                }
            }
            3 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Info bodies call InfoText with the text, null, the composer, 6 and 2.
                    // Indices 3, 5, 11, 13, 14, 19, 20 and 21 all use this same tail.
                    InfoTexts.InfoText("Bu işletmeler size kefil değil. İsterseniz Kefil ekle'den kefil olmalarını isteyin.", null, `$composer`, 6, 2)
                }
            }
            4 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Red label: ShopColors.danger is passed as the third argument, and the last
                    // integer is 131066 rather than the 131070 of plain labels. Indices 18 and 26
                    // use the same color-and-integer pair.
                    TextComponents.TextComponent("Reddet", null, ShopColors.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 131066)
                }
            }
            5 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // The text for incoming requests, shown as a list item through the
                    // LazyItemScope cast above.
                    InfoTexts.InfoText("Bu işletmeler kefil olmanızı istiyor. Karşılıklı ya da sadece siz kefil olarak kabul edebilirsiniz. Tanımadığınız işletmeyi kabul etmeyin.", null, `$composer`, 6, 2)
                }
            }
            6 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Section headers pass the same modifier, built by c_2.n from Modifier.Empty
                    // and the values 0f, 0, 0, 0 and 14, plus the integers 54 and 0. Indices 6, 8,
                    // 15 and 23 and the else branch differ only in the title string.
                    ScreenComponents.SectionHeader("Teyidinizi bekleyenler", androidx.compose.foundation.layout.c_2.n(Modifier.Empty, 0f, 0.0f, 0.0f, 0.0f, 14), `$composer`, 54, 0)
                }
            }
            7 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Same plain-label call as index 0, with the "Sadece ben kefil olayım" text.
                    TextComponents.TextComponent("Sadece ben kefil olayım", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 131070)
                }
            }
            8 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Header over the incoming-requests list; the arguments match every other
                    // header body.
                    ScreenComponents.SectionHeader("Gelen istekler", androidx.compose.foundation.layout.c_2.n(Modifier.Empty, 0f, 0.0f, 0.0f, 0.0f, 14), `$composer`, 54, 0)
                }
            }
            9 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Emphasized like index 2, giving "Teyit ediyorum" the bold treatment.
                    TextComponents.TextComponent("Teyit ediyorum", null, 0L, 0L, FontWeight.emphasized, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 196614, 0, 131038)
                }
            }
            10 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Three children are emitted into the button scope in order: icon, spacer,
                    // then text. Reordering these calls reorders what the button shows. Index 27
                    // builds the same three-part content with a different label.
                    IconComponents.IconComponent(NavBundles.icon(), null, null, 0L, `$composer`, 48, 12)
                    // The spacer takes a modifier built by d_2.q from Modifier.Empty and 6f. Index
                    // 27 passes the same value.
                    Spacer.add(`$composer`, androidx.compose.foundation.layout.d_2.q(Modifier.Empty, 6f))
                    // The label closes the icon row; its arguments are the plain-label set.
                    TextComponents.TextComponent("Kefillik isteğini yanıtla", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 131070)
                }
            }
            11 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Differs from the index 19 text only in its first word, "Teyit" versus
                    // "Kefillik". The two strings live in separate branches, so editing one leaves
                    // the other unchanged.
                    InfoTexts.InfoText("Teyit isteklerini işletme sahibi yanıtlar; burada sadece durumu görürsünüz.", null, `$composer`, 6, 2)
                }
            }
            12 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    TextComponents.TextComponent("Vazgeç", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 131070)
                }
            }
            13 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // A multi-line argument list that is otherwise the same InfoText call as the
                    // one-line info bodies.
                    InfoTexts.InfoText(
                        "Sadece ilinizdeki onaylı işletmeler listelenir. İstek gönderdiğiniz işletme kabul ederse size kefil olur; isterse karşılıklı kefil olursunuz.",
                        null,
                        `$composer`,
                        6,
                        2,
                    )
                }
            }
            14 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // The quoted action name is written with escaped double quotes inside the
                    // Kotlin string.
                    InfoTexts.InfoText("Kefilli bir işletmeden alım yaparken telefona dokunup \"Kefil teyidi iste\"yi seçin.", null, `$composer`, 6, 2)
                }
            }
            15 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Header over the sent-requests list.
                    ScreenComponents.SectionHeader("Gönderilen istekler", androidx.compose.foundation.layout.c_2.n(Modifier.Empty, 0f, 0.0f, 0.0f, 0.0f, 14), `$composer`, 54, 0)
                }
            }
            16 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Another "Vazgeç" plain label, separate from the other four identical
                    // branches.
                    TextComponents.TextComponent("Vazgeç", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 131070)
                }
            }
            17 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Tam genişlikte bir satır düğümü açıp içine yükleniyor göstergesi koyar.
                    val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.a
                    // The row policy is built from centered horizontal arrangement and vertically
                    // centered alignment before the node is opened. It is then written into the
                    // node as its measure policy.
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.center, Alignment.centerVertically, `$composer`, 6)
                    // The key hash is read before the node starts. It is compared with the
                    // composer's remembered value in the key-hash check below.
                    val compositeKeyHash = `$composer`.compoundKeyHash
                    // The current composition locals are captured here and written into the node
                    // by the second updater call.
                    val localMap: CompositionLocalMap = `$composer`.currentCompositionLocalMap()
                    // fillModifier is materialized against this composer; the resulting modifier
                    // is the last value set on the node.
                    val modifier = ComposedModifiers.materialize(`$composer`, fillModifier)
                    val factory = NodeSetters.nodeFactory
                    // Opens the node group that end(true) closes at the bottom of this branch.
                    // Both calls sit on the single non-skip path, so they always run as a pair.
                    `$composer`.startReusableNode()
                    // On first composition at this position the composer is inserting, and a new
                    // node is built from nodeFactory. On later passes the node already in place is
                    // reused through useNode.
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    // The measure policy is set before the locals. Both are set after the node
                    // exists, because the updater writes into the node just created or reused.
                    ComposeUpdater.set(`$composer`, rowPolicy, NodeSetters.setMeasurePolicy)
                    ComposeUpdater.set(`$composer`, localMap, NodeSetters.setCompositionLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // Worked example: on the first pass inserting is true, so the hash is applied.
                    // Later, if the remembered value and compoundKeyHash are both 1234, the call
                    // is skipped. If the hash has changed, it is applied again.
                    if (`$composer`.inserting || `$composer`.rememberedValue() != compositeKeyHash) {
                        ComposeHelpers.applyKeyHash(compositeKeyHash, `$composer`, compositeKeyHash, setKeyHash)
                    }
                    // The materialized modifier is applied after the key hash, the final value
                    // written before children are emitted.
                    ComposeUpdater.set(`$composer`, modifier, NodeSetters.setModifier)
                    // Emitted between node setup and end(true), so the progress indicator becomes
                    // the row node's only child. All its optional arguments are null or zero, with
                    // trailing integers 0 and 31.
                    ProgressIndicators.ProgressIndicator(null, 0L, 0.0f, 0L, 0, `$composer`, 0, 31)
                    // Closes the reusable node opened above; dropping this call would leave that
                    // node group open for whatever the caller emits next.
                    `$composer`.end(true)
                }
            }
            18 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Red "Teyit etmiyorum" label; index 26 draws the identical content from a
                    // separate instance.
                    TextComponents.TextComponent("Teyit etmiyorum", null, ShopColors.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 131066)
                }
            }
            19 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // The text says only the business owner answers kefil requests and that this
                    // screen shows the status alone.
                    InfoTexts.InfoText("Kefillik isteklerini işletme sahibi yanıtlar; burada sadece durumu görürsünüz.", null, `$composer`, 6, 2)
                }
            }
            20 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Explains that kefillik is optional, can be mutual or one-sided, and that
                    // removing it removes both directions.
                    InfoTexts.InfoText(
                        "Kefillik isteğe bağlıdır. İsteği alan işletme karşılıklı ya da sadece kendisi kefil olarak kabul edebilir. Kaldırdığınızda iki yönde de kalkar.",
                        null,
                        `$composer`,
                        6,
                        2,
                    )
                }
            }
            21 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // The leading quoted phrase matches the index 9 button text "Teyit ediyorum".
                    // If that label is renamed, this explanation still names the old wording.
                    InfoTexts.InfoText(
                        "\"Teyit ediyorum\", bu işletmeyi tanıdığınızı ve güvendiğinizi belirtir; ödeme ya da teslimat güvencesi değildir. Emin değilseniz teyit etmeyin.",
                        null,
                        `$composer`,
                        6,
                        2,
                    )
                }
            }
            22 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Plain label with the "Geri çek" text.
                    TextComponents.TextComponent("Geri çek", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 131070)
                }
            }
            23 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Header over the user's own teyit requests.
                    ScreenComponents.SectionHeader("Teyit isteklerim", androidx.compose.foundation.layout.c_2.n(Modifier.Empty, 0f, 0.0f, 0.0f, 0.0f, 14), `$composer`, 54, 0)
                }
            }
            24 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Another "Vazgeç" plain label.
                    TextComponents.TextComponent("Vazgeç", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 131070)
                }
            }
            25 -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Tam genişlikte bir satır düğümü açıp içine yükleniyor göstergesi koyar.
                    val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.a
                    // The index 25 body is identical to index 17 step for step: same row policy,
                    // node setup, key-hash check, progress indicator and end(true). The two are
                    // different instances, so a change to this loading row must be made in both
                    // branches.
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.center, Alignment.centerVertically, `$composer`, 6)
                    val compositeKeyHash = `$composer`.compoundKeyHash
                    val localMap: CompositionLocalMap = `$composer`.currentCompositionLocalMap()
                    val modifier = ComposedModifiers.materialize(`$composer`, fillModifier)
                    val factory = NodeSetters.nodeFactory
                    `$composer`.startReusableNode()
                    if (`$composer`.inserting) {
                        `$composer`.createNode(factory)
                    } else {
                        `$composer`.useNode()
                    }
                    ComposeUpdater.set(`$composer`, rowPolicy, NodeSetters.setMeasurePolicy)
                    ComposeUpdater.set(`$composer`, localMap, NodeSetters.setCompositionLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // Same key-hash rule as index 17: applied when inserting or when the
                    // remembered value no longer equals compoundKeyHash.
                    if (`$composer`.inserting || `$composer`.rememberedValue() != compositeKeyHash) {
                        ComposeHelpers.applyKeyHash(compositeKeyHash, `$composer`, compositeKeyHash, setKeyHash)
                    }
                    ComposeUpdater.set(`$composer`, modifier, NodeSetters.setModifier)
                    ProgressIndicators.ProgressIndicator(null, 0L, 0.0f, 0L, 0, `$composer`, 0, 31)
                    // Pairs with startReusableNode in this branch, as in index 17.
                    `$composer`.end(true)
                }
            }
            26 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Duplicate of index 18's red "Teyit etmiyorum" label.
                    TextComponents.TextComponent("Teyit etmiyorum", null, ShopColors.danger, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 131066)
                }
            }
            27 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Same icon, spacer and text sequence as index 10, ending in "Kefil ekle".
                    IconComponents.IconComponent(NavBundles.icon(), null, null, 0L, `$composer`, 48, 12)
                    Spacer.add(`$composer`, androidx.compose.foundation.layout.d_2.q(Modifier.Empty, 6f))
                    TextComponents.TextComponent("Kefil ekle", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 131070)
                }
            }
            28 -> {
                val `$this$TextButton` = p1 as ButtonScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Last of the five "Vazgeç" branches.
                    TextComponents.TextComponent("Vazgeç", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, `$composer`, 6, 0, 131070)
                }
            }
            else -> {
                val `$this$item` = p1 as LazyItemScope
                val `$composer` = p2 as app.compose.state.Composer
                val `$changed` = (p3 as Number).toInt()
                if ((`$changed` and 0x11) == 16 && `$composer`.skipping()) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Reached for index 29 and for any index outside 0 to 28.
                    ScreenComponents.SectionHeader("Yanıtladıklarım", androidx.compose.foundation.layout.c_2.n(Modifier.Empty, 0f, 0.0f, 0.0f, 0.0f, 14), `$composer`, 54, 0)
                }
            }
        }
    }

    /**
     * Builds exactly one instance for each index 0 to 29 when the companion is initialized.
     * Callers use these shared objects rather than constructing new ones with raw indices.
     */
    companion object {
        /**
         * Index 0 draws the "İstek gönder" label.
         */
        @JvmField
        val sendRequestLabel: _GuaranteeComposables = _GuaranteeComposables(0)

        /**
         * Index 1 draws "Vazgeç".
         */
        @JvmField
        val requestCancelLabel: _GuaranteeComposables = _GuaranteeComposables(1)

        @JvmField
        val replyLabel: _GuaranteeComposables = _GuaranteeComposables(2)

        /**
         * Index 3 is a LazyItemScope body, so it must be passed to an item slot, not a button.
         */
        @JvmField
        val notGuarantorsInfo: _GuaranteeComposables = _GuaranteeComposables(3)

        @JvmField
        val rejectLabel: _GuaranteeComposables = _GuaranteeComposables(4)

        @JvmField
        val incomingRequestsInfo: _GuaranteeComposables = _GuaranteeComposables(5)

        @JvmField
        val awaitingConfirmationHeader: _GuaranteeComposables = _GuaranteeComposables(6)

        @JvmField
        val onlyMeGuarantorLabel: _GuaranteeComposables = _GuaranteeComposables(7)

        @JvmField
        val incomingRequestsHeader: _GuaranteeComposables = _GuaranteeComposables(8)

        @JvmField
        val confirmLabel: _GuaranteeComposables = _GuaranteeComposables(9)

        /**
         * Index 10 draws the icon, spacer and "Kefillik isteğini yanıtla" content.
         */
        @JvmField
        val replyToRequestButtonContent: _GuaranteeComposables = _GuaranteeComposables(10)

        @JvmField
        val confirmationOwnerInfo: _GuaranteeComposables = _GuaranteeComposables(11)

        @JvmField
        val confirmationCancelLabel: _GuaranteeComposables = _GuaranteeComposables(12)

        @JvmField
        val addGuarantorInfo: _GuaranteeComposables = _GuaranteeComposables(13)

        @JvmField
        val requestConfirmationHint: _GuaranteeComposables = _GuaranteeComposables(14)

        @JvmField
        val sentRequestsHeader: _GuaranteeComposables = _GuaranteeComposables(15)

        @JvmField
        val sentRequestCancelLabel: _GuaranteeComposables = _GuaranteeComposables(16)

        /**
         * Index 17 draws the row node holding a progress indicator.
         */
        @JvmField
        val guaranteeLoadingItem: _GuaranteeComposables = _GuaranteeComposables(17)

        @JvmField
        val declineLabel: _GuaranteeComposables = _GuaranteeComposables(18)

        @JvmField
        val guaranteeOwnerInfo: _GuaranteeComposables = _GuaranteeComposables(19)

        @JvmField
        val guaranteeOptionalInfo: _GuaranteeComposables = _GuaranteeComposables(20)

        @JvmField
        val confirmationMeaningInfo: _GuaranteeComposables = _GuaranteeComposables(21)

        @JvmField
        val withdrawLabel: _GuaranteeComposables = _GuaranteeComposables(22)

        @JvmField
        val myConfirmationRequestsHeader: _GuaranteeComposables = _GuaranteeComposables(23)

        @JvmField
        val withdrawCancelLabel: _GuaranteeComposables = _GuaranteeComposables(24)

        /**
         * Index 25 draws the same loading row as index 17 from a distinct instance.
         */
        @JvmField
        val confirmationLoadingItem: _GuaranteeComposables = _GuaranteeComposables(25)

        @JvmField
        val declineConfirmationLabel: _GuaranteeComposables = _GuaranteeComposables(26)

        @JvmField
        val addGuarantorButtonContent: _GuaranteeComposables = _GuaranteeComposables(27)

        @JvmField
        val addGuarantorCancelLabel: _GuaranteeComposables = _GuaranteeComposables(28)

        /**
         * Index 29 has no own branch and reaches the "Yanıtladıklarım" header through the else
         * arm.
         */
        @JvmField
        val answeredHeader: _GuaranteeComposables = _GuaranteeComposables(29)
    }
}

/** The bodies under the names MessageTypes' table gives them (each wrapped once there, with its key). */
object GuaranteeComposables {
    /**
     * Each alias below points at one companion instance, and together they cover all thirty
     * indices exactly once. This entry draws index 7, "Sadece ben kefil olayım".
     */
    @JvmField val guarantorOnlyButton = _GuaranteeComposables.onlyMeGuarantorLabel
    /**
     * Draws the red "Reddet" label of index 4.
     */
    @JvmField val declineButton = _GuaranteeComposables.rejectLabel
    @JvmField val cancelRequestButton = _GuaranteeComposables.sentRequestCancelLabel
    @JvmField val guaranteeResponseInfo = _GuaranteeComposables.guaranteeOwnerInfo
    /**
     * Draws the loading row of index 17.
     */
    @JvmField val kefilStatusColumn = _GuaranteeComposables.guaranteeLoadingItem
    @JvmField val incomingRequestsHeader = _GuaranteeComposables.incomingRequestsHeader
    @JvmField val replyRequestButton = _GuaranteeComposables.replyToRequestButtonContent
    @JvmField val businessRequiredNotice = _GuaranteeComposables.addGuarantorInfo
    /**
     * Draws the incoming-requests info text of index 5.
     */
    @JvmField val pendingRequestsInfo = _GuaranteeComposables.incomingRequestsInfo
    @JvmField val addGuarantorButton = _GuaranteeComposables.addGuarantorButtonContent
    @JvmField val guaranteeLinkedInfo = _GuaranteeComposables.guaranteeOptionalInfo
    @JvmField val sentRequestsHeader = _GuaranteeComposables.sentRequestsHeader
    /**
     * Draws the "Vazgeç" label of index 1.
     */
    @JvmField val backButton = _GuaranteeComposables.requestCancelLabel
    @JvmField val cancelKefilButton = _GuaranteeComposables.withdrawLabel
    /**
     * Draws the index 3 info text about businesses that are not your kefil.
     */
    @JvmField val teyitRequiredInfo = _GuaranteeComposables.notGuarantorsInfo
    @JvmField val teyitRequestsInfo = _GuaranteeComposables.confirmationOwnerInfo
    /**
     * Draws the loading row of index 25, which is identical in content to the one behind
     * kefilStatusColumn.
     */
    @JvmField val statusColumn = _GuaranteeComposables.confirmationLoadingItem
    @JvmField val pendingRequestsHeader = _GuaranteeComposables.awaitingConfirmationHeader
    /**
     * Draws red "Teyit etmiyorum" from index 18; noTeyitButton shows the same content from index
     * 26.
     */
    @JvmField val declineTeyitButton = _GuaranteeComposables.declineLabel
    @JvmField val confirmTeyitButton = _GuaranteeComposables.confirmLabel
    @JvmField val confirmTeyitInfo = _GuaranteeComposables.confirmationMeaningInfo
    @JvmField val teyitRequestsHeader = _GuaranteeComposables.myConfirmationRequestsHeader
    @JvmField val guarantorPurchaseInfo = _GuaranteeComposables.requestConfirmationHint
    /**
     * Resolves to index 29, handled by the else arm of invoke.
     */
    @JvmField val answeredHeader = _GuaranteeComposables.answeredHeader
    /**
     * Draws red "Teyit etmiyorum" from index 26.
     */
    @JvmField val noTeyitButton = _GuaranteeComposables.declineConfirmationLabel
    @JvmField val cancelSelfButton = _GuaranteeComposables.withdrawCancelLabel
    @JvmField val replyGuaranteeButton = _GuaranteeComposables.replyLabel
    /**
     * Draws the "Vazgeç" label of index 12.
     */
    @JvmField val cancelTeyitButton = _GuaranteeComposables.confirmationCancelLabel
    @JvmField val sendRequestButton = _GuaranteeComposables.sendRequestLabel
    /**
     * Draws the "Vazgeç" label of index 28.
     */
    @JvmField val cancelAddButton = _GuaranteeComposables.addGuarantorCancelLabel
}
