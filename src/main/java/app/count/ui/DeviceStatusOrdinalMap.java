/*
 * Holds a static int table, built once at class initialization and sized to the number of
 * DeviceStatus values.
 */
package app.count.ui;

import app.status.DeviceStatus;

import pro.elde.app.core.DeviceStatus$Companion;

/** Maps DeviceStatus ordinals to the case indices of a switch over them. */
public abstract class DeviceStatusOrdinalMap {
   public static final int[] $SwitchMap$app$status$DeviceStatus;

   static {
      // Slots 2, 4 and 3 get 1, 2 and 3, and every other slot stays 0. DeviceStatus therefore
      // needs at least five values, or mapping[4] throws an ArrayIndexOutOfBoundsException that no
      // catch here handles.
      int[] mapping = new int[DeviceStatus.values().length];
      try {
         DeviceStatus$Companion companion = DeviceStatus.Companion;
         mapping[2] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         DeviceStatus$Companion companion = DeviceStatus.Companion;
         mapping[4] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         DeviceStatus$Companion companion = DeviceStatus.Companion;
         mapping[3] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$status$DeviceStatus = mapping;
   }
}
