package app.accessories.ui;

public final class NumberFormatter {
    
    /**
     * Whole numbers are written without a fraction; others use a comma as decimal separator.
     */
    public static String format(double d) {
        // Example: 5.0 gives "5", and 2.5 gives "2,5".
        if (d % 1.0 == 0.0) {
            // The cast to long drops the fraction. It only runs when the fraction is zero.
            return String.valueOf((long) d);
        }
        return E7.w_2.o(String.valueOf(d), '.', ',');
    }
}
