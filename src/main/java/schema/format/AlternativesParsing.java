/*
 * Parsing structure made of a head format followed by a list of alternative structures. Formatting
 * uses the head alone, while getGrammar gathers the grammars of the head and of every alternative
 * into one Grammar.
 */
package schema.format;

import app.branches.ui.ContactUriReader;

import app.util.EmptyList;

import formatting.Formatter;

import lists.ListState;

import parsing.Grammar;

import java.util.ArrayList;

public final class AlternativesParsing implements ParsingAlternative {
    public final ConcatenatedFormat head;
    public final ArrayList alternatives;

    public AlternativesParsing(ConcatenatedFormat fieldMarker, ArrayList arrayList) {
        this.head = fieldMarker;
        this.alternatives = arrayList;
    }

    @Override
    public final Formatter getFormatter() {
        ConcatenatedFormat fieldMarker = this.head;
        return fieldMarker.getFormatter();
    }

    @Override
    public final Grammar getGrammar() {
        // The head's grammar is added first, then each alternative's grammar in list order, so
        // position 0 is always the head.
        ListState listBuilder = ContactUriReader.newBuilder();
        ConcatenatedFormat fieldMarker = this.head;
        Grammar grammar = fieldMarker.getGrammar();
        listBuilder.add(grammar);
        for (ParsingStructure alternative : (ArrayList<ParsingStructure>) this.alternatives) {
            listBuilder.add(alternative.getGrammar());
        }
        ListState grammars = ContactUriReader.build(listBuilder);
        // The new Grammar has an empty first list and carries the collected grammars as its second
        // list.
        return new Grammar(EmptyList.INSTANCE, grammars);
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another AlternativesParsing with an equal head and an equal alternatives
        // list, in the same order.
        if (other instanceof AlternativesParsing) {
            AlternativesParsing parsing = (AlternativesParsing) other;
            if (this.head.equals(parsing.head) && this.alternatives.equals(parsing.alternatives)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ConcatenatedFormat fieldMarker = this.head;
        // The hash is the head's formats list hash times 31 plus the alternatives list hash; for
        // example, hashes 2 and 5 give 67.
        int hashCode = fieldMarker.formats.hashCode() * 31;
        ArrayList arrayList = this.alternatives;
        return hashCode + arrayList.hashCode();
    }

    @Override
    public final String toString() {
        // Only the alternatives appear in the text; the head is not shown.
        return "AlternativesParsing(" + this.alternatives + ")";
    }
}
