/*
 * Dispatches a single no-argument call to one of many actions chosen by kind, casting the bound
 * receiver to the type that action needs: update install and cleanup, focus-state propagation,
 * shop view-model calls, content capture, focus clearing and photo-job control. The kind and the
 * receiver must agree, or the cast fails with ClassCastException. Most branches return Unit; kind
 * 11 returns a capture-session wrapper or null, and kind 13 returns whatever fetchFocusRect gives.
 */
package app.ui.actions

import android.os.Build
import android.view.View
import capture.ContentCaptureSessionHelper
import checks.throwIllegalStateException
import compat.ViewApi30
import contentcapture.ContentCaptureSessionWrapper
import ui.focus.ShopDeleter
import focus.FocusController
import ui.focus.FocusRequestHandler
import ui.focus.FocusState
import ui.focus.FocusStateObserver
import kotlinx.coroutines.flow.update
import layout.LayoutNode
import layout.requireLayoutNode
import modifier.ModifierNode
import pipeline.StorePhotoJob
import platform.OwnerView
import pro.elde.app.core.ShopViewModel

/**
 * Only kind is read here; the other arguments go to the superclass unchanged, in a different order
 * from this parameter list.
 */
class ActionAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, boundReceiver, name, signature), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val controller = receiver as UpdateController
                controller.startInstallFlow()
                Unit
            }
            1, 2 -> {
                val controller = receiver as UpdateController
                // The ?. call skips the cancel when no check job exists, yet the state is still
                // reset to Idle.
                controller.checkJob?.cancel(null)
                controller.installState.value = InstallState.Idle
                Unit
            }
            3 -> {
                val controller = receiver as UpdateController
                controller.startInstallFlow()
                Unit
            }
            4 -> {
                val controller = receiver as UpdateController
                controller.cleanOldDownloads()
                Unit
            }
            5 -> {
                val request = receiver as FocusRequestHandler
                // visited marks nodes whose onFocusChanged must run, and pending holds observers
                // still owed a state; both are emptied and flag is reset once block has run.
                val visitedParents = request.visited
                val visitedChildren = request.pending
                val focusTarget = request.node.get()
                // With no live target, every pending observer becomes Inactive; an unattached
                // target leaves the observers untouched.
                if (focusTarget == null) {
                    visitedChildren.forEach { observer ->
                        observer.setFocusState(FocusState.Inactive)
                    }
                } else if (focusTarget.isAttached) {
                    if (visitedParents.contains(focusTarget)) {
                        focusTarget.onFocusChanged()
                    }
                    val focusState = focusTarget.focusState()
                    if (!focusTarget.node.isAttached) {
                        throwIllegalStateException("visitAncestors called on an unattached node")
                    }
                    // Walk up from the focus target; observers below a second focus target become ActiveParent.
                    var ancestor: ModifierNode? = focusTarget.node
                    var layoutNode: LayoutNode? = requireLayoutNode(focusTarget)
                    // Example: if the target's own kindSet has the 0x400 bit, targetCount is 1
                    // there and matching observers get focusState; past a second such node it is
                    // 2, so the rest get ActiveParent.
                    var targetCount = 0
                    while (layoutNode != null) {
                        // The head's aggregate mask skips layout nodes that hold no matching
                        // modifier node; levels above the first are walked from their tail through
                        // parent links.
                        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                            while (ancestor != null) {
                                val kindSet = ancestor.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        targetCount++
                                    }
                                    if (ancestor is FocusStateObserver && visitedChildren.contains(ancestor)) {
                                        if (targetCount <= 1) {
                                            ancestor.setFocusState(focusState)
                                        } else {
                                            ancestor.setFocusState(FocusState.ActiveParent)
                                        }
                                        // Removing a reached observer keeps it out of the Inactive
                                        // pass after the walk.
                                        visitedChildren.remove(ancestor)
                                    }
                                }
                                ancestor = ancestor.parent
                            }
                        }
                        layoutNode = layoutNode.parent
                        ancestor = layoutNode?.nodes?.tail
                    }
                    visitedChildren.forEach { observer ->
                        observer.setFocusState(FocusState.Inactive)
                    }
                }
                // block runs after every state change, whether or not a target was found.
                request.block()
                visitedParents.clear()
                visitedChildren.clear()
                request.flag = false
                Unit
            }
            6 -> {
                val request = receiver as FocusController
                if (request.target == null || request.focus.focusState() == FocusState.Inactive) {
                    request.fallback()
                }
                Unit
            }
            7, 8 -> {
                val deleter = receiver as ShopDeleter
                deleter.delete()
                Unit
            }
            9 -> {
                val vm = receiver as ShopViewModel
                // update applies the copy atomically, so only message is cleared and the other
                // fields keep their current values.
                vm.state.update { state -> state.copy(message = null) }
                Unit
            }
            10 -> {
                val vm = receiver as ShopViewModel
                vm.signOut()
                Unit
            }
            11 -> {
                val view = receiver as View
                // Below API 29 the result is null; on 29 and up it is a wrapper of the view's
                // session, or null when there is no session.
                if (Build.VERSION.SDK_INT >= 30) {
                    ViewApi30.enableContentCapture(view)
                }
                if (Build.VERSION.SDK_INT >= 29) {
                    val contentCaptureSession = ContentCaptureSessionHelper.getSession(view)
                    if (contentCaptureSession != null) {
                        return ContentCaptureSessionWrapper(contentCaptureSession, view)
                    }
                }
                null
            }
            12 -> {
                val owner = receiver as OwnerView
                // Focus is cleared from the owner whenever the owner or a descendant holds focus.
                if (owner.isFocused || owner.hasFocus()) {
                    owner.clearFocus()
                } else if (owner.hasFocus()) {
                    owner.findFocus()?.clearFocus()
                    owner.clearFocus()
                }
                Unit
            }
            13 -> {
                val owner = receiver as OwnerView
                owner.fetchFocusRect()
            }
            14 -> {
                val vm = receiver as ShopViewModel
                vm.refresh()
                Unit
            }
            15 -> {
                val job = receiver as StorePhotoJob
                // Kind 15 restarts the job after clearing it; any other unlisted kind falls to
                // else, which only cancels it.
                job.clear()
                job.start()
                Unit
            }
            else -> {
                val job = receiver as StorePhotoJob
                job.cancel()
                Unit
            }
        }
    }
}
