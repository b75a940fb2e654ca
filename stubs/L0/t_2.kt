// Facade: L0.t_2 is Compose's SnapshotStateList under a short name; the name is the real type.
package L0

typealias t_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
