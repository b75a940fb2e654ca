package app.shop.ui2;

/**
 * Holds the suspended state of NetworkRepository.fetchWith so the call can resume where it
 * stopped.
 */
public final class ContinuationD extends e6.c_2 {
    public final NetworkRepository repository;
    public int label;
    public Object result;

    public ContinuationD(NetworkRepository repository, e6.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The nulls are expected; fetchWith reads its saved arguments from this continuation.
        return this.repository.fetchWith(null, null, this);
    }
}
