/*
 * A mutable holder for one long timestamp, which starts at zero.
 */
package app.compose;

public final class TimestampHolder {

    public long timestamp;

    public TimestampHolder() {
        this.timestamp = 0L;
    }
}
