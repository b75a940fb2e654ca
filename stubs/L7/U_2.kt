// Facade: L7.U_2 is kotlinx.coroutines' MutableStateFlow (StateFlowImpl) under a short name, with R8's member names:
// i(expect, update) is compareAndSet; k(expect, update) is updateState (a null expect sets the value whatever it is);
// j(value) sets the value.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package L7

import kotlinx.coroutines.flow.MutableStateFlow

class U_2(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {
    fun i(expect: Any?, update: Any?): Boolean = compareAndSet(expect, update)
    fun j(value: Any?) { this.value = value }
    fun k(expect: Any?, update: Any?): Boolean = if (expect == null) { value = update; true } else compareAndSet(expect, update)
}
