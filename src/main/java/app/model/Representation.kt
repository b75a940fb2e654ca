/*
 * Receiver value tagged "representation" that wraps one string; equals and hashCode use only that
 * string, and toString nests it in a Columns text.
 */
package app.model

class Representation(
    val value: String): ReceiverValue("representation") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Representation) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "Representation(columns=${"Columns(value=" + value + ")"})"
    }
}
