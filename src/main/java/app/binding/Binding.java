/*
 * Declares a string-keyed binding that creates Nodes under an Owner for an instance, and encodes
 * or decodes values.
 */
package app.binding;

import kotlin.jvm.functions.Function1;
import app.model.Encoder;
import app.model.Owner;

public interface Binding {

    Node createNode(Owner parent, Object instance);

    void encode(Encoder encoder, Object value);

    Object decode(Function1 fn);

    String getKey();
}
