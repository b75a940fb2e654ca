/*
 * Adapts a single object to many unrelated callback and provider interfaces by keeping one untyped
 * target and, for some calls, an integer kind. Each constructor chooses the kind and builds or
 * stores the target. Each interface method casts the target to the type it needs and either
 * forwards to it or acts on it, so a delegate must be built with the target type its caller's
 * methods expect, or the cast throws ClassCastException. Kind also selects branches in onSuccess
 * and accept. A Stack target gathers byte ropes through pushRope, and a CountDownLatch target is
 * counted down by the task listeners.
 */
package common

import animation.AnimSpec
import animation.AnimVector
import animation.ChannelSpec
import animation.ChannelSpecs
import animation.SpringChannel
import animation.VectorAnimation
import animation.animStateOf
import api.ApiClient
import api.ApiService
import arguments.CommandArgs
import arguments.QueryArgs
import bytes.ByteSeq
import bytes.RopeSeq
import callbacks.TaskCallbackBinder
import camera.CameraHandle
import camera.ImageListener
import camera.PreviewTask
import camera.ShopCallbacks
import camera.SurfaceSupplier
import checks.throwIndexOutOfBounds
import clients.ServiceClient
import constants.AnnotationValue
import emoji.FixedState
import emoji.LoadListener
import emojisupport.EmojiSupport
import futures.ResultCallback
import gestures.ScrollHandle
import header.DataArrayCollector
import header.HeaderKind
import header.HeaderReader
import imageinfo.ImmutableInfo
import imagemeta.MetaWrapper
import lists.LongArrayList
import logging.Logger
import modules.Definition
import options.ClientOptions
import parceling.ParcelWriter
import accessories.dialogs.ReceiverRegistry
import platform.ThreadChecks
import presets.UniformSpringSpecs
import previewview.PreviewPane
import previewview.SurfaceViewImpl
import previewview.TextureViewImpl
import registry.Registry
import remote.RemoteClient
import remote.RemoteRequest
import remote.RemoteService
import remote.ResultBinder
import requests.ApiRequest
import schema.core.ElementVisitor
import schema.core.Visitor
import services.BinderProxy
import services.CommandClient
import services.CommandService
import services.Parcels
import services.QueryClient
import services.QueryService
import services.TaskBinder
import snapping.ApproachResult
import snapping.FlingApproach
import snapping.animateApproach
import springs.VectorSpringSpec
import state.ValueState
import state.mutableValueStateOf
import stream.StreamCallback
import stream.StreamStateObserver
import symbols.OwnerRef
import symbols.TypeRef
import tasks.CancelListener
import tasks.FailureListener
import tasks.SuccessListener
import tasks.TaskSource
import textfield.FieldText
import textinput.OffsetMap
import android.graphics.Rect
import android.media.Image
import android.os.Parcel
import android.util.Rational
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Stack
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

/**
 * Which interface methods are usable depends on what target holds. kind is fixed at construction,
 * while target stays mutable.
 */
