/*
 * Declares a node with an Owner parent that can be reset, described, read, transformed and
 * resolved along a NodePath through a Continuation.
 */
package app.binding;

import kotlin.coroutines.Continuation;
import app.model.Owner;
import app.path.NodePath;

public interface Node {

    String transform(String srcBase);

    void reset();

    Object value();

    Object resolve(NodePath path, Continuation continuation);

    String describe();

    Owner parent();
}
