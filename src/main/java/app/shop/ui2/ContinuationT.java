package app.shop.ui2;

/**
 * Holds the suspended state of NetworkRepository.fetchNamed, including the name field that it
 * saves across a suspension.
 */
public final class ContinuationT extends e6.c_2 {
    public final NetworkApi repository;
    public int label;
    public Object result;
    public String name;

    public ContinuationT(NetworkApi repository, e6.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        // The sign bit marks a resumed call before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // The nulls are expected; fetchNamed reads the saved name and state from this
        // continuation.
        return this.repository.clearShopPhoto(null, null, this);
    }
}
