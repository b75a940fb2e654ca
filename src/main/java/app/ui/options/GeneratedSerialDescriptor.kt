/*
 * Describes a serializable class for kotlinx.serialization, using the element data gathered in a
 * SerialClassBuilder. The constructor copies the names, element descriptors, annotations and
 * optional flags into parallel arrays indexed by element position. It also builds a name-to-index
 * map and a name set for lookups. The per-index getters read those arrays directly. Equality
 * compares the serial name, the type parameters and each element's name and kind, and the hash is
 * computed once, on first use.
 */
package app.ui.options

import app.serialization.CachedNames
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

@PublishedApi
internal class GeneratedSerialDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor>?,
    builder: SerialClassBuilder
) : SerialDescriptor, CachedNames {
    override val annotations: List<Annotation> = builder.annotations
    override val elementNames: HashSet<String>
    private val names: Array<String>
    private val elementDescriptors: Array<SerialDescriptor>
    private val elementOptional: BooleanArray
    private val elementAnnotations: Array<List<Annotation>>
    private val elementIndices: Map<String, Int>
    private val typeParameterDescriptors: Array<SerialDescriptor>
    private val hashLazy: Lazy<Int>
    init {
        // The builder's lists are expected to share one length and one element order, since each
        // getter reads every array with the same index.
        val nameList = builder.names
        val set = HashSet<String>(nameList.size)
        set.addAll(nameList)
        elementNames = set
        names = nameList.toTypedArray()
        elementDescriptors = builder.descriptors.toTypedArray()
        elementAnnotations = builder.elementAnnotations.toTypedArray()
        elementOptional = builder.optional.toBooleanArray()
        // If a name repeats, associate keeps the last index, so getElementIndex returns the later
        // position while elementNames holds the name once.
        elementIndices = names.withIndex().associate { it.value to it.index }
        // A null type parameter list becomes an empty array, so equals treats a null list and an
        // empty list alike.
        typeParameterDescriptors = typeParameters?.toTypedArray() ?: emptyArray()
        // Lazy, so hash(this) runs only after every field above is set, and at most once.
        hashLazy = lazy { hash(this) }
    }
    override fun getElementName(index: Int): String = names[index]
    // -3 marks a name that is not an element of this descriptor
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: -3
    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]
    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]
    override fun isElementOptional(index: Int): Boolean = elementOptional[index]
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other is GeneratedSerialDescriptor) {
            if (serialName != other.serialName) {
                return false
            }
            if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) {
                return false
            }
            val size = elementsCount
            if (size != other.elementsCount) {
                return false
            }
            // Element descriptors are compared only by serial name and kind, not deeply, and
            // element names, annotations and optional flags are not compared.
            for (i in 0 until size) {
                if (elementDescriptors[i].serialName != other.elementDescriptors[i].serialName) {
                    return false
                }
                if (elementDescriptors[i].kind != other.elementDescriptors[i].kind) {
                    return false
                }
            }
            return true
        } else {
            return false
        }
    }
    override fun hashCode(): Int = hashLazy.value
    override fun toString(): String = toStringOf(this)
}
