/*
 * A single Runnable that picks one of many small jobs from kind and casts first and second to the
 * types that branch expects. A pair of the wrong type fails with ClassCastException when run. The
 * branches deliver image and observer callbacks, set up GL input and output surfaces for surface
 * processors, release surfaces, watch surface termination, update camera session and use-case
 * state, and finish a scheduled job. Each instance does exactly one branch per run, with no state
 * of its own beyond the three fields.
 */
package common

import android.app.job.JobParameters
import android.app.job.JobService
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.util.LongSparseArray
import android.view.Surface
import android.view.ViewGroup
import async.ResumableTask
import backnav.BackDispatcher
import backnav.HostActivity
import backnav.LifecycleHook
import callbacks.OutputCallback
import camera2impl.CameraControlState
import camera2impl.CameraSession
import camera2impl.CaptureResultListener
import camera2impl.ResultCheck
import camerabase.ActiveObserver
import camerabase.CaptureCallback
import camerabase.ImageAvailableListener
import camerabase.ManagedSurface
import camerabase.ObservedResult
import camerabase.ObserverTask
import camerabase.StateValue
import camerabase.UseCaseAttachInfo
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import completion.ResultCompleter
import dualprocessing.DualTextureReleaser
import dualprocessing.PairedSurfaceProcessor
import functional.ValueConsumer
import futures.Propagation
import gl.GlChecks
import logging.Logger
import mainloop.HandlerDispatcher
import observable.LiveDataSource
import processing.BasicSurfaceProcessor
import processing.OutputSurface
import processing.TextureReleaser
import resolvers.SessionUpdateResolver
import shared.TypefaceCallback
import sparse.SparseTarget
import support.FutureAdapter
import support.InlineExecutor
import support.SparseArrayHelper
import ui.PreviewHost
import ui.SurfaceBinding
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

