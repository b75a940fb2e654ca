/*
 * Holds three HashMaps given in constructor order: the first becomes byName, the second byId and
 * the third byType.
 */
package schema.core;

import java.util.HashMap;

public final class ValueMaps {
    public final HashMap byName;

    public ValueMaps(HashMap hashMap, HashMap hashMap2, HashMap hashMap3) {
        this.byName = hashMap;
        this.byId = hashMap2;
        this.byType = hashMap3;
    }

    public final HashMap byId;
    public final HashMap byType;

}
