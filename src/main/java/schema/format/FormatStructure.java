package schema.format;

import formatting.Formatter;

import parsing.Grammar;

/**
 * A format piece that also exposes the field it formats.
 */
public interface FormatStructure {

    public abstract Formatter getFormatter();

    public abstract Grammar getGrammar();

    public abstract FieldSpec getField();
}
