/*
 * Defines four static text tokens, built once at class initialization, each pairing a fixed int
 * with content taken from ScreenComposables and the flag false.
 */
package app.scan;

public abstract class TextTokens 
{
    public static final J0.e_2 titleText;
    public static final J0.e_2 bodyText;
    public static final J0.e_2 labelText;
    public static final J0.e_2 captionText;
    
    static {
        titleText = new J0.e_2(-1560554278, ScreenComposables.titleTextContent, false);
        bodyText = new J0.e_2(1147854718, ScreenComposables.bodyTextContent, false);
        labelText = new J0.e_2(15214855, ScreenComposables.labelTextContent, false);
        captionText = new J0.e_2(-1703485597, ScreenComposables.captionTextContent, false);
    }
}
