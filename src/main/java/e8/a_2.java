/*
 * Interface whose members all take a SerialDescriptor, apart from c. Most also take an element
 * index and return a primitive value, a String, a Decoder or an Object. o and t share one
 * signature that adds a KSerializer and a previous value, c returns a SerializersModule, and l
 * returns an int from the descriptor alone.
 */
package e8;


import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface a_2 {
    int l(SerialDescriptor descriptor);

    boolean e(SerialDescriptor descriptor, int index);

    byte D(SerialDescriptor descriptor, int index);

    char w(SerialDescriptor descriptor, int index);

    double r(SerialDescriptor descriptor, int index);

    float q(SerialDescriptor descriptor, int index);

    int v(SerialDescriptor descriptor, int index);

    long m(SerialDescriptor descriptor, int index);

    short n(SerialDescriptor descriptor, int index);

    String h(SerialDescriptor descriptor, int index);

    Decoder B(SerialDescriptor descriptor, int index);

    Object o(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);

    Object t(SerialDescriptor descriptor, int index, KSerializer deserializer, Object previousValue);

    kotlinx.serialization.modules.SerializersModule c();

    void b(SerialDescriptor descriptor);
}