class TaggedDelegate(val kind: Int, var target: Any?) :
    ResultCallback, SurfaceSupplier, StreamCallback, ImageSource, Visitor, OffsetMap, ChannelSpecs, VectorAnimation,
    FlingApproach, SuccessListener, FailureListener, CancelListener {

    /**
     * Builds a delegate with the given kind and a null target.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)
    /**
     * The options object becomes the target.
     */
    constructor(client: ServiceClient, options: ClientOptions, kind: Int) : this(kind, options)

    /**
     * Picks the target from the kind. 16 gets an insertion-ordered map, 25 a Stack that pushRope
     * uses, and 27 a one-count latch that the success, failure and cancel callbacks release. Any
     * other kind gets a Registry for addDefinition.
     */
    constructor(kind: Int) : this(kind, when (kind) {
        16 -> LinkedHashMap<Any, Any>()
        25 -> Stack<Any>()
        27 -> CountDownLatch(1)
        else -> Registry()
    })

    /**
     * Kind 10 holds a LongArrayList filled with a copy of the array, or an empty list with
     * capacity 16 when the array is null.
     */
    constructor(array: LongArray?) : this(10, buildBuffer(array))

    // Without a threshold vector every channel shares the same spring settings.
    constructor(dampingRatio: Float, stiffness: Float, threshold: AnimVector?) : this(
        20,
        VectorSpringSpec(
            if (threshold != null) TaggedDelegate(threshold, dampingRatio, stiffness)
            else UniformSpringSpecs(dampingRatio, stiffness)
        )
    )

    /**
     * Kind 19 holds one SpringChannel per component of the threshold vector, which get(index)
     * returns.
     */
    constructor(threshold: AnimVector, dampingRatio: Float, stiffness: Float) :
        this(19, buildEntries(threshold, dampingRatio, stiffness))

    /**
     * Returning null means nested elements are not visited at all.
     */
    override fun visitChild(owner: OwnerRef, name: TypeRef): Visitor? = null

    override fun bindParameter(name: TypeRef, owner: OwnerRef, entry: TypeRef) {
    }

    override fun close() {
        (target as ImageQueue).close()
    }

    /**
     * This and the other spring methods forward to the VectorSpringSpec that the kind 20
     * constructor stores.
     */
    override fun getDurationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        return (target as VectorSpringSpec).getDurationNanos(initialValue, targetValue, initialVelocity)
    }

    /**
     * A null image from the queue passes through wrapImageProxy as null.
     */
    override fun acquireLatest(): CopyPhotoJob? {
        return wrapImageProxy((target as ImageQueue).acquireLatest())
    }

    override suspend fun approach(
        scope: ScrollHandle,
        offset: Float,
        velocity: Float,
        onStep: (Float) -> Unit
    ): ApproachResult {
        // The animation starts at 0 with the fling velocity. Its goal is the offset's magnitude,
        // signed by the velocity's direction. For example, offset -40 with velocity 300 gives a
        // goal of 40. The target must be an AnimSpec.
        val state = animStateOf(0.0f, velocity)
        val distance = Math.abs(offset)
        return animateApproach(
            scope,
            Math.signum(velocity) * distance,
            offset,
            state,
            target as AnimSpec,
            onStep
        )
    }

    /**
     * An index outside the channel array throws ArrayIndexOutOfBoundsException.
     */
    override fun get(index: Int): ChannelSpec {
        return (target as Array<SpringChannel>)[index]
    }

    /**
     * Picks a view to receive a posted TaggedTask of kind 21, and does nothing if there is no
     * view.
     */
    fun requestViewFocus() {
        val view = target as View?
        if (view == null) return
        // A text editor, or any view in edit mode, is focused directly. Otherwise the view that
        // currently has focus in the root is used.
        val hasInputConnection = view.isInEditMode || view.onCheckIsTextEditor()
        var focusTarget: View? = if (!hasInputConnection) view.rootView.findFocus() else {
            view.requestFocus()
            view
        }
        // If nothing has focus, the root's content view is the fallback.
        if (focusTarget == null) {
            focusTarget = view.rootView.findViewById(android.R.id.content)
        }
        // The task is only posted when the chosen view's window has focus.
        if (focusTarget == null || !focusTarget.hasWindowFocus()) return
        focusTarget.post(TaggedTask(21, focusTarget))
    }

    /**
     * Closes the photo job when the task fails.
     */
    override fun onFailure(cause: Throwable) {
        (target as CopyPhotoJob).close()
    }

    override fun visitEnd() {
    }

    override fun getMaxImages(): Int {
        return (target as ImageQueue).getMaxImages()
    }

    /**
     * Sets up the preview surface for a camera request. The work must run on the main thread, so
     * calls from other threads are re-posted as a TaggedRunnable of kind 14 and return at once.
     */
    override fun onSurfaceRequested(state: PageState) {
        if (!ThreadChecks.isMainThread()) {
            ReceiverRegistry.mainExecutor((target as PreviewPane).context)
                .execute(TaggedRunnable(14, this, state))
            return
        }
        Logger.debug("PreviewView", "Surface requested by Preview.")
        val request: CameraHandle = state.camera
        val pane = target as PreviewPane
        pane.cameraInfo = request.getCameraInfo()

        // The sensor rectangle is written while holding the crop state's monitor, so it is set as
        // one step with respect to code that synchronizes on the same object.
        val cropState = pane.cropState
        val rect: Rect = request.getCameraControl().getSensorRect()
        val intValue = rect.width()
        val intValue2 = rect.height()
        Rational(intValue, intValue2)
        synchronized(cropState) {
            cropState.sensorRect = rect
        }
        // The transform listener runs on the pane's main executor.
        state.setTransformListener(
            ReceiverRegistry.mainExecutor(pane.context),
            PreviewTask(this, request, state, 1)
        )

        val current = pane.implementation
        val mode = pane.mode
        // An existing SurfaceView implementation is reused unless a TextureView is required.
        if (current !is SurfaceViewImpl || PreviewPane.shouldUseTextureView(state, mode)) {
            // The check is repeated because the outer condition also lets through the case where
            // the current implementation is not a SurfaceViewImpl. A new TextureViewImpl starts
            // attached and with an empty frame reference.
            if (PreviewPane.shouldUseTextureView(state, pane.mode)) {
                val textureImpl = TextureViewImpl(pane, pane.transform)
                pane.implementation = textureImpl
                textureImpl.detached = false
                textureImpl.nextFrame = AtomicReference()
            } else {
                pane.implementation = SurfaceViewImpl(pane, pane.transform)
            }
        }

        // The observer is stored on the pane before it is registered, so the pane already knows
        // the active observer when camera state updates start arriving.
        val t = StreamStateObserver(request.getCameraInfo(), pane.streamState, pane.implementation)
        pane.activeObserver.set(t)
        request.getCameraState().addObserver(ReceiverRegistry.mainExecutor(pane.context), t)

        // The surface is attached only after the observer is in place.
        val t2 = PreviewTask(this, t, request, 2)
        pane.implementation.attachSurface(state, t2)
        // indexOfChild returns -1 only when the content view is not yet a child. The check avoids
        // adding it twice, which Android rejects for a view that already has a parent.
        if (pane.indexOfChild(pane.contentView) == -1) {
            pane.addView(pane.contentView)
        }
    }

    override fun acquireNext(): CopyPhotoJob? {
        return wrapImageProxy((target as ImageQueue).acquireNext())
    }

    /**
     * A failure releases the latch just as success and cancellation do, so a thread waiting on it
     * never stays blocked on a finished task.
     */
    override fun onFailure(exception: Exception) {
        (target as CountDownLatch).countDown()
    }

    override fun getHeight(): Int {
        return (target as ImageQueue).getHeight()
    }

    override fun getWidth(): Int {
        return (target as ImageQueue).getWidth()
    }

    /**
     * A spring always settles, so this animation reports a finite duration.
     */
    override fun isInfinite(): Boolean = false

    override fun getImageFormat(): Int {
        return (target as ImageQueue).getImageFormat()
    }

    /**
     * Cancellation releases the same latch.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun getValueFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector {
        return (target as VectorSpringSpec).getValueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(
        playTimeNanos: Long,
        initialValue: AnimVector,
        targetValue: AnimVector,
        initialVelocity: AnimVector
    ): AnimVector =
        (target as VectorSpringSpec).getVelocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)

    override fun getEndVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector =
        (target as VectorSpringSpec).getEndVelocity(initialValue, targetValue, initialVelocity)

    /**
     * Every kind except 1 needs a CountDownLatch target.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            // the result is ignored for this kind
            1 -> return
            else -> (target as CountDownLatch).countDown()
        }
    }

    /**
     * Sends a request over a binder for one of four kinds. Each branch casts the client and
     * request to its own types, wraps the completion TaskSource in a callback binder, writes that
     * binder and then the request, and sends with its own transaction code. Kind 9 uses code 1, 12
     * uses 1, 14 uses 2, and all other kinds use 3.
     */
    override fun accept(client: Any?, completion: Any?) {
        when (kind) {
            9 -> {
                val api: com.google.android.gms.common.internal.a_2 = client as RemoteClient
                val emitter = completion as TaskSource
                val callback = ResultBinder(emitter, 0)
                val caller: BinderProxy = api.q() as RemoteService
                val arg = target as RemoteRequest
                // The interface token goes first so the receiving side can check the descriptor
                // before reading the callback and arguments.
                val _in = Parcel.obtain()
                _in.writeInterfaceToken(caller.descriptor)
                _in.writeStrongBinder(callback)
                ParcelWriter.writeParcelable(_in, arg)
                caller.send(_in, 1)
            }
            12 -> {
                val api: com.google.android.gms.common.internal.a_2 = client as ApiClient
                val emitter = completion as TaskSource
                val callback = TaskCallbackBinder(emitter, 0)
                val caller = api.q() as ApiService
                val arg = target as ApiRequest
                val _in = Parcel.obtain()
                _in.writeInterfaceToken(caller.descriptor)
                _in.writeStrongBinder(callback)
                // The 1 marks a non-null parcelable ahead of its fields, as writeToParcel output
                // is read back.
                _in.writeInt(1)
                arg.writeToParcel(_in, 0)
                val out = Parcel.obtain()
                // readException rethrows an exception reported by the remote side. The finally
                // block recycles both parcels even when transact or readException throws.
                try {
                    caller.remote.transact(1, _in, out, 0)
                    out.readException()
                } finally {
                    _in.recycle()
                    out.recycle()
                }
            }
            14 -> {
                val api: com.google.android.gms.common.internal.a_2 = client as QueryClient
                val emitter = completion as TaskSource
                val callback = TaskBinder(emitter, 0)
                val caller: BinderProxy = api.q() as QueryService
                val arg = target as QueryArgs
                val out = caller.obtainParcel()
                out.writeStrongBinder(callback)
                Parcels.writeParcelable(out, arg)
                caller.call(out, 2)
            }
            else -> {
                // This branch covers every kind not matched above, so an unexpected kind is
                // treated as a command.
                val api: com.google.android.gms.common.internal.a_2 = client as CommandClient
                val emitter = completion as TaskSource
                val callback = TaskBinder(emitter, 2)
                val caller: BinderProxy = api.q() as CommandService
                val arg = target as CommandArgs
                val out = caller.obtainParcel()
                out.writeStrongBinder(callback)
                Parcels.writeParcelable(out, arg)
                caller.call(out, 3)
            }
        }
    }

    /**
     * The caller's listener is wrapped with this delegate in a TaggedListener of kind 3 before it
     * is registered on the queue.
     */
    override fun setListener(listener: ImageListener, executor: Executor) {
        (target as ImageQueue).setListener(TaggedListener(3, this, listener), executor)
    }

    override fun clearListener() {
        (target as ImageQueue).clearListener()
    }

    override fun getSurface(): Surface = (target as ImageQueue).getSurface()

    /**
     * These three accessors serve a delegate whose target is an Image.Plane.
     */
    fun getRowStride(): Int = (target as Image.Plane).rowStride

    fun getPixelStride(): Int = (target as Image.Plane).pixelStride

    fun getBuffer(): ByteBuffer = (target as Image.Plane).buffer

    /**
     * Returns an already-true fixed state when emoji data is loaded. Otherwise it returns a
     * mutable state set to false and hands that state, with this delegate, to a LoadListener
     * registered as the init callback.
     */
    fun emojiLoadState(): ValueState {
        val support = EmojiSupport.get()
        // load state 1: emoji data is already available
        if (support.getLoadState() == 1) {
            return FixedState(true)
        }
        val loaded = mutableValueStateOf(false)
        support.registerInitCallback(LoadListener(loaded, this))
        return loaded
    }

    /**
     * Passes the registry's result for this definition to Outcome.verify.
     */
    fun addDefinition(definition: Definition) {
        Outcome.verify((target as Registry).register(definition))
    }

    /**
     * Hides the soft keyboard for the view's window, and does nothing when the target is null.
     * Flags are 0.
     */
    fun hideKeyboard() {
        val v = target as View?
        if (v != null) {
            val m = v.context.getSystemService("input_method") as InputMethodManager
            m.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    /**
     * Copies recognized annotation entries into the HeaderReader target. A value of the wrong type
     * is ignored.
     */
    override fun visitConstant(name: TypeRef, value: Any?) {
        val reader = target as HeaderReader
        val desc = name.asString()
        when (desc) {
            "k" -> {
                if (value is Int) {
                    // An id that is not in the table becomes HeaderKind.UNKNOWN instead of null.
                    val kind = HeaderKind.entryById[value]
                    reader.headerKind = kind ?: HeaderKind.UNKNOWN
                }
            }
            "mv" -> if (value is IntArray) reader.metadataVersion = value
            "xs" -> if (value is String) {
                val s = value
                // An empty string leaves any earlier value in place.
                if (s.isNotEmpty()) {
                    reader.extraString = s
                }
            }
            "xi" -> if (value is Int) reader.extraInt = value
            "pn" -> if (value is String) {
                val s = value
                if (s.isEmpty()) {
                    return
                }
            }
        }
    }

    override fun visitValue(name: TypeRef, value: AnnotationValue) {
    }

    /**
     * Only the "d1" and "d2" arrays are collected, with tags 0 and 1. Every other field returns
     * null and is skipped.
     */
    override fun visitField(name: TypeRef): ElementVisitor? {
        val desc = name.asString()
        when (desc) {
            "d1" -> return DataArrayCollector(this, 0)
            "d2" -> return DataArrayCollector(this, 1)
        }
        return null
    }

    /**
     * Subtracts one for each of the thresholds 3, 7 and 10 that the offset exceeds, then clamps to
     * the text length. For example, offset 8 exceeds 3 and 7 and gives 6. Offset 12 gives 9, or
     * less if the text is shorter.
     */
    override fun transformedToOriginal(offset: Int): Int {
        val count = listOf(3, 7, 10).count { offset > it }
        return (offset - count).coerceIn(0, (target as FieldText).text.length)
    }

    /**
     * Adds one for each of the thresholds 3, 6 and 8 that the offset exceeds. For example, 7 gives
     * 9 and 2 stays 2. The result is not clamped.
     */
    override fun originalToTransformed(offset: Int): Int {
        val count = listOf(3, 6, 8).count { offset > it }
        return offset + count
    }

    /**
     * Pushes a rope onto the Stack target. A balanced rope is merged with shorter entries so that
     * sizes on the stack keep growing from top to bottom. An unbalanced RopeSeq is split and its
     * left and right halves are pushed in order.
     */
    fun pushRope(rope: ByteSeq) {
        if (rope.isBalanced()) {
            val length = rope.size()
            val lengths = RopeSeq.minLengthByDepth
            // When the length falls strictly between lengths[i] and lengths[i+1], binarySearch
            // returns -(i+2), and the formula turns this into i. An exact match keeps its own
            // index.
            var depth = Arrays.binarySearch(lengths, length)
            if (depth < 0) {
                depth = -(depth + 1) - 1
            }
            // The top entry must be at least the next depth's minimum length. A shorter one
            // triggers merging.
            val minLength = lengths[depth + 1]
            val stack = target as Stack<ByteSeq>
            if (!stack.isEmpty() && stack.peek().size() < minLength) {
                // Combine preceding small ropes until the topmost stack entry is long enough.
                val minLength2 = lengths[depth]
                // Entries are popped from the top, so each older entry becomes the left child.
                // This keeps the original byte order.
                var newTree = stack.pop()
                while (!stack.isEmpty() && stack.peek().size() < minLength2) {
                    val below = stack.pop()
                    newTree = RopeSeq(below, newTree)
                }
                var tree = RopeSeq(newTree, rope)
                // Keep merging while the entry below is shorter than the new tree's depth requires.
                while (!stack.isEmpty()) {
                    val treeLengths = RopeSeq.minLengthByDepth
                    var treeDepth = Arrays.binarySearch(treeLengths, tree.totalLength)
                    if (treeDepth < 0) {
                        treeDepth = -(treeDepth + 1) - 1
                    }
                    // The entry below must reach the minimum for one depth above the new tree's
                    // depth, or it is merged in.
                    treeDepth++
                    if (stack.peek().size() >= treeLengths[treeDepth]) break
                    val below = stack.pop()
                    tree = RopeSeq(below, tree)
                }
                stack.push(tree)
                return
            }
            stack.push(rope)
            return
        }
        // Only RopeSeq can be split. Any other unbalanced sequence is rejected.
        if (rope !is RopeSeq) {
            throw IllegalArgumentException(
                "Has a new type of ByteString been created? Found ${rope.javaClass}"
            )
        }
        val node = rope
        pushRope(node.left)
        pushRope(node.right)
    }

    companion object {
        /**
         * Wraps a camera image with its width and height and metadata holding the image's
         * timestamp and ShopCallbacks.DEFAULT. A null image gives null.
         */
        fun wrapImageProxy(image: CopyPhotoJob?): SettableImage? {
            if (image == null) return null
            return SettableImage(
                image,
                Size(image.getWidth(), image.getHeight()),
                MetaWrapper(ImmutableInfo(null, ShopCallbacks.DEFAULT, image.getImageInfo().getTimestamp()))
            )
        }

        /**
         * Copies the array and inserts it at position index, the new list's current size, so the
         * values end up appended.
         */
        private fun buildBuffer(array: LongArray?): LongArrayList {
            if (array != null) {
                val values = Arrays.copyOf(array, array.size)
                val buffer = LongArrayList(values.size)
                val index = buffer.size
                // A negative index throws through throwIndexOutOfBounds.
                if (index < 0) {
                    throwIndexOutOfBounds("")
                }
                if (values.size != 0) {
                    val requiredSize = values.size + index
                    if (buffer.content.size < requiredSize) {
                        // Capacity grows to at least 1.5 times its old size. For example, 4 slots
                        // with 10 needed gives max(10, 6) = 10, and 20 slots with 25 needed gives
                        // 30.
                        val newSize = Math.max(requiredSize, buffer.content.size * 3 / 2)
                        buffer.content = Arrays.copyOf(buffer.content, newSize)
                    }
                    val end = buffer.size
                    // Existing elements from index onward are shifted right by the insert length
                    // before the new values are copied in.
                    if (index != end) {
                        System.arraycopy(
                            buffer.content,
                            index,
                            buffer.content,
                            index + values.size,
                            end - index
                        )
                    }
                    System.arraycopy(values, 0, buffer.content, index, values.size)
                    buffer.size += values.size
                }
                return buffer
            }
            return LongArrayList(16)
        }

        private fun buildEntries(threshold: AnimVector, dampingRatio: Float, stiffness: Float): Array<SpringChannel> {
            // Every channel shares the same damping ratio and stiffness but takes the threshold
            // component at its own index.
            return Array(threshold.getSize()) { index -> SpringChannel(dampingRatio, stiffness, threshold.get(index)) }
        }
    }
}
