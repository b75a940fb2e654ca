/*
 * Subtype of ParsingStructure that adds no methods of its own.
 */
package schema.format;

public interface ParsingAlternative extends ParsingStructure {
}
