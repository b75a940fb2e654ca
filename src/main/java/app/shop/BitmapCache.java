/*
 * An Android LruCache with no sizeOf override, so the limit passed to the constructor counts
 * entries rather than bytes.
 */
package app.shop;

import android.util.LruCache;

public final class BitmapCache extends LruCache {
public BitmapCache(int i) {
super(i);
}
}
