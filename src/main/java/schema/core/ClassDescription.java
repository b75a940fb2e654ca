/*
 * Source element that names a class: describe renders the bound class's fully qualified name
 * inside quotes, and toString shows this class's simple name followed by the binding.
 */
package schema.core;

import common.ComposeUtils;

import ids.ClassIds;

import reflect.ClassBinding;

import sources.SourceElement;
import sources.SourceFile;

public final class ClassDescription implements SourceElement {
    public final ClassBinding classInfo;

    public ClassDescription(ClassBinding classBinding, SourceFile sourceFile) {
        this.classInfo = classBinding;
    }

    @Override
    public final String describe() {
        // For a class whose qualified name is a.b.C, this returns Class 'a.b.C'.
        return ComposeUtils.concat(new StringBuilder("Class '"), ClassIds.of(this.classInfo.klass).toFqName().path.value, '\'');
    }

    @Override
    public final String toString() {
        return ClassDescription.class.getSimpleName() + ": " + this.classInfo;
    }
}
