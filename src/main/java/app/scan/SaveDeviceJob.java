/*
 * Holds the paused state of ScanRepository.lookupCodes between calls. When o is invoked with a
 * result, it stores that result, marks resultState, and calls lookupCodes again, passing itself as
 * the last argument.
 */
package app.scan;

public final class SaveDeviceJob extends e6.c_2 
{
    public Object result;
    /**
     * Setting the sign bit turns, for example, a state of 2 into 2 | Integer.MIN_VALUE, which is
     * -2147483646; the lower bits stay readable.
     */
    public int resultState;
    public final ScanRepository repository;
    
    public SaveDeviceJob(final ScanRepository repository, final e6.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }
    
    @Override
    public final Object o(final Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.resultState |= Integer.MIN_VALUE;
        // The first two arguments are passed as null on re-entry; the data travels through this
        // object instead.
        return this.repository.lookupCodes(null, null, this);
    }
}
