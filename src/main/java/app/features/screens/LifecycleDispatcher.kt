/*
 * Routes lifecycle events from an observed owner to a target chosen by the constructor's kind
 * code, casting target to the type that branch expects. Kind 0 pushes the new host state into a
 * NavigationController and each of its back-stack entries. Kind 1 keeps a started flag, and kind 3
 * forwards the target state to a PreScreen. Kind 2 drives the update flow through a shared
 * BooleanRef and the UpdateController singleton, and any other kind calls target as a function
 * with the event. A kind that doesn't match its target fails with a ClassCastException on the
 * first event.
 */
package app.features.screens

import app.screens.PreScreen
import app.tracking.ForegroundTracker
import app.ui.actions.IdleWait
import app.ui.actions.LifecycleSwitchMap
import app.ui.actions.UpdateResult.InstallRequired
import app.ui.actions.Loading
import app.ui.actions.IdleWait as UpdateCheck
import app.ui.actions.UpdateController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class LifecycleDispatcher(
    private val kind: Int,
    private val target: Any?,
) : androidx.lifecycle.LifecycleEventObserver {

    /**
     * Every event reaches the kind switch unfiltered, so each branch decides for itself which
     * events matter.
     */
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        when (kind) {
            0 -> {
                val self = target as NavigationController

                // Lifecycle geçişlerini takip et
                self.hostLifecycleState = event.targetState

                // Grafik kuruluysa yığındaki her girişin durumunu güncelle
                if (self.graph != null) {
                    // Iterates over a copy of backQueue, so changes made to the queue while
                    // entries update can't disturb the loop.
                    self.backQueue.toMutableList().forEach { entry ->
                        val lifecycle = entry.lifecycleState
                        // The host state must be set before updateState so that each entry
                        // recomputes from the new value.
                        lifecycle.hostLifecycleState = event.targetState
                        lifecycle.updateState()
                    }
                }
            }

            1 -> {
                val tracker = target as ForegroundTracker
                // Ön planda olup olmadığını işaretle
                if (event == androidx.lifecycle.Lifecycle.Event.ON_START) {
                    tracker.isStarted = true
                } else if (event == androidx.lifecycle.Lifecycle.Event.ON_STOP) {
                    tracker.isStarted = false
                }
            }

            2 -> {
                val udState = target as Ref.BooleanRef

                // The event's ordinal indexes the LifecycleSwitchMap table; results 1, 2 and 3
                // pick a branch and every other result is ignored.
                when (LifecycleSwitchMap.`$SwitchMap$androidx$lifecycle$Lifecycle$Event`[event.ordinal]) {
                    // Arka plana geçişte bayrağı işaretle
                    1 -> {
                        udState.element = true
                    }

                    // Ön plana gelince güncelleme kontrolünü başlat; arka plandan dönüşte son kontrolden 6 saat geçmiş olmalı
                    2 -> {
                        val wasStopped = udState.element
                        run { ->
                            if (!UpdateController.enabled) return@run
                            if (wasStopped) {
                                val prefs = UpdateController.prefs
                                val last = prefs.getLong("lastCheck", 0L)
                                val now = System.currentTimeMillis()
                                // Worked example: with last = 1,000 and now = 3,601,000, one hour
                                // has passed, which is under 21,600,000 ms (six hours), so the
                                // check is skipped. A last of 0 means no check was recorded, and
                                // now < last fails the third test, so either case runs the check.
                                if (last > 0 && now - last < 21_600_000 && now >= last) return@run
                            }

                            val existingJob = UpdateController.job
                            // A job that is still active blocks a second concurrent check.
                            if (existingJob != null && existingJob.isActive) return@run
                            // The job is stored so that the guard above can see it on the next
                            // pass.
                            UpdateController.job = UpdateController.scope.launch(block = UpdateCheck(2))
                        }
                        udState.element = false
                    }

                    3 -> {
                        // Güncelleme akışı yoksa hiçbir şey yapma
                        if (!UpdateController.enabled) return
                        // Reads the current value once, and the when below branches on that
                        // snapshot.
                        val stateCheck = UpdateController.state.value
                        when (stateCheck) {
                            // Kurulum bekliyorsa, izin varsa ya da kurulum askıdaysa kurulumu başlat
                            InstallRequired -> {
                                if (UpdateController.canInstall() ||
                                    UpdateController.resumeInstall.value
                                ) {
                                    val prefs = UpdateController.prefs
                                    // The stored resumeInstall key is removed before install is
                                    // called.
                                    prefs.edit().remove("resumeInstall").apply()
                                    UpdateController.install()
                                }
                            }
                            // İndirme sürüyorsa ve hata yoksa arka plan işini başlat
                            Loading -> {
                                if (UpdateController.error.value == null &&
                                    UpdateController.size > 0L
                                ) {
                                    // This launch is not assigned to UpdateController.job.
                                    UpdateController.scope.launch(block = IdleWait(2))
                                }
                            }
                            else -> {}
                        }
                    }

                    else -> {}
                }
            }

            3 -> {
                val screen = target as PreScreen
                screen.updateLifecycleState(null, event.targetState)
            }

            else -> {
                // This is an unchecked cast, so a wrong target type fails only when k is called.
                val k = target as Function1<androidx.lifecycle.Lifecycle.Event, Any?>
                k(event)
            }
        }
    }

}
