/*
 * Binder stub base for SaleDataSource; its constructor hands RemoteStub a null and defaultVersion,
 * which the static block sets to 0.
 */
package accessories.dialogs;

public abstract class AbstractDetectorStub extends binder.RemoteStub implements SaleDataSource {

    protected AbstractDetectorStub() {
        super(null, defaultVersion);
    }

    public static final int defaultVersion;

    static {
        defaultVersion = 0;
    }
}
