package schema.core;

import names.OwnerRef;

import reflect.SourceInfo;

/**
 * Builds a Visitor for one owner and its source information.
 */
public interface VisitorFactory {
    Visitor create(OwnerRef ownerRef, SourceInfo sourceInfo);

}
