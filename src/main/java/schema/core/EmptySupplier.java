/*
 * Shared, stateless supplier whose invoke returns the shared empty list on every call.
 */
package schema.core;

import app.util.EmptyList;

import functions.Callback;

import java.util.Set;

public final class EmptySupplier implements Callback {
    public static final EmptySupplier INSTANCE = new EmptySupplier();

    @Override
    public final Object invoke() {
        Set headers = SaleDataSource.headers;
        return EmptyList.INSTANCE;
    }
}
