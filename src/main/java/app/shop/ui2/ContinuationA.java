package app.shop.ui2;

/**
 * Holds the suspended state of NetworkRepository.fetch so the call can resume where it stopped.
 */
public final class ContinuationA extends e6.c_2 {
    public final NetworkRepository repository;
    public int label;
    public Object result;

    public ContinuationA(NetworkRepository repository, e6.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The null argument is expected; fetch takes its real state from this continuation.
        return this.repository.fetch(null, this);
    }
}
