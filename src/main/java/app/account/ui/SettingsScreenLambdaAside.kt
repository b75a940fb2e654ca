// The first commit's cases 1-3 of SettingsScreenLambda (app/account/ui/SettingsScreenLambda.kt, in the build: case 0 is the
// account screen) with their constructors and imports, moved here unchanged; out of the build. They are other screens' buttons
// merged into the class (a mailbox row's button, a team member's actions, a list's submit button): handlers.SettingsClickLambda,
// MailboxRowLabelLambda, PendingActionLambda, team.MemberActionLambda, TeamComposables, roles.RoleChangeLambda,
// sections.RoleLabelLambda, labels.ActionLabels, data.TeamService and AppServices are declared nowhere, and no file
// constructs these cases (the account screen, the team sheet and the mailbox draw their own).
package app.account.ui

import data.TeamService
import handlers.MailboxRowLabelLambda
import handlers.PendingActionLambda
import handlers.SettingsClickLambda
import labels.ActionLabels
import pro.elde.app.core.AppServices
import roles.RoleChangeLambda
import sections.RoleLabelLambda
import team.MemberActionLambda
import team.TeamComposables

/**
 * A composable body called as (composer, changed flags) whose behaviour is picked by caseId, which
 * each constructor sets. Every case draws one or more action buttons. Each button's click handler
 * is kept with rememberedValue and rebuilt only when one of its inputs changes, so a recomposition
 * with the same inputs reuses the same handler object.
 */
class SettingsScreenLambda : (Any?, Any?) -> Any? {
  /**
   * Case 1 builds one button for a mailbox row. It stores the row as payload, two strings as
   * detail and auxiliary, a completion callback as subject, and the shop, the repository and seven
   * shared states that the click handler receives.
   */
  constructor(
    membersState: MutableState<*>,
    ownerState: MutableState<*>,
    notesState: MutableState<*>,
    loadingState: MutableState<*>,
    errorState: MutableState<*>,
    priceVisibleState: MutableState<*>,
    themeState: MutableState<*>,
    itemList: MutableState<*>,
    scope: CoroutineScope,
    detail: String,
    auxiliary: String,
    subject: Function0<Unit>,
    repository: AppRepository,
    source: Shop,
    payload: MailboxRow
  ) {
    this.caseId = 1
    this.payload = payload
    this.scope = scope
    this.repository = repository
    this.source = source
    this.subject = subject
    this.detail = detail
    this.auxiliary = auxiliary
    this.membersState = membersState
    this.ownerState = ownerState
    this.notesState = notesState
    this.loadingState = loadingState
    this.errorState = errorState
    this.priceVisibleState = priceVisibleState
    this.themeState = themeState
    this.itemList = itemList
  }

  /**
   * Case 3 gives some fields different types: auxiliary is a MutableIntState, itemList a plain
   * ArrayList, detail the Shop and source the AppServices. Because field types depend on the case,
   * invoke casts each field only inside the branch for the matching caseId.
   */
  constructor(
    membersState: MutableState<*>,
    ownerState: MutableState<*>,
    notesState: MutableState<*>,
    loadingState: MutableState<*>,
    errorState: MutableState<*>,
    priceVisibleState: MutableState<*>,
    themeState: MutableState<*>,
    auxiliary: MutableIntState,
    scope: CoroutineScope,
    payload: Pair<*, *>,
    itemList: ArrayList<*>,
    subject: Function0<Unit>,
    repository: AppRepository,
    detail: Shop,
    source: AppServices
  ) {
    this.caseId = 3
    this.scope = scope
    this.itemList = itemList
    this.payload = payload
    this.detail = detail
    this.source = source
    this.repository = repository
    this.subject = subject
    this.membersState = membersState
    this.ownerState = ownerState
    this.notesState = notesState
    this.loadingState = loadingState
    this.errorState = errorState
    this.priceVisibleState = priceVisibleState
    this.auxiliary = auxiliary
    this.themeState = themeState
  }

