/*
 * A general holder whose three fields, guard, source and enabled, mean something different
 * depending on which constructor filled them, and each group of methods casts them to the types
 * its own constructor stored. The ImageReader constructor feeds the image methods, which all lock
 * on guard. The declaration pair feeds type-shape equivalence, and the parameter-map constructor
 * feeds the filter builders. The scope constructor feeds cancelOnBack, and the no-argument
 * constructor feeds the listener queue. The companion object holds stateless helpers that pick and
 * check dynamic ranges against allowed sets and constraints.
 */
package common

import adapters.PairPredicate
import android.hardware.camera2.CameraCharacteristics
import android.media.ImageReader
import android.text.TextUtils
import android.view.Surface
import async.Launcher
import async.Scope
import async.Task
import backhandling.BackCallback
import backhandling.BackCollectJob
import camerabase.ImageAvailableListener
import camerabase.ImageReaderHandle
import channels.BufferedQueue
import channels.OverflowPolicy
import characteristics.CharacteristicsWrapper
import checks.Checks
import decls.Declaration
import decls.TypeParamDecl
import equivalence.DeclEquivalence
import fn.Action
import fn.SuspendBlock
import handlers.HandlerProvider
import inputhost.PointerSource
import logging.Logger
import pointer.PointerIds
import pointer.PointerSample
import query.FilterOp
import rangecompat.RangeProfilesHolder
import rangeimpl.ProfilesImpl
import shared.PropertyConversion
import support.QueueFactory
import tasks.CompletionListener
import tasks.TaskResult
import typecheck.ShapeEquality
import typesys.TypeShape
import ui.PointerBatch
import java.util.ArrayDeque
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

class FilterBuilder : ImageReaderHandle, ShapeEquality {
    /**
     * Lock object for the synchronized methods, or the second stored value, depending on the
     * constructor.
     */
    @JvmField
    var guard: Any? = null

    /**
     * Main object the methods cast and act on; for the listener queue it starts null and is
     * created on the first enqueue.
     */
    @JvmField
    var source: Any? = null

    /**
     * Flag whose meaning depends on the constructor: no listener set, schema flag, capability
     * found, or drain in progress.
     */
    @JvmField
    var enabled: Boolean = false

    /**
     * Leaves source null and enabled false, the starting state that enqueue and drainQueue expect.
     */
    constructor() {
        guard = Any()
    }

    /**
     * isEquivalent reads the first declaration from source and the second from guard, and passes
     * enabled through as its flag.
     */
    constructor(first: Declaration, second: Declaration, enabled: Boolean) {
        this.enabled = enabled
        source = first
        guard = second
    }

    /**
     * guard ends up as the map that addFilter and the other where methods append to.
     */
    constructor(propertyConversionMethod: PropertyConversion, params: Map<*, *>?, mask: Int) {
        var map = params
        // Bit 2 of the mask asks for a fresh parameter map.
        if ((mask and 2) != 0) {
            map = LinkedHashMap<Any?, Any?>()
        }
        source = propertyConversionMethod
        guard = map
        // Bit 4 clears the flag, so mask 6 gives a fresh map with enabled false, and mask 0 keeps
        // params with enabled true.
        enabled = (mask and 4) == 0
    }

    /**
     * isMarkedAt reads the batch's changes from guard.
     */
    constructor(source: PointerSource, batch: PointerBatch) {
        this.source = source
        guard = batch
    }

    /**
     * A private lock object serializes every reader call; enabled starts true, because no image
     * listener is set yet.
     */
    constructor(imageReader: ImageReader) {
        guard = Any()
        enabled = true
        source = imageReader
    }

    /**
     * guard receives the range profiles derived from the same characteristics stored in source.
     */
    constructor(characteristics: CharacteristicsWrapper) {
        source = characteristics
        guard = RangeProfilesHolder.fromCharacteristics(characteristics)
        // A missing capability array leaves enabled false.
        val capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
        // Capability 18 marks ten-bit dynamic range support.
        enabled = capabilities != null && capabilities.contains(18)
    }

