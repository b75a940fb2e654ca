package events

import kotlinx.coroutines.flow.MutableStateFlow

/** Network-wide signals: [badgeVersion] goes up when the mailbox changes, so screens reload its badge. */
object NetworkEvents {
    val badgeVersion = MutableStateFlow(0)
}

/** The mailbox's name for the network's change counter. */
val networkChanges get() = NetworkEvents.badgeVersion
