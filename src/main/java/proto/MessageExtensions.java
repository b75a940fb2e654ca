/*
 * Defines fourteen extension fields as static constants. Each one ties a containing message type
 * to a field number and a value type, and all are built once when the class initializes. Calls to
 * o_2.h pass a default value (0, false or the value type's default instance) before the number.
 * Calls to o_2.g pass only the element type's default instance.
 */
package proto;

import messages.BatchContainer;
import messages.BoolContainer;
import messages.ContainingMessage;
import messages.ExtensionOwner;
import messages.ItemRecord;
import messages.LabelMessage;
import messages.ScalarHolder;
import messages.ValueMessage;

import c7.L_2;
import c7.n_2;
import c7.o_2;

public abstract class MessageExtensions {
   public static final n_2 SHOP_EXT;
   public static final n_2 LABEL_SHOP_EXT;
   public static final n_2 LABEL_COUNT_EXT;
   public static final n_2 ITEM_DEVICE_EXT;
   public static final n_2 ITEM_COUNT_EXT;
   public static final n_2 BOOL_VALUES_EXT;
   public static final n_2 BOOL_FLAG_EXT;
   public static final n_2 SCALAR_VALUES_EXT;
   public static final n_2 BATCH_SIZE_EXT;
   public static final n_2 BATCH_ITEMS_EXT;
   public static final n_2 BATCH_OFFSET_EXT;
   public static final n_2 BATCH_LIMIT_EXT;
   public static final n_2 OWNER_LEVEL_EXT;
   public static final n_2 OWNER_ITEMS_EXT;

   static {
      // Numbers only need to be distinct per containing type: 100 is used here by both
      // ContainingMessage and LabelMessage.
      SHOP_EXT = o_2.h(ContainingMessage.DEFAULT, ShopRecord.DEFAULT, ShopRecord.DEFAULT, 100, L_2.MESSAGE, ShopRecord.class);
      LABEL_SHOP_EXT = o_2.h(LabelMessage.DEFAULT, ShopRecord.DEFAULT, ShopRecord.DEFAULT, 100, L_2.MESSAGE, ShopRecord.class);
      LABEL_COUNT_EXT = o_2.h(LabelMessage.DEFAULT, 0, (Object)null, 101, L_2.INT32, Integer.class);
      ITEM_DEVICE_EXT = o_2.h(ItemRecord.DEFAULT, DeviceRecord.DEFAULT, DeviceRecord.DEFAULT, 100, L_2.MESSAGE, DeviceRecord.class);
      ITEM_COUNT_EXT = o_2.h(ItemRecord.DEFAULT, 0, (Object)null, 101, L_2.INT32, Integer.class);
      BOOL_VALUES_EXT = o_2.g(BoolContainer.DEFAULT, ValueMessage.DEFAULT, 100, L_2.MESSAGE, ValueMessage.class);
      BOOL_FLAG_EXT = o_2.h(BoolContainer.DEFAULT, Boolean.FALSE, (Object)null, 101, L_2.BOOL, Boolean.class);
      SCALAR_VALUES_EXT = o_2.g(ScalarHolder.DEFAULT, ValueMessage.DEFAULT, 100, L_2.MESSAGE, ValueMessage.class);
      // BatchContainer carries four extensions on numbers 101 to 104, so a new one needs an unused
      // number on that type.
      BATCH_SIZE_EXT = o_2.h(BatchContainer.DEFAULT, 0, (Object)null, 101, L_2.INT32, Integer.class);
      BATCH_ITEMS_EXT = o_2.g(BatchContainer.DEFAULT, ItemRecord.DEFAULT, 102, L_2.MESSAGE, ItemRecord.class);
      BATCH_OFFSET_EXT = o_2.h(BatchContainer.DEFAULT, 0, (Object)null, 103, L_2.INT32, Integer.class);
      BATCH_LIMIT_EXT = o_2.h(BatchContainer.DEFAULT, 0, (Object)null, 104, L_2.INT32, Integer.class);
      // ExtensionOwner uses 101 and 102 and nothing on 100.
      OWNER_LEVEL_EXT = o_2.h(ExtensionOwner.DEFAULT, 0, (Object)null, 101, L_2.INT32, Integer.class);
      OWNER_ITEMS_EXT = o_2.g(ExtensionOwner.DEFAULT, ItemRecord.DEFAULT, 102, L_2.MESSAGE, ItemRecord.class);
   }
}