    /**
     * source is a queue built by QueueFactory and guard is the launched collecting job;
     * cancelOnBack tears both down.
     */
    constructor(scope: Scope, enabled: Boolean, onBack: SuspendBlock, callback: BackCallback) {
        this.enabled = enabled
        source = QueueFactory.create(-2, 4, OverflowPolicy.SUSPEND)
        guard = Launcher.launch(scope, null, BackCollectJob(callback, onBack, this, null), 3)
    }

    /**
     * The two actions are only stored; none of the methods shown reads them back.
     */
    constructor(openCamera: Action, openGallery: Action, enabled: Boolean) {
        this.enabled = enabled
        source = openCamera
        guard = openGallery
    }

        /**
         * Under the lock, wraps the next image, or returns null when there is none or the reader
         * reports the context is not yet initialized.
         */
        override fun acquireNextImage2(): ImageItem? {
            synchronized(guard!!) {
                val image = try {
                    (source as ImageReader).acquireNextImage()
                } catch (e: RuntimeException) {
                    // Only that exact message is swallowed; every other runtime failure still
                    // propagates.
                    if ("ImageReaderContext is not initialized" != e.message) throw e
                    null
                }
                if (image != null) return WrappedImage(image)
                return null
            }
        }

        /**
         * Identical shapes match at once. Two type-parameter declarations defer to DeclEquivalence
         * with a predicate carrying both stored declarations, and anything else is not equivalent.
         */
        override fun isEquivalent(first: TypeShape, second: TypeShape): Boolean {
            val schemaOut = enabled
            val catalog = source as Declaration
            val context = guard as Declaration
            if (first == second) return true
            val firstDecl = first.declaration()
            val secondDecl = second.declaration()
            if (firstDecl is TypeParamDecl && secondDecl is TypeParamDecl) {
                return DeclEquivalence.INSTANCE.typeParamsEquivalent(firstDecl, secondDecl, schemaOut, PairPredicate(12, catalog, context))
            }
            return false
        }

        /**
         * Scans the batch's changes in order and returns the pressed state of the first sample
         * whose id PointerIds.same accepts against the argument; no match gives false.
         */
        fun isMarkedAt(timestamp: Long): Boolean {
            val record = (guard as PointerBatch).changes as List<*>
            val count = record.size
            var i = 0
            var match: PointerSample? = null
            while (i < count) {
                val item = record[i] as PointerSample
                if (PointerIds.same(item.id, timestamp)) {
                    match = item
                    break
                }
                i++
            }
            return match?.pressed ?: false
        }

        /**
         * Same as acquireNextImage2 but asks for the latest image, so older queued images are
         * skipped.
         */
        override fun acquireLatestImage2(): ImageItem? {
            synchronized(guard!!) {
                val image = try {
                    (source as ImageReader).acquireLatestImage()
                } catch (e: RuntimeException) {
                    if ("ImageReaderContext is not initialized" != e.message) throw e
                    null
                }
                if (image != null) return WrappedImage(image)
                return null
            }
        }

        /**
         * Clearing enabled records that a listener is set; the relay hands the listener and
         * executor along, and the reader posts on the main handler.
         */
        override fun setImageListener(listener: ImageAvailableListener, executor: Executor) {
            synchronized(guard!!) {
                enabled = false
                val relay = ImageAvailableRelay(this, executor, listener)
                (source as ImageReader).setOnImageAvailableListener(relay, HandlerProvider.mainHandler())
            }
        }

        /**
         * Passing null detaches the listener, and enabled returns to true.
         */
        override fun clearImageListener() {
            synchronized(guard!!) {
                enabled = true
                (source as ImageReader).setOnImageAvailableListener(null, null)
            }
        }

        /**
         * The getters through getHeight2 each read under the same lock, so they never run between
         * another thread's acquire and close.
         */
        override fun getImageFormat2(): Int {
            synchronized(guard!!) {
                return (source as ImageReader).imageFormat
            }
        }

        override fun getMaxImages2(): Int {
            synchronized(guard!!) {
                return (source as ImageReader).maxImages
            }
        }

        override fun getSurface(): Surface {
            synchronized(guard!!) {
                return (source as ImageReader).surface
            }
        }