  /**
   * Case 2 builds the action column for one team member (subject). payload goes to the role-change
   * action and auxiliary to the remove action; the shared states go to the pending and role-change
   * actions.
   */
  constructor(
    subject: TeamMember,
    scope: CoroutineScope,
    detail: TeamService,
    source: Shop,
    repository: AppRepository,
    membersState: MutableState<*>,
    ownerState: MutableState<*>,
    notesState: MutableState<*>,
    loadingState: MutableState<*>,
    errorState: MutableState<*>,
    priceVisibleState: MutableState<*>,
    themeState: MutableState<*>,
    itemList: MutableState<*>,
    payload: MutableState<*>,
    auxiliary: MutableState<*>
  ) {
    this.caseId = 2
    this.subject = subject
    this.scope = scope
    this.detail = detail
    this.source = source
    this.repository = repository
    this.membersState = membersState
    this.ownerState = ownerState
    this.notesState = notesState
    this.loadingState = loadingState
    this.errorState = errorState
    this.priceVisibleState = priceVisibleState
    this.themeState = themeState
    this.itemList = itemList
    this.payload = payload
    this.auxiliary = auxiliary
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val scope = scope
    val unit = Unit
    val empty = Composer.Empty
    // Any caseId other than 1 or 2 runs the else branch, which casts the fields the way the case-3
    // constructor stored them.
    when (caseId) {
      1 -> {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        val row = payload as MailboxRow
        // This is the usual skip check. When the lowest two bits of changed equal 2 and the
        // composer may skip, the whole group is skipped. For example, changed = 6 gives 6 and 3 =
        // 2, so the group skips; changed = 0 gives 0, so it draws.
        if ((changed and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // The replace group keeps the remembered handler's slot at a fixed position for this
          // call.
          composer.startReplaceGroup(-1224400529)
          val rowChanged = composer.changedInstance(row)
          val scopeChanged = composer.changedInstance(scope) or rowChanged
          val repository = repository
          // The checks are joined with `or` rather than `||` so that every changed call runs. Each
          // call reads and writes its own slot, so stopping early would shift the slots that later
          // comparisons read.
          val invalid = scopeChanged or composer.changedInstance(repository) or composer.changed(source as Shop) or
            composer.changed(subject as Function0<Unit>) or composer.changed(detail as String) or composer.changed(auxiliary as String)
          val shop = source as Shop
          val onDone = subject as Function0<Unit>
          val firstText = detail as String
          val secondText = auxiliary as String
          val listState = itemList as MutableState<*>
          var handler = composer.rememberedValue()
          // rememberedValue returns Composer.Empty on the first composition. In that case, or when
          // any input changed, a new handler is built and stored.
          if (invalid || handler === empty) {
            handler = SettingsClickLambda(membersState, ownerState, notesState, loadingState, errorState, priceVisibleState, themeState,
              listState, this.scope, firstText, secondText, onDone, repository, shop, row)
            composer.updateRememberedValue(handler)
          }
          val onClick = handler as Function0<Unit>
          composer.endReplaceGroup()
          MaterialKit.actionButton(onClick, null, false, null, null, null,
            rememberComposableLambda(-584200173, MailboxRowLabelLambda(row, 2), composer), composer, 805306368, 510)
        }
        return unit
      }

      2 -> {
        val composer = p1 as Composer
        // This is the same skip check as case 1.
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          val member = subject as TeamMember
          val teamService = detail as TeamService
          val shop = source as Shop
          val listState = itemList as MutableState<*>
          val rowState = payload as MutableState<*>
          val removeState = auxiliary as MutableState<*>

          // Column node holding the member actions
          val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
          // The lines from here to endNode emit the column's layout node by hand. The node is
          // created when inserting and reused otherwise, and only after that are its measure
          // policy, composition locals, key hash and modifier set.
          val keyHash = composer.compoundKeyHash
          val locals = composer.currentCompositionLocalMap
          val baseModifier = Modifier
          val materialized = materializeModifier(composer, baseModifier)
          val nodeFactory = ComposeUiNode.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeFactory)
          } else {
            composer.useNode()
          }
          Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
          Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          // The key hash is written only on insert or when the stored value differs from the
          // current one.
          if (composer.inserting || composer.rememberedValue() != keyHash) {
            ComposerOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
          }
          Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
          // The owner-role description is drawn in the colour scheme's onSurfaceVariant colour,
          // read from LocalColorScheme.
          Text("Sahip al\u0131\u015f fiyatlar\u0131n\u0131 ve k\u00e2r\u0131 g\u00f6r\u00fcr, ekibi y\u00f6netir.",
            null, (composer.consume(LocalColorScheme) as ColorScheme).onSurfaceVariant, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 6, 0, 131066)
          LayoutKit.spacer(composer, baseModifier.height(8.dp))
          // This group wraps the optional pending button, so whether it is shown does not move the
          // slots of the buttons after it.
          composer.startReplaceGroup(955418434)
          val pendingState = membersState
          // membersState holds a map keyed by member id. An entry for this member's id means the
          // pending-action button is drawn.
          val pendingByMember = pendingState.value as Map<*, *>
          val memberId = member.id
          val role = member.role
          val pendingEntry = pendingByMember[memberId]
          val memberScope = this.scope
          val ownerStateValue = ownerState
          val loadingStateValue = loadingState
          val errorStateValue = errorState
          val priceStateValue = priceVisibleState
          val themeStateValue = themeState
          val selectedState: MutableState<*>
          // selectedState is set to ownerState in every branch. Assigning it in each branch lets
          // it be definitely assigned before the buttons further down use it.
          if (pendingEntry != null) {
            composer.startReplaceGroup(-1224400529)
            val invalid = composer.changedInstance(memberScope) or composer.changedInstance(teamService) or composer.changed(shop) or composer.changed(member)
            val remembered = composer.rememberedValue()
            val pendingAction: Any?
            if (!invalid && remembered !== empty) {
              selectedState = ownerStateValue
              pendingAction = remembered
            } else {
              selectedState = ownerStateValue
              pendingAction = PendingActionLambda(selectedState, member, shop, notesState, memberScope, teamService, loadingStateValue,
                pendingState, errorStateValue, priceStateValue, themeStateValue)
              composer.updateRememberedValue(pendingAction)
            }
            val onPending = pendingAction as Function0<Unit>
            composer.endReplaceGroup()
            MaterialKit.actionButton(onPending, null, false, null, null, null, TeamComposables.pendingLabel, composer, 805306368, 510)
          } else {
            selectedState = ownerStateValue
          }
          composer.endReplaceGroup()
          composer.startReplaceGroup(955425177)
          val staff = MemberRole.STAFF
          val repository = repository
          // The transfer button appears only for STAFF members when the repository holds more than
          // one shop. With 2 shops a staff member gets the button; with 1 shop it is hidden.
          if (role == staff && repository.shops().size > 1) {
            composer.startReplaceGroup(-1746271574)
            val memberChanged = composer.changed(member)
            var transfer = composer.rememberedValue()
            if (memberChanged || transfer === empty) {
              // Kind 0 of MemberActionLambda gets listState; the remove button further down uses
              // kind 1 with removeState.
              transfer = MemberActionLambda(member, selectedState, listState, 0)
              composer.updateRememberedValue(transfer)
            }
            val onTransfer = transfer as Function0<Unit>
            composer.endReplaceGroup()
            MaterialKit.actionButton(onTransfer, null, false, null, null, null, TeamComposables.transferLabel, composer, 805306368, 510)
          }
          composer.endReplaceGroup()
          // The role button offers the other role: STAFF becomes OWNER, and any role other than
          // STAFF becomes STAFF.
          val newRole = if (role == staff) MemberRole.OWNER else staff
          composer.startReplaceGroup(-1224400529)
          // newRole is compared through its ordinal, an Int, so a flip of the member's role
          // rebuilds the role-change handler.
          val roleInvalid = composer.changed(newRole.ordinal) or composer.changed(member) or composer.changedInstance(memberScope) or
            composer.changedInstance(teamService) or composer.changed(shop) or composer.changedInstance(repository)
          var roleAction = composer.rememberedValue()
          if (roleInvalid || roleAction === empty) {
            val roleChange = RoleChangeLambda(newRole, member, selectedState, rowState, teamService, repository, shop, memberScope,
              loadingStateValue, pendingState, errorStateValue, priceStateValue, themeStateValue)
            composer.updateRememberedValue(roleChange)
            roleAction = roleChange
          }
          val onRoleChange = roleAction as Function0<Unit>
          composer.endReplaceGroup()
          // The label lambda RoleLabelLambda(14, newRole) is passed through
          // rememberComposableLambda with its own key.
          MaterialKit.actionButton(onRoleChange, null, false, null, null, null,
            rememberComposableLambda(-1744310714, RoleLabelLambda(14, newRole), composer), composer, 805306368, 510)
          composer.startReplaceGroup(-1746271574)
          val memberChangedForRemove = composer.changed(member)
          var remove = composer.rememberedValue()
          if (memberChangedForRemove || remove === empty) {
            remove = MemberActionLambda(member, selectedState, removeState, 1)
            composer.updateRememberedValue(remove)
          }
          val onRemove = remove as Function0<Unit>
          composer.endReplaceGroup()
          MaterialKit.actionButton(onRemove, null, false, null, null, null, TeamComposables.removeLabel, composer, 805306368, 510)
          // This closes the node that startReusableNode opened for the column.
          composer.endNode()
        }
        return unit
      }

