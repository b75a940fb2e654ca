// Facade: L0.t_2 is Compose's SnapshotStateList under a short name (mutableStateListOf()); every member
// hands on to a real androidx.compose.runtime.snapshots.SnapshotStateList.
package L0

import androidx.compose.runtime.snapshots.SnapshotStateList

class t_2<T>(private val real: SnapshotStateList<T> = SnapshotStateList()) : MutableList<T> by real, RandomAccess
