/*
 * Builds TypeAttributes with bit-masked defaults; subclasses supply a label.
 */
package accessories.dialogs;

public abstract class ScanOptionsFactory {
    /**
     * Bit 1 forces z to false, bit 2 makes the second argument false, and bit 4 drops parameter.
     * With i = 0, a non-null parameter is placed in a set.
     */
    public static typing.TypeAttributes attributes(typeusage.UsageKind usage, boolean z, typeparams.TypeParameter parameter, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        boolean z2 = (i & 2) == 0;
        if ((i & 4) != 0) {
            parameter = null;
        }
        return new typing.TypeAttributes(usage, z2, z, parameter != null ? app.util.SetFactory.of(parameter) : null, 34);
    }

    public abstract String label();
}
