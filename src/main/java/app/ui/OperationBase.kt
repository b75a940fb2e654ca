/*
 * Abstract base whose subclasses report whether they are enabled.
 */
package app.ui

import operations.Operation

public abstract class OperationBase(operation: Operation) {

    public abstract fun isEnabled(): Boolean
}
