/*
 * Builds an account settings screen as a composable function object: invoke receives a Composer
 * and change flags and emits a full-screen column holding a top app bar, a weighted scrolling
 * column of titled section cards, and a centered footer. Every input arrives through the
 * constructor and is kept in fields; invoke casts them back to their real types. The shop state
 * read from the account State decides whether the multi-shop section, the owner export option and
 * which export note appear. The same MutableState objects are handed to several card lambdas, so a
 * value one card writes, such as errorState, is read again by this screen. Only caseId 0 renders
 * anything.
 */
package app.account.ui

import actions.DataCardLambda
import actions.OpenWebsiteLambda
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import e0.v_2.a as columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ColorScheme
import x0.LocalColorScheme
import material.Text
import material.TopAppBar
import material.TopBarDefaults as TopAppBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import app.compose.lambda.ComposableLambdas.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materializeModifier
import node.ComposeUiNodeSetters as ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import checks.Checks
import components.ScreenChrome
import components.SettingsSections
import decor.SettingsDecor
import kotlinx.coroutines.CoroutineScope
import layoutkit.LayoutKit
import material.MaterialKit
import app.shop.IntakeUiState as AccountState
import app.shop.MemberRole
import outline.ComposerOutlines
import platform.AppDistribution
import pro.elde.app.core.ShopViewModel as AppRepository
import pro.elde.app.core.Shop
import pro.elde.app.features.network.MailboxRow
import pro.elde.app.features.settings.TeamMember
import sections.AccountCardLambda
import sections.HelpCardLambda
import sections.ShopCardLambda
import sections.ShopSectionLambda
import widgets.ScrollSupport
import widgets.ShopRows

/**
 * A two-argument function so it can be passed where a composable lambda taking (Composer, changed
 * flags) is expected; the result is always Unit.
 */
class SettingsScreenLambda : (Any?, Any?) -> Any? {
  // 0: settings screen, 1: mailbox row button, 2: team member actions, 3: list action button
  @JvmField val caseId: Int
  /**
   * Held as Any? but cast to MutableState in invoke and passed to AccountCardLambda as its last
   * state.
   */
  @JvmField val payload: Any?
  @JvmField val scope: CoroutineScope
  /**
   * Shared with ShopSectionLambda, ShopCardLambda, ShopDetails and OwnerExportOption so they all
   * act on the same view model.
   */
  @JvmField val repository: AppRepository
  /**
   * Must be a State whose value is an IntakeUiState, or the casts in invoke throw
   * ClassCastException.
   */
  @JvmField val source: Any?
  @JvmField val subject: Any?
  @JvmField val detail: Any?
  @JvmField val auxiliary: Any?
  @JvmField val membersState: MutableState<*>
  /**
   * Passed only to ShopCardLambda here, together with notesState.
   */
  @JvmField val ownerState: MutableState<*>
  @JvmField val notesState: MutableState<*>
  @JvmField val loadingState: MutableState<*>
  /**
   * Given to DataCardLambda and also read by invoke for the red message under the account card, so
   * a message set by the data card shows here on the next recomposition.
   */
  @JvmField val errorState: MutableState<*>
  /**
   * Read as Boolean? and passed to OwnerExportOption; a null value is passed through unchanged.
   */
  @JvmField val priceVisibleState: MutableState<*>
  @JvmField val themeState: MutableState<*>
  /**
   * Cast to MutableState in invoke and given to AccountCardLambda with themeState and the payload
   * state.
   */
  @JvmField val itemList: Any?

  constructor(
    subject: Function0<Unit>,
    repository: AppRepository,
    membersState: MutableState<*>,
    detail: String,
    source: MutableState<*>,
    ownerState: MutableState<*>,
    notesState: MutableState<*>,
    scope: CoroutineScope,
    auxiliary: Context,
    loadingState: MutableState<*>,
    errorState: MutableState<*>,
    priceVisibleState: MutableState<*>,
    themeState: MutableState<*>,
    itemList: MutableState<*>,
    payload: MutableState<*>
  ) {
    // The constructor shown always sets case 0, so instances built through it always render the
    // settings screen.
    this.caseId = 0
    this.subject = subject
    this.repository = repository
    this.membersState = membersState
    this.detail = detail
    this.source = source
    this.ownerState = ownerState
    this.notesState = notesState
    this.scope = scope
    this.auxiliary = auxiliary
    this.loadingState = loadingState
    this.errorState = errorState
    this.priceVisibleState = priceVisibleState
    this.themeState = themeState
    this.itemList = itemList
    this.payload = payload
  }

