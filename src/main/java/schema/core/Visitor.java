package schema.core;

import names.OwnerRef;
import names.TypeRef;

import values.AnnotationValue;

/**
 * Callback set for walking a described element; visitChild returns a nested visitor for a child
 * element.
 */
public interface Visitor {
    void bindParameter(TypeRef typeRef, OwnerRef ownerRef, TypeRef typeRef2);

    void finish();

    ElementVisitor visitField(TypeRef typeRef);

    void visitValue(TypeRef typeRef, AnnotationValue annotationValue);

    void visitConstant(TypeRef typeRef, Object obj);

    Visitor visitChild(OwnerRef ownerRef, TypeRef typeRef);
}
