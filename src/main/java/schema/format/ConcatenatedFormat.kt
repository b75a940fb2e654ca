package schema.format

/** A format made of other formats one after another, as PathBuilder takes it apart: its [formats] in order. */
abstract class ConcatenatedFormat(@JvmField val formats: List<ParsingAlternative>) : ParsingStructure