        override fun getWidth2(): Int {
            synchronized(guard!!) {
                return (source as ImageReader).width
            }
        }

        override fun getHeight2(): Int {
            synchronized(guard!!) {
                return (source as ImageReader).height
            }
        }

        /**
         * Closing under the lock keeps it from interleaving with an acquire or a listener change.
         */
        override fun close() {
            synchronized(guard!!) {
                (source as ImageReader).close()
            }
        }

    /**
     * Stateless dynamic-range helpers; they read only their arguments.
     */
    companion object {
        @JvmStatic
        fun isCandidateAllowed(
            dynamicRangeToResolve: DynamicRangeSpec,
            candidateDynamicRange: DynamicRangeSpec,
            allowedDynamicRanges: HashSet<DynamicRangeSpec>,
        ): Boolean {
            // Membership in the allowed set is checked first; a failure is logged and rejected
            // without checking compatibility.
            if (!allowedDynamicRanges.contains(candidateDynamicRange)) {
                Logger.debug(
                    "DynamicRangeResolver",
                    "Candidate Dynamic range is not within constraints.\nDynamic range to resolve:\n  " +
                        dynamicRangeToResolve +
                        "\nCandidate dynamic range:\n  " +
                        candidateDynamicRange,
                )
                return false
            }

            return isCompatible(dynamicRangeToResolve, candidateDynamicRange)
        }

        @JvmStatic
        fun resolveCandidate(
            dynamicRangeToResolve: DynamicRangeSpec,
            allowedCandidates: LinkedHashSet<DynamicRangeSpec>,
            allowedDynamicRanges: HashSet<DynamicRangeSpec>,
        ): DynamicRangeSpec? {
            // A range to resolve with encoding 1 never gets a candidate.
            if (dynamicRangeToResolve.encoding == 1) {
                return null
            }

            // LinkedHashSet keeps insertion order, so the earliest candidate that is allowed and
            // compatible wins.
            for (candidateDynamicRange in allowedCandidates) {
                // Each candidate must be non-null and fully specified before its encoding is
                // trusted.
                Checks.checkNotNull(candidateDynamicRange, "Fully specified DynamicRange cannot be null.")
                val encoding = candidateDynamicRange.encoding
                Checks.checkArgument(
                    "Fully specified DynamicRange must have fully defined encoding.",
                    candidateDynamicRange.isFullySpecified(),
                )
                // Candidates with encoding 1 are skipped rather than rejected outright.
                if (encoding == 1) {
                    continue
                }

                if (isCandidateAllowed(
                        dynamicRangeToResolve,
                        candidateDynamicRange,
                        allowedDynamicRanges,
                    )
                ) {
                    return candidateDynamicRange
                }
            }

            return null
        }

        @JvmStatic
        fun applyConstraints(constraints: HashSet<DynamicRangeSpec>, inputDynamicRange: DynamicRangeSpec, profiles: RangeProfilesHolder) {
            // The set must already hold at least one range, since an empty set cannot be narrowed.
            Checks.checkArgument("Cannot update already-empty constraints.", !constraints.isEmpty())
            val dynamicRangeConstraints =
                (profiles.impl as ProfilesImpl).constraintsFor(inputDynamicRange)
            // An input without its own constraints leaves the set untouched.
            if (dynamicRangeConstraints.isEmpty()) {
                return
            }

            // The copy serves only the error message, because retainAll changes the set in place.
            val previousConstraints = HashSet(constraints)
            // Intersects in place: {A,B} with input constraints {B,C} leaves {B}, while {C} leaves
            // the set empty and throws. The set stays emptied after the throw.
            constraints.retainAll(dynamicRangeConstraints)
            if (constraints.isEmpty()) {
                val inputRangeStr = TextUtils.join("\n  ", dynamicRangeConstraints)
                val previousConstraintStr = TextUtils.join("\n  ", previousConstraints)
                throw IllegalArgumentException(
                    "Constraints of dynamic range cannot be combined with existing constraints.\n" +
                        "Dynamic range:\n  " + inputDynamicRange +
                        "\nConstraints:\n  " + inputRangeStr +
                        "\nExisting constraints:\n  " + previousConstraintStr,
                )
            }
        }

        /**
         * The reference must be fully specified. A resolve encoding of 2 rejects reference
         * encoding 1, encodings 0 and 2 otherwise accept any reference encoding, and any other
         * encoding must match exactly. A bit depth of 0 accepts any depth. Example: resolve (3,
         * depth 0) against reference (3, 10) gives true, and against reference (4, 10) gives
         * false.
         */
        @JvmStatic
        fun isCompatible(dynamicRangeToResolve: DynamicRangeSpec, referenceDynamicRange: DynamicRangeSpec): Boolean {
            val fullySpecified = referenceDynamicRange.isFullySpecified()
            val encoding = referenceDynamicRange.encoding
            Checks.checkArgument("Fully specified range is not actually fully specified.", fullySpecified)
            val encoding2 = dynamicRangeToResolve.encoding
            return if ((encoding2 == 2 && encoding == 1) || (encoding2 != 2 && encoding2 != 0 &&
                    encoding2 != encoding)
            ) {
                false
            } else {
                val bitDepth = dynamicRangeToResolve.bitDepth
                bitDepth == 0 || bitDepth == referenceDynamicRange.bitDepth
            }
        }
    }

