/*
 * Creates a Visitor for the class identified by a ClassId, given its source element.
 */
package schema.core;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public interface VisitorFactory {
    Visitor create(ClassId ownerRef, SourceElement sourceInfo);

}