      else -> {
        // This cast holds only for case 3. Cases 1 and 2 store a MutableState in itemList, so
        // reaching this branch with their caseId would fail here.
        val list = itemList as ArrayList<*>
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          composer.startReplaceGroup(-1224400529)
          // As in case 1, every input is checked with `or` so that each changed slot is visited.
          val changedSoFar = composer.changedInstance(scope) or composer.changedInstance(list) or composer.changedInstance(payload as Pair<*, *>) or
            composer.changed(detail as Shop) or composer.changedInstance(source as AppServices)
          val repository = repository
          val invalid = changedSoFar or composer.changedInstance(repository) or composer.changed(subject as Function0<Unit>)
          val services = source as AppServices
          val shop = detail as Shop
          val onDone = subject as Function0<Unit>
          val pair = payload as Pair<*, *>
          val counterState = auxiliary as MutableIntState
          var handler = composer.rememberedValue()
          // The handler is built with the case-3 inputs in the same argument positions case 1
          // uses: the int state, the pair, the list and the services object.
          if (invalid || handler === empty) {
            handler = SettingsClickLambda(membersState, ownerState, notesState, loadingState, errorState, priceVisibleState, themeState,
              counterState, this.scope, pair, list, onDone, repository, shop, services)
            composer.updateRememberedValue(handler)
          }
          val onClick = handler as Function0<Unit>
          composer.endReplaceGroup()
          // The button uses ActionLabels.submitLabel as its content instead of a row-specific
          // label.
          MaterialKit.actionButton(onClick, null, false, null, null, null, ActionLabels.submitLabel, composer, 805306368, 510)
        }
        // Every branch returns Unit, whether it drew its buttons or skipped the group.
        return unit
      }
    }
  }
}
