package app.dispatch

/**
 * Base class for navigators: turns back stack entries into destinations and pushes or pops them
 * on the attached [NavigatorState].
 */
abstract class Navigator {
    @JvmField
    var state: NavigatorState? = null

    @JvmField
    var isAttached = false

    /**
     * Creates a new destination associated with this Navigator.
     */
    abstract fun createBackStackEntry(): NavDestination

    /**
     * Throws IllegalStateException until a state has been attached.
     */
    fun getState(): NavigatorState {
        return state ?: throw IllegalStateException(
            "You cannot access the Navigator's state until the Navigator is attached"
        )
    }

    /**
     * Returning null makes navigate skip the entry; the default keeps it unchanged.
     */
    open fun adaptEntry(entry: NavDestination): NavDestination? = entry

    /**
     * Maps each entry through [adaptEntry], drops the ones that yield nothing and pushes the rest
     * onto the state.
     */
    open fun navigate(
        entries: List<NavBackStackEntry>,
        options: NavOptions?
    ) {
        // Entries are pushed in list order, so the last entry ends on top.
        entries.asSequence()
            .map(MultiLambda(0, this, options))
            .filterNotNull()
            .forEach {
                getState().push(it as NavBackStackEntry)
            }
    }

    open fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        // Works on a snapshot of the current back stack value.
        val backStack = getState().backStack.flow.value

        // Throws IllegalStateException when popUpTo is not on the stack.
        check(backStack.contains(popUpTo)) {
            "popBackStack was called with $popUpTo which does not exist in back stack $backStack"
        }

        // Walks from the top of the stack downward.
        val iterator = backStack.listIterator(backStack.size)
        var previous: NavBackStackEntry? = null
        // With isPopAllowed always true, the walk stops at popUpTo; an override that stops earlier
        // pops the last entry visited, or nothing if it is false at once.
        while (isPopAllowed()) {
            previous = iterator.previous()
            if (previous == popUpTo) break
        }
        if (previous != null) {
            getState().pop(previous, savedState)
        }
    }

    /**
     * Whether [popBackStack] may keep walking down the back stack; always true here.
     */
    open fun isPopAllowed(): Boolean = true
}
