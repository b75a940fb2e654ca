// Facade: a0.z1_2 is the gesture body of Compose's detectTransformGestures (R8's suspend-lambda class, built as
// z1_2(onGesture, continuation)); onGesture gets (centroid, pan, zoom, rotation), offsets boxed as T0.b_2.
package a0

class z1_2(@JvmField val onGesture: n6.p_2, completion: kotlin.coroutines.Continuation<*>?)
