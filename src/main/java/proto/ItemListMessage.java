/*
 * Message type with two repeated fields: field 1 holds RecordEntry messages and field 5 holds
 * int32 values, written in packed form. The stream constructor reads tags until end of input and
 * copies any unknown tag into a side buffer that becomes unknownFields. c computes the encoded
 * size once and caches it, along with the packed payload length that f later writes. f calls c
 * first because it reads memoizedPackedSize. d and e create builders, and e fills its builder from
 * this message.
 */
package proto;

import C1.r_2;

import c7.o_2;

import messages.SizeHint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemListMessage extends o_2 {
   public static final SizeHint sizeHint = new SizeHint(28);
   public static final ItemListMessage DEFAULT;
   public List<RecordEntry> items;
   public List<Integer> values;
   /**
    * Byte length of the packed values payload, set by c and -1 until computed.
    */
   public int memoizedPackedSize;
   public final c7.e_2 unknownFields;
   public byte memoizedIsInitialized;
   public int memoizedSerializedSize;

   public ItemListMessage() {
      this.memoizedPackedSize = -1;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = c7.e_2.N;
   }

   public ItemListMessage(ItemListBuilder builder) {
      this.memoizedPackedSize = -1;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.unknownFields;
   }

   /**
    * Both lists start empty. Each is replaced by a mutable list on its first matching tag, tracked
    * by bits 1 and 2 of bitField, and frozen in finally.
    */
   public ItemListMessage(c7.f_2 input, c7.h_2 extensionRegistry) throws c7.r_2 {
      this.memoizedPackedSize = -1;
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.items = Collections.emptyList();
      this.values = Collections.emptyList();
      int bitField = 0;
      c7.d_2 unknownFieldsBuilder = new c7.d_2();
      r_2 unknownFieldsOutput = r_2.s(unknownFieldsBuilder, 1);
      boolean done = false;

      try {
         while(!done) {
            try {
               int tag = input.n();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               // Tag 10 is field 1 with the length-delimited wire type (1 << 3 | 2).
               case 10:
                  if ((bitField & 1) != 1) {
                     this.items = new ArrayList<>();
                     bitField |= 1;
                  }

                  this.items.add((RecordEntry)input.g(RecordEntry.PARSER, extensionRegistry));
                  break;
               // Tag 40 is field 5 as one unpacked varint. Both this form and packed tag 42 append
               // to the same list.
               case 40:
                  if ((bitField & 2) != 2) {
                     this.values = new ArrayList<>();
                     bitField |= 2;
                  }

                  this.values.add(input.k());
                  break;
               case 42:
                  // packed form of the repeated int32 values
                  int oldLimit = input.d(input.k());
                  // An empty packed run does not allocate, so values stays the shared empty list.
                  if ((bitField & 2) != 2 && input.b() > 0) {
                     this.values = new ArrayList<>();
                     bitField |= 2;
                  }

                  while(input.b() > 0) {
                     this.values.add(input.k());
                  }

                  // Restores the outer limit; without this the rest of the message would be cut
                  // off.
                  input.c(oldLimit);
                  break;
               default:
                  if (!input.q(tag, unknownFieldsOutput)) {
                     done = true;
                  }
               }
            } catch (c7.r_2 e) {
               // The partly built message is attached to the exception before it leaves the
               // constructor.
               e.N = this;
               throw e;
            } catch (IOException e) {
               c7.r_2 invalid = new c7.r_2(e.getMessage());
               invalid.N = this;
               throw invalid;
            }
         }
      } finally {
         // Runs on success and on failure, so the lists are frozen and unknownFields is set even
         // when parsing throws.
         if ((bitField & 1) == 1) {
            this.items = Collections.unmodifiableList(this.items);
         }

         if ((bitField & 2) == 2) {
            this.values = Collections.unmodifiableList(this.values);
         }

         try {
            unknownFieldsOutput.k();
         } catch (IOException ignored) {
         } finally {
            this.unknownFields = unknownFieldsBuilder.h();
         }

      }

   }

   @Override
   public final boolean a() {
      // No field is required, so the check always succeeds and only the cached byte is updated.
      if (this.memoizedIsInitialized == 1) {
         return true;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final int c() {
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         int j;
         for(j = 0; j < this.items.size(); ++j) {
            size += r_2.f(1, (c7.b_2)this.items.get(j));
         }

         j = 0;

         for(int i = 0; i < this.values.size(); ++i) {
            j += r_2.e((Integer)this.values.get(i));
         }

         size += j;
         // A non-empty list adds one byte for tag 42 plus the encoded length of the payload.
         // Example: with payload sizes summing to j = 3, the field adds 3 + 1 + r_2.e(3) bytes.
         if (!this.values.isEmpty()) {
            ++size;
            size += r_2.e(j);
         }

         this.memoizedPackedSize = j;
         size += this.unknownFields.size();
         return this.memoizedSerializedSize = size;
      }
   }

   @Override
   public final c7.j_2 d() {
      ItemListBuilder builder = new ItemListBuilder();
      builder.items = Collections.emptyList();
      builder.values = Collections.emptyList();
      return builder;
   }

   @Override
   public final c7.j_2 e() {
      ItemListBuilder builder = new ItemListBuilder();
      builder.items = Collections.emptyList();
      builder.values = Collections.emptyList();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final void f(r_2 output) {
      this.c();

      for(int i = 0; i < this.items.size(); ++i) {
         output.C(1, (c7.b_2)this.items.get(i));
      }

      // An empty list writes no tag or length, which matches the size c counted.
      if (this.values.size() > 0) {
         output.J(42);
         output.J(this.memoizedPackedSize);
      }

      for(int i = 0; i < this.values.size(); ++i) {
         output.B((Integer)this.values.get(i));
      }

      output.F(this.unknownFields);
   }

   static {
      // The no-argument constructor leaves both lists null, so the default instance sets them to
      // the empty list here.
      DEFAULT = new ItemListMessage();
      List emptyList = Collections.EMPTY_LIST;
      DEFAULT.items = emptyList;
      DEFAULT.values = emptyList;
   }
}
