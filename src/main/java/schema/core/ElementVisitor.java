package schema.core;

import names.OwnerRef;
import names.TypeRef;

import values.AnnotationValue;

/**
 * Per-field callbacks; openChild yields a Visitor for a nested element.
 */
public interface ElementVisitor {
    Visitor openChild(OwnerRef ownerRef);

    void bind(OwnerRef ownerRef, TypeRef typeRef);

    void visitAnnotation(AnnotationValue annotationValue);

    void finish();

    void visitConstant(Object obj);
}
