/*
 * Contract for a format element that supplies a formatter, a parser structure and the field it
 * works on.
 */
package schema.format;

import kotlinx.datetime.internal.format.formatter.FormatterStructure;

import kotlinx.datetime.internal.format.parser.ParserStructure;

public interface FormatStructure {

    public abstract FormatterStructure getFormatter();

    public abstract ParserStructure getGrammar();

    public abstract FieldSpec getField();
}
