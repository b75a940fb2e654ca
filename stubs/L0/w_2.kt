// Facade: L0.w_2 is Compose's SnapshotStateList (mutableStateListOf()) under another short name; the name is the real type.
package L0

typealias w_2<T> = androidx.compose.runtime.snapshots.SnapshotStateList<T>
