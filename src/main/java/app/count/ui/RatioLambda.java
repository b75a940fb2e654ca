/*
 * Returns count divided by total as a boxed Float, or 0.0 when total is zero so no division
 * happens; a count of 3 out of 4 gives 0.75.
 */
package app.count.ui;

import kotlin.jvm.functions.Function0;

public final class RatioLambda implements Function0 {
    
    public final int total;
    public final int count;

    public RatioLambda(final int total, final int count) {

        this.total = total;
        this.count = count;
    }
    
    @Override
    public final Object invoke() {
        final int total = this.total;
        if(total == 0) {
            return 0.0f;
        }
        return this.count / (float)total;
    }
}