// Runs one of several deferred tasks, chosen by kind, on the two captured objects.
class TaskRunnable(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
        /**
         * Kinds 0 to 25 have their own branches, and any other value falls to the final branch.
         */
        override fun run() {
            when (kind) {
                // Hands the wrapping FilterBuilder, not the raw ImageReader, to the listener.
                0 -> {
                    val reader = first as FilterBuilder
                    val listener = second as ImageAvailableListener
                    listener.onImageAvailable(reader)
                }
                // The first node is always released; the second may be null.
                1 -> {
                    val node = first as ReleasableNode
                    val otherNode = second as ReleasableNode?
                    node.release()
                    otherNode?.release()
                }
                2 -> {
                    val reader = first as ForwardingImageReader
                    val listener = second as ImageAvailableListener
                    listener.onImageAvailable(reader)
                }
                3 -> (first as SurfaceRequestHandler).onSurfaceRequested(second as RequestedSurface)
                // Blocks until the surface's termination future completes, then decrements the
                // used count and logs. Any failure logs the creation stack trace and rethrows.
                4 -> {
                    val surface = first as ManagedSurface
                    val stackTrace = second as String
                    try {
                        surface.terminationFuture.get()
                        surface.logCounts(ManagedSurface.usedCount.decrementAndGet(), ManagedSurface.totalCount.get(), "Surface terminated")
                    } catch (e: Exception) {
                        Logger.error("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace")
                        // closed and useCount are read under the surface lock so the message shows
                        // one consistent state.
                        synchronized(surface.lock) {
                            throw IllegalArgumentException(
                                String.format(
                                    "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                    surface, surface.closed, surface.useCount
                                ), e
                            )
                        }
                    }
                }
                5 -> {
                    val source = first as LiveDataSource
                    val observer = second as ActiveObserver
                    (source.liveData as androidx.lifecycle.E_2<*>).i(observer)
                }
                // Activity is checked at run time, so a value queued before the wrapper went
                // inactive is dropped.
                6 -> {
                    val wrapper = first as ActiveObserver
                    val result = second as ObservedResult
                    if (wrapper.active.get()) {
                        wrapper.observer.onValue(result.value)
                    }
                }
                7 -> (first as ResumableTask).resumeOn(second as HandlerDispatcher)
                // Acquires the output's surface on the GL executor and registers it with the
                // renderer. It also keeps the output-to-surface mapping in outputSurfaces.
                8 -> {
                    val processor = first as BasicSurfaceProcessor
                    val output = second as OutputSurface
                    val surface = output.acquireSurface(processor.glExecutor, OutputCallback(1, processor, output))
                    processor.renderer.registerOutputSurface(surface)
                    processor.outputSurfaces[output] = surface
                }
                // Must run on the renderer's GL thread after initialization, or the checks fail. A
                // SurfaceTexture over the renderer's texture is sized to the request and offered
                // as the input surface, with a cancellation listener and a releaser. New frames
                // then notify the processor on its GL handler.
                9 -> {
                    val processor = first as BasicSurfaceProcessor
                    val request = second as RequestedSurface
                    processor.inputSurfaceCount++
                    val captureSession = processor.renderer
                    GlChecks.checkState(captureSession.initialized as AtomicBoolean, true)
                    GlChecks.checkThread(captureSession.glThread as Thread)
                    val surfaceTexture = SurfaceTexture(captureSession.textureName)
                    // Producer buffers take the requested resolution, not the texture default.
                    surfaceTexture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
                    val surface = Surface(surfaceTexture)
                    val cameraExecutor = processor.glExecutor
                    request.addCancellationListener(cameraExecutor, RequestCallback(5, processor, request))
                    request.provideSurface(surface, cameraExecutor, TextureReleaser(processor, request, surfaceTexture, surface))
                    surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler)
                }
                // The consumer is read from the reference when this runs, so whichever consumer is
                // current receives the event.
                10 -> ((second as AtomicReference<*>).get() as ValueConsumer<Any?>).accept(OutputSurfaceEvent(first as OutputSurface))
                // A primary request binds the primary texture name and a secondary request the
                // secondary one. Only the secondary texture gets a frame listener, so frame
                // callbacks come from secondary input alone; the primary texture is stored for the
                // renderer to read.
                11 -> {
                    val processor = first as PairedSurfaceProcessor
                    val request = second as RequestedSurface
                    processor.inputSurfaceCount++
                    val captureSession = processor.renderer
                    val videoEnabled = request.primary
                    val videoSize = request.resolution
                    GlChecks.checkState(captureSession.initialized as AtomicBoolean, true)
                    GlChecks.checkThread(captureSession.glThread as Thread)
                    val texId = if (videoEnabled) captureSession.primaryTextureName else captureSession.secondaryTextureName
                    val surfaceTexture = SurfaceTexture(texId)
                    surfaceTexture.setDefaultBufferSize(videoSize.width, videoSize.height)
                    val surface = Surface(surfaceTexture)
                    val cameraExecutor = processor.glExecutor
                    request.provideSurface(surface, cameraExecutor, DualTextureReleaser(processor, surfaceTexture, surface))
                    if (videoEnabled) {
                        processor.primaryTexture = surfaceTexture
                    } else {
                        processor.secondaryTexture = surfaceTexture
                        surfaceTexture.setOnFrameAvailableListener(processor, processor.glHandler)
                    }
                }
                // Same setup as kind 8, for the paired processor.
                12 -> {
                    val processor = first as PairedSurfaceProcessor
                    val output = second as OutputSurface
                    val surface = output.acquireSurface(processor.glExecutor, OutputCallback(2, processor, output))
                    processor.renderer.registerOutputSurface(surface)
                    processor.outputSurfaces[output] = surface
                }
                13 -> SparseArrayHelper.fill(first as SparseTarget, second as LongSparseArray<*>)
                // Forwards the request to the host's current surface provider.
                14 -> {
                    val hostRef = first as HostRef
                    val request = second as RequestedSurface
                    (hostRef.target as PreviewHost).surfaceProvider.onSurfaceRequested(request)
                }
                // The current request is cleared only if it is this exact object, so a newer
                // request survives. The release callback fires once and is then cleared.
                15 -> {
                    val binding = first as SurfaceBinding
                    val request = second as RequestedSurface
                    if (binding.currentRequest != null && binding.currentRequest === request) {
                        binding.currentRequest = null
                        binding.targetSize = null
                    }
                    val reg = binding.releaseCallback
                    if (reg != null) {
                        reg.onReleased()
                        binding.releaseCallback = null
                    }
                }
                16 -> (first as TypefaceCallback).onTypefaceReady(second as Typeface)
                // Registers a hook that links the dispatcher to the activity's ready callbacks.
                17 -> {
                    val activity = first as HostActivity
                    val dispatcher = second as BackDispatcher
                    activity.readyCallbacks.add(LifecycleHook(0, dispatcher, activity))
                }
                // Passing false to jobFinished tells the scheduler not to reschedule the job.
                18 -> {
                    val service: JobService = first as JobInfoSchedulerService
                    val parameters = second as JobParameters
                    service.jobFinished(parameters, false)
                }
                // Applies the session config update, then pipes the resolver's future result into
                // the completer on the calling thread.
                19 -> {
                    val control = first as CameraControlState
                    val completer = second as ResultCompleter
                    val sessionId = control.updateSessionConfig()
                    val resolver = SessionUpdateResolver(control, sessionId)
                    Propagation.propagate(true, FutureAdapter.fromResolver(resolver), completer, InlineExecutor.instance())
                }
                // Removes the callback from both the callback set and its executor map, so neither
                // keeps a stale entry.
                20 -> {
                    val control = first as CameraControlState
                    val callback = second as CaptureCallback
                    val registry = control.callbackRegistry
                    (registry.callbacks as HashSet<Any?>).remove(callback)
                    (registry.executors as ArrayMap<Any?, Any?>).remove(callback)
                }
                // Matches are collected first and removed afterwards, because removing while
                // iterating the HashSet would throw ConcurrentModificationException.
                21 -> {
                    val listener = first as CaptureResultListener
                    val result = second as TotalCaptureResult
                    val matchedRequests = HashSet<ResultCheck>()
                    val pendingChecks = listener.pendingChecks as HashSet<ResultCheck>
                    for (request in pendingChecks) {
                        if (request.matches(result)) matchedRequests.add(request)
                    }
                    if (matchedRequests.isEmpty()) return
                    pendingChecks.removeAll(matchedRequests)
                }
                // The surface is released before the texture that backs it.
                22 -> {
                    val surface = first as Surface
                    val surfaceTexture = second as SurfaceTexture
                    surface.release()
                    surfaceTexture.release()
                }
                // Completes with false when there is no repeating use case, otherwise with whether
                // that use case is attached.
                23 -> {
                    val camera = first as CameraSession
                    val completer = second as ResultCompleter
                    val repeating = camera.repeatingUseCase
                    if (repeating == null) completer.set(false) else completer.set(camera.useCaseAttachState.isUseCaseAttached(CameraSession.idFor(repeating)))
                }
                // Marks the use case inactive and drops its entry only when it is also detached;
                // the capture session is updated either way.
                24 -> {
                    val camera = first as CameraSession
                    val useCaseId = second as String
                    camera.debugLog("Use case $useCaseId INACTIVE", null)
                    val activeResumeMode = camera.useCaseAttachState.attachInfoMap as LinkedHashMap<String, UseCaseAttachInfo>
                    if (activeResumeMode.containsKey(useCaseId)) {
                        val attachInfo = activeResumeMode[useCaseId]!!
                        attachInfo.active = false
                        if (!attachInfo.attached) {
                            activeResumeMode.remove(useCaseId)
                        }
                    }
                    camera.updateCaptureSession()
                }
                25 -> (first as ObserverTask).deliver(second as StateValue)
                else -> {
                    // Ends the container's view transition and then always throws
                    // NullPointerException.
                    val container = first as ViewGroup
                    container.endViewTransition(null)
                    throw NullPointerException()
                }
            }
        }
    }
