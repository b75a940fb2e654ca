/*
 * Contract for a structure that supplies both a formatter and a parser grammar.
 */
package schema.format;

import kotlinx.datetime.internal.format.formatter.FormatterStructure;

import kotlinx.datetime.internal.format.parser.ParserStructure;

public interface ParsingStructure {
    FormatterStructure getFormatter();

    ParserStructure getGrammar();
}
