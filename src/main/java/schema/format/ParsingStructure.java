package schema.format;

import formatting.Formatter;

import parsing.Grammar;

/**
 * Anything that can supply both a formatter and a grammar.
 */
public interface ParsingStructure {
    Formatter getFormatter();

    Grammar getGrammar();
}