    /**
     * Appends "code.value" to the list stored under the column and writes back a new list, so the
     * previous list object is never changed; the first filter on a column starts from an empty
     * list.
     */
    fun addFilter(column: String, operator: FilterOp, value: Any?) {
        val params = guard as MutableMap<String, Any?>
        val existingFilters = params.toMap()[column] as List<Any?>?
        params[column] = (existingFilters ?: emptyList()) + listOf(operator.code + "." + value)
    }

    /**
     * Values join with commas inside parentheses, so [1, 2] gives "(1,2)".
     */
    fun whereIn(column: String, values: List<*>) {
        addFilter(column, FilterOp.IN, "(" + values.joinToString(",") + ')')
    }

    /**
     * Appends the fixed text "not.in.(sold,removed)" to the status list directly, without using
     * addFilter's "code.value" form.
     */
    fun filterActiveStatus() {
        val column = "status"
        val operator = FilterOp.EQ
        val params = guard as MutableMap<String, Any?>
        val existingFilters = params.toMap()[column] as List<Any?>?
        params[column] = (existingFilters ?: emptyList()) + listOf("not.in.(sold,removed)")
    }

    /**
     * These helpers take the value before the field name, the reverse of addFilter.
     */
    fun whereEquals(value: Any, field: String) {
        addFilter(field, FilterOp.EQ, value)
    }

    fun whereAtLeast(value: Any, field: String) {
        addFilter(field, FilterOp.GTE, value)
    }

    fun whereLessThan(value: Any, field: String) {
        addFilter(field, FilterOp.LT, value)
    }

    /**
     * The queue is closed with a cancellation first, and then the collecting job is cancelled.
     */
    fun cancelOnBack() {
        (source as BufferedQueue)
            .closeWith(CancellationException("onBack cancelled"), true)
        (guard as Task).cancel(null)
    }

    /**
     * The deque is created lazily under the lock, so concurrent first calls do not create two
     * queues.
     */
    fun enqueue(listener: CompletionListener) {
        synchronized(guard!!) {
            if (source == null) {
                source = ArrayDeque<CompletionListener>()
            }
            (source as ArrayDeque<CompletionListener>).add(listener)
        }
    }

    /**
     * enabled marks a drain in progress, so a second caller returns at once and the running drain
     * picks up its listeners. No queue yet means nothing to drain.
     */
    fun drainQueue(result: TaskResult) {
        synchronized(guard!!) {
            if (source == null) return
            if (enabled) return
            enabled = true
        }

        // Each poll happens under the lock, and an empty poll resets the flag in the same block,
        // so a listener enqueued afterwards starts a fresh drain.
        while (true) {
            val listener = synchronized(guard!!) {
                (source as ArrayDeque<CompletionListener>).poll() ?: run {
                    enabled = false
                    return
                }
            }
            // Listeners run outside the lock, so they may enqueue more without deadlocking, and
            // those are delivered by this same loop.
            listener.onComplete(result)
        }
    }
}
