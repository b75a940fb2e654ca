package app.options

/** A choice shown by its label (a report's period), as the branch table's title reads it. */
interface LabeledOption {
    val label: String
}
