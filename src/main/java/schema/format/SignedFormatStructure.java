/*
 * Wraps a signed format so that parsing reads a sign before the format's own fields. The
 * constructor collects the field structures inside the wrapped format, keeps the distinct non-null
 * signs of their fields, and rejects a format that has none. getGrammar then places one
 * sign-parsing operation, labelled with those signs, ahead of the wrapped format's grammar.
 */
package schema.format;

import app.branches.ui.ContactUriReader;
import app.branches.ui.FieldCollector;
import app.branches.ui.GrammarMerger;

import app.compose.state.StateLambda;

import app.util.CollectionUtils;
import app.util.CollectionsKt;
import app.util.EmptyList;

import formatting.Formatter;

import lists.ListState;

import parsing.Grammar;
import parsing.SignParserOperation;

import signs.FieldSign;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;

public final class SignedFormatStructure implements ParsingAlternative {
    public final SignedFormat inner;
    public final Set signs;

    public SignedFormatStructure(SignedFormat signedField) {
        this.inner = signedField;
        // The field structures are gathered into a list first, then each one's field signature is
        // read and null signatures are skipped.
        ListState items = ContactUriReader.newBuilder();
        FieldCollector.collect(items, signedField);
        ListState elements = ContactUriReader.build(items);
        ArrayList signedElements = new ArrayList();

        for (ListIterator it = elements.listIterator(0); it.hasNext(); ) {
            FieldSign signature = ((FormatStructure) it.next()).getField().getSignature();
            if (signature != null) {
                signedElements.add(signature);
            }
        }

        // Converting to a set removes duplicates, so two fields sharing one sign count once. The
        // set is computed only here and is never refreshed.
        Set signs = CollectionUtils.toSet(signedElements);
        this.signs = signs;

        // A format whose fields all lack signs fails construction with IllegalArgumentException.
        if (signs.isEmpty()) {
            throw new IllegalArgumentException("Signed format must contain at least one field with a sign");
        }
    }

    @Override
    public final Formatter getFormatter() {
        SignedFormat signedField = this.inner;
        signedField.format.getFormatter();
        // Returns a new Formatter on each call, after requesting the wrapped format's formatter.
        return new Formatter();
    }

    @Override
    public final Grammar getGrammar() {
        Set signs = this.signs;

        // The sign operation comes first in the merged list, ahead of the wrapped format's
        // grammar; its label is sign for followed by the set's text.
        Grammar signGrammar = new Grammar(ContactUriReader.singletonList(
                new SignParserOperation(new StateLambda(8, this),
                        "sign for " + signs)
        ), EmptyList.INSTANCE);

        SignedFormat signedField = this.inner;

        return GrammarMerger.merge(CollectionsKt.listOf(new Grammar[]{signGrammar, signedField.format.getGrammar()}));
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SignedFormatStructure)) {
            return false;
        }
        SignedFormatStructure signedFormatStructure = (SignedFormatStructure) other;
        // Equality depends only on the wrapped format; signs is derived from it and is not
        // compared.
        return this.inner.equals(signedFormatStructure.inner);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, so a wrapped format hashing to 1 gives 31 + 1231 = 1262.
        int i = this.inner.format.hashCode() * 31;
        return Boolean.hashCode(true) + i;
    }

    @Override
    public final String toString() {
        return "SignedFormatStructure(" + this.inner + ")";
    }
}
