package model

/** A result that holds one value; app/mapper/ResultMapper's variant 0 reads it. */
fun interface ResultHolder {
    fun value(): Any?
}
