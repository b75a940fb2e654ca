/*
 * Checked exception with a fixed Turkish message saying Google sign-in failed.
 */
package app.auth;

public final class GoogleSignInException extends Exception {
    public GoogleSignInException() {
        super("Google ile giriş yapılamadı. Tekrar deneyin.");
    }
}
