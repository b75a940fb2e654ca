/*
 * Callback interface for a sequence of element values, with one method per element kind: a plain
 * constant, a class and name pair, a class literal, or a nested value opened through openChild;
 * finish ends the sequence.
 */
package schema.core;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public interface ElementVisitor {
    Visitor openChild(ClassId ownerRef);

    void bind(ClassId ownerRef, Name typeRef);

    void visitAnnotation(ClassLiteralValue annotationValue);

    void finish();

    void visitConstant(Object obj);
}
