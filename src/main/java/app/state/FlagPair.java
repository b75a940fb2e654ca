/*
 * Passes both booleans straight to PrefFormat and adds nothing else.
 */
package app.state;

public final class FlagPair extends PrefFormat {
    public FlagPair(boolean premium, boolean seller) {
        super(premium, seller);
    }
}