  /**
   * Copies fields to locals first, then each case casts them to the types it needs; a wrong type
   * passed to the constructor fails here, not at construction.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val scope = scope
    val unit = Unit
    val empty = Composer.Empty
    val itemList = itemList
    val auxiliary = auxiliary
    val payload = payload
    val subject = subject
    val source = source
    val detail = detail
    when (caseId) {
      0 -> {
        val composer = p1 as Composer
        // The low two bits of the change flags equal to 2 mean no input changed; with
        // composer.skipping true the whole group is skipped. For example, p2 = 6 gives 6 and 3 =
        // 2, while p2 = 1 gives 1 and always recomposes.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          ScreenChrome.setUp(0, 1, composer, false)
          // The background fills the whole screen before the inset padding is added, so the colour
          // extends under the system bars while the content is kept inside them.
          val rootModifier = LayoutKit.screenInsetsPadding(
            Modifier.fillMaxSize().background(MaterialKit.colorScheme(composer).background, RectangleShape)
          )
          // A back callback, a shop name, an account State and an Android Context; each cast
          // throws if the constructor received another type.
          val onBack = subject as Function0<Unit>
          val shopName = detail as String
          val accountState = source as State<*>
          val context = auxiliary as Context
          val listState = itemList as MutableState<*>
          val rowState = payload as MutableState<*>
          val top = Arrangement.Top
          val start = Alignment.Start

          // Outer column node
          val rootPolicy = columnMeasurePolicy(top, start, composer, 0)
          // Key hash, composition locals and materialized modifier are taken before the node
          // starts, because once the node is started they would describe the child position
          // instead.
          val rootKeyHash = composer.compoundKeyHash
          val rootLocals = composer.currentCompositionLocalMap
          val rootMaterialized = materializeModifier(composer, rootModifier)
          val nodeFactory = ComposeUiNode.Constructor
          // A fresh layout node is created only while the composer is inserting; on recomposition
          // the existing node is reused and only changed properties are written by the Updater
          // calls below.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
          Updater<ComposeUiNode>(composer).set(rootPolicy, setMeasurePolicy)
          val setLocals = ComposeUiNode.SetResolvedCompositionLocals
          Updater<ComposeUiNode>(composer).set(rootLocals, setLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          // The key hash is written on insertion or when the remembered hash differs, so a node
          // that moves to another slot gets its new hash.
          if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
            ComposerOutlines.updateCompositeKeyHash(rootKeyHash, composer, rootKeyHash, setKeyHash)
          }
          val setModifier = ComposeUiNode.SetModifier
          Updater<ComposeUiNode>(composer).set(rootMaterialized, setModifier)

          val titleContent = SettingsComposables.title
          // The numeric key lets the composer keep the same lambda instance across recompositions,
          // so the app bar is not invalidated when nothing changed.
          val navigationIcon = rememberComposableLambda(877709420, SettingsIconLambda(0, onBack), composer)
          TopAppBar(titleContent, null, navigationIcon, null, 0.0f, null,
            TopAppBarDefaults.topAppBarColors(MaterialKit.colorScheme(composer).background, composer), composer, 390, 186)
          // A layout weight must be greater than zero; the literal 1.0f always passes this check.
          if (!(1.0f > 0.0f)) {
            Checks.throwIllegalArgument("invalid weight; must be greater than zero")
          }
          // Weight 1 with fill true makes this column take all height left below the top bar, and
          // scrolling is applied inside that fixed height.
          val scrollModifier = ScrollSupport.scrollable(LayoutWeightElement(1.0f, true), ScrollSupport.rememberScroll(composer), true)
          val horizontalPadding = 16.dp
          // The 16 dp horizontal padding is reused below for the note texts and the spacer height.
          val contentModifier = LayoutKit.contentInsetsPadding(scrollModifier.padding(horizontal = horizontalPadding))

          // Scrolling content column node
          val contentPolicy = columnMeasurePolicy(top, start, composer, 0)
          val contentKeyHash = composer.compoundKeyHash
          val contentLocals = composer.currentCompositionLocalMap
          val contentMaterialized = materializeModifier(composer, contentModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(contentPolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(contentLocals, setLocals)
          if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
            ComposerOutlines.updateCompositeKeyHash(contentKeyHash, composer, contentKeyHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(contentMaterialized, setModifier)

          SettingsSections.SectionCard(null, rememberComposableLambda(396546119, ShopSectionLambda(membersState, shopName, accountState, 2), composer), composer, 48)
          // Conditional content is wrapped in its own replace group so the slots of the following
          // cards keep their positions whether or not the block is shown.
          composer.startReplaceGroup(-453060708)
          // The multi-shop section appears only with two or more shops; with 2 shops the title and
          // list are shown, with 1 or 0 the group stays empty.
          val shopCount = (accountState.value as AccountState).shops.size
          val repository = repository
          if (shopCount > 1) {
            SettingsSections.SectionTitle("\u0130\u015fletmeler", null, composer, 6, 2)
            SettingsSections.SectionCard(null, rememberComposableLambda(1051088140, ShopSectionLambda(accountState, repository, onBack), composer), composer, 48)
          }
          composer.endReplaceGroup()
          SettingsSections.SectionTitle("\u0130\u015fletme", null, composer, 6, 2)
          SettingsSections.SectionCard(null, rememberComposableLambda(211632560, ShopCardLambda(repository, accountState, ownerState, notesState, 2), composer), composer, 48)
          ShopRows.ShopDetails(repository, composer, 0)
          SettingsSections.SectionTitle("Veriler", null, composer, 6, 2)
          val messageState = errorState
          SettingsSections.SectionCard(null,
            rememberComposableLambda(40793103, DataCardLambda(accountState, this.scope, context, loadingState, messageState, 2), composer),
            composer, 48)
          val currentShop = (accountState.value as AccountState).currentShop
          // An owner of the current shop gets the first note; a non-owner, or no current shop at
          // all, gets the second.
          val exportNote = if (currentShop != null && currentShop.isOwner())
            "Stok ve sat\u0131\u015f listesi Excel dosyas\u0131 olarak payla\u015f\u0131l\u0131r."
          else
            "Al\u0131\u015f fiyat\u0131 ve k\u00e2r dosyada yer almaz."
          val noteStyle = MaterialKit.typography(composer).bodySmall
          val noteColor = MaterialKit.colorScheme(composer).onSurfaceVariant
          val noteVerticalPadding = 6.dp
          val baseModifier = Modifier
          Text(exportNote, baseModifier.padding(horizontal = horizontalPadding, vertical = noteVerticalPadding), noteColor, 0L, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, noteStyle, composer, 48, 0, 65528)
          composer.startReplaceGroup(-452968206)
          val shownShop = (accountState.value as AccountState).currentShop
          // The current shop is read again from the state value, and only an owner sees the export
          // option.
          if (shownShop != null && shownShop.isOwner()) {
            ShopRows.OwnerExportOption(repository, priceVisibleState.value as Boolean?, composer, 0)
          }
          composer.endReplaceGroup()
          SettingsDecor.divider(54, composer)
          SettingsSections.SectionTitle("G\u00f6r\u00fcn\u00fcm", null, composer, 6, 2)
          SettingsSections.SectionCard(null, SettingsComposables.themeCard, composer, 48)
          val themeNoteStyle = MaterialKit.typography(composer).bodySmall
          val themeNoteColor = MaterialKit.colorScheme(composer).onSurfaceVariant
          Text("Sistem: telefonun a\u00e7\u0131k/koyu ayar\u0131n\u0131 izler. Se\u00e7im sadece bu telefonda ge\u00e7erlidir.",
            baseModifier.padding(horizontal = horizontalPadding, vertical = noteVerticalPadding), themeNoteColor, 0L, null, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, themeNoteStyle, composer, 54, 0, 65528)
          composer.startReplaceGroup(-452930130)
          // A flag fixed by the app build, not by user state, decides whether the application card
          // is shown.
          if (AppDistribution.showAppSection) {
            SettingsSections.SectionTitle("Uygulama", null, composer, 6, 2)
            SettingsSections.SectionCard(null, SettingsComposables.appCard, composer, 48)
          }
          composer.endReplaceGroup()
          SettingsSections.SectionTitle("Yard\u0131m", null, composer, 6, 2)
          SettingsSections.SectionCard(null, rememberComposableLambda(-300885811, HelpCardLambda(2, context), composer), composer, 48)
          // The height reuses the 16 dp padding value to separate the help card from the account
          // card.
          LayoutKit.spacer(composer, baseModifier.height(horizontalPadding))
          SettingsSections.SectionCard(null, rememberComposableLambda(-471725268, AccountCardLambda(1, themeState, listState, rowState), composer), composer, 48)
          // A null message shows nothing; any non-null text is drawn in the theme error colour
          // with 16 dp padding on all sides.
          val message = messageState.value as String?
          composer.startReplaceGroup(-452880467)
          if (message != null) {
            val errorColor = MaterialKit.colorScheme(composer).error
            Text(message, baseModifier.padding(horizontalPadding), errorColor, 0L, null, null, 0L, null,
              null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131064)
          }
          composer.endReplaceGroup()
          val footerModifier = Modifier.fillMaxWidth().padding(vertical = 24.dp)
          val center = Alignment.CenterHorizontally
          val footerGap = 4.dp

          // Centered footer column node
          val footerPolicy = columnMeasurePolicy(Arrangement.spacedBy(footerGap), center, composer, 54)
          val footerKeyHash = composer.compoundKeyHash
          val footerLocals = composer.currentCompositionLocalMap
          val footerMaterialized = materializeModifier(composer, footerModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(footerPolicy, setMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(footerLocals, setLocals)
          if (composer.inserting || composer.rememberedValue() != footerKeyHash) {
            ComposerOutlines.updateCompositeKeyHash(footerKeyHash, composer, footerKeyHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(footerMaterialized, setModifier)
          SettingsSections.AppLogo(baseModifier.size(36.dp), composer, 6)
          val versionStyle = MaterialKit.typography(composer).labelLarge
          val versionWeight = FontWeight.Medium
          Text("Rafta 1.0 (17)", null, MaterialKit.colorScheme(composer).onSurfaceVariant, 0L, versionWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, versionStyle, composer, 196608, 0, 65498)
          // The label depends on whether AppDistribution reports the app as installed from the
          // store, checked with the current Context.
          val distribution = if (AppDistribution.isPlayStoreInstall(context)) "Play Store" else "rafta.example s\u00fcr\u00fcm\u00fc"
          val distributionStyle = MaterialKit.typography(composer).bodySmall
          Text(distribution, null, MaterialKit.colorScheme(composer).onSurfaceVariant, 0L, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0,
            null, distributionStyle, composer, 0, 0, 65018)
          val linkStyle = MaterialKit.typography(composer).bodySmall
          val linkColor = MaterialKit.colorScheme(composer).primary
          composer.startReplaceGroup(5004770)
          // The click handler is rebuilt only when the Context instance changes or nothing is
          // stored yet, so recompositions reuse the same handler and the clickable modifier stays
          // unchanged.
          val contextChanged = composer.changedInstance(context)
          var openSite = composer.rememberedValue()
          if (contextChanged || openSite === empty) {
            openSite = OpenWebsiteLambda(context, 4)
            composer.updateRememberedValue(openSite)
          }
          val onOpenSite = openSite as Function0<Unit>
          composer.endReplaceGroup()
          Text("rafta.example",
            baseModifier.clickable(onClick = onOpenSite).padding(footerGap), linkColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            linkStyle, composer, 6, 0, 65528)
          // Closes the footer, content and root nodes
          ComposerOutlines.endNodes(composer, true, true, true)
        }
        // Unit is returned both after rendering and after skipping, so callers always get the same
        // result.
        return unit
      }

      // Cases 1-3 (other screens' buttons, which nothing constructs) are in SettingsScreenLambdaAside.kt.
      else -> return unit
    }
  }
}
