/*
 * Lazily holds the text recognizer client (ServiceFactory kind 0) and its process method (kind 1);
 * either value may be null.
 */
package app.scan;

import Z3.Y2_2;

public abstract class RecognizerHolder 
{
    public static final kotlin.Lazy processMethod;
    public static final kotlin.Lazy textRecognizerClient;
    
    static {
        textRecognizerClient = Y2_2.b(new ServiceFactory(0));
        processMethod = Y2_2.b(new ServiceFactory(1));
    }
}
