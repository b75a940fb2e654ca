/*
 * Declares three ways to read a packed int of flags: as a boolean, a name or a string.
 */
package app.flags;

public interface FlagAccessor {
    
    boolean getBoolean(int flags);
    String getName(int flags);
    String getString(int flags);

}
