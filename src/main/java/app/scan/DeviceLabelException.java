/*
 * A checked exception that keeps its string in label and builds its message around that same
 * string.
 */
package app.scan;

import common.ComposeUtils;

public final class DeviceLabelException extends Exception {
    public final String label;

    public DeviceLabelException(final String s) {
        super(ComposeUtils.concat("Bu etiket şu an ", s, " cihazına bağlı."));
        label = s;
    }
}
