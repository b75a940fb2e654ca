/*
 * Callback interface for the named entries of one structured value. Each method receives the entry
 * name. visitField opens an ElementVisitor for a sequence of elements, visitChild opens a nested
 * Visitor, and finish ends the visit.
 */
package schema.core;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue;

public interface Visitor {
    void bindParameter(Name typeRef, ClassId ownerRef, Name typeRef2);

    void finish();

    ElementVisitor visitField(Name typeRef);

    void visitValue(Name typeRef, ClassLiteralValue annotationValue);

    void visitConstant(Name typeRef, Object obj);

    Visitor visitChild(ClassId ownerRef, Name typeRef);
}
