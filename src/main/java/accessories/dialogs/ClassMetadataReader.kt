/*
 * Scans a class's declared annotations and routes the metadata annotation, the annotation marker,
 * or the first known-kind annotation into visitors that all fill one shared ClassHeaderBuilder.
 * After the scan it checks the collected kind and version, builds a MetadataHeader, and wraps it
 * with the class in a ClassBinding. It returns null when no kind or version was collected, or when
 * a compatible class-like kind carries no data.
 */
package accessories.dialogs

import androidx.compose.ui.graphics.vector.ImageVector
import common.ClassBinding
import common.ClassHeaderBuilder
import common.ClassKindVisitor
import common.ClassNameVisitor
import common.JvmAnnotationNames
import common.MetadataHeader
import common.MetadataKind
import common.MetadataVersion
import common.StringEncoding
import common.TaggedDelegate
import common.toClassId

/**
 * Reads the @Metadata annotation on a JVM class and returns a [ClassBinding].
 */
object ClassMetadataReader {
    var cachedIcon: ImageVector? = null

    fun readClassMetadata(klass: Class<*>): ClassBinding? {
        // The only builder used here: the visitors write kind, version, data and package fields
        // into it, and the code after the loop reads them back.
        val classNameVisitor = ClassHeaderBuilder()
        
        // Visitors fill `classNameVisitor`.
        for (annotation in klass.declaredAnnotations) {
            val annotationClass = annotation.annotationClass.java
            val classId = annotationClass.toClassId()
            // Each annotation type is matched by its single fully qualified name.
            val fqName = classId.asSingleFqName()
            
            // Branches are tried in order for each annotation, so the metadata annotation always
            // takes the first branch even if a kind is already set.
            when {
                fqName == JvmAnnotationNames.METADATA_FQ_NAME -> {
                    AnnotationDescriptors.read(
                        TaggedDelegate(17, classNameVisitor),
                        annotation,
                        annotationClass
                    )
                }
                fqName == JvmAnnotationNames.ANNOTATION_FQ_NAME -> {
                    AnnotationDescriptors.read(
                        ClassKindVisitor(21, classNameVisitor),
                        annotation,
                        annotationClass
                    )
                }
                // Only try known-helper mappings if no kind yet
                !ClassHeaderBuilder.DEPRECATED && classNameVisitor.kind == null -> {
                    // Annotation types with no entry in the map are ignored.
                    val known = ClassHeaderBuilder.KNOWN_KINDS[classId]
                    if (known != null) {
                        // The kind is set before reading, so later annotations in the same loop no
                        // longer take this branch.
                        classNameVisitor.kind = known
                        AnnotationDescriptors.read(
                            ClassNameVisitor(16, classNameVisitor),
                            annotation,
                            annotationClass
                        )
                    }
                }
            }
        }
        // The version this reader accepts; each header's version is checked against it.
        val compatibleVersion = MetadataVersion.INSTANCE
        // Both a kind and a version must have been collected; without either, the function returns
        // null.
        val kmetadata = if (classNameVisitor.kind != null && classNameVisitor.metadataVersion != null) {
            val version = MetadataVersion(
                classNameVisitor.metadataVersion!!,
                (classNameVisitor.extraInt and 8) != 0
            )
            if (!version.isCompatible(compatibleVersion)) {
                // On an incompatible version the data is moved to incompatibleData and cleared, so
                // a header is still built but carries no usable data1.
                classNameVisitor.incompatibleData = classNameVisitor.data1
                classNameVisitor.data1 = null
            } else if ((classNameVisitor.kind == MetadataKind.CLASS || classNameVisitor.kind == MetadataKind.FILE_FACADE || classNameVisitor.kind == MetadataKind.MULTIFILE_CLASS_PART) &&
                classNameVisitor.data1 == null) {
                // A compatible class, file facade or multifile part without data1 cannot be bound,
                // so the whole result is null.
                return null
            }
            classNameVisitor.extraStrings?.let { extraStrings ->
                StringEncoding.decode(extraStrings)
            }
            // The header is assembled directly from the builder's fields, with the checked version
            // object.
            MetadataHeader(
                classNameVisitor.kind!!,
                version,
                classNameVisitor.data1,
                classNameVisitor.incompatibleData,
                classNameVisitor.data2,
                classNameVisitor.packageName,
                classNameVisitor.extraInt
            )
        } else {
            return null
        }

        return ClassBinding(klass, kmetadata)
    }

}
