/*
 * Ordered list of segments built only by appending. Each vector method adds one path node carrying
 * its arguments in order, closePath adds the shared close node, and addSegment adds parsing
 * structures. sourceIterator walks that same list as it stands, and keyOf returns each key as the
 * String it already is. Nodes stay in call order, which is the order anyone reading the list sees
 * them.
 */
package schema.format;

import app.util.KeyedSource;

import vector.CloseNode;
import vector.CubicToNode;
import vector.HorizontalToNode;
import vector.LineToNode;
import vector.MoveToNode;
import vector.QuadToNode;
import vector.RelativeCubicToNode;
import vector.RelativeHorizontalToNode;
import vector.RelativeLineToNode;
import vector.RelativeMoveToNode;
import vector.RelativeQuadToNode;
import vector.RelativeVerticalToNode;
import vector.VerticalToNode;

import java.util.ArrayList;
import java.util.Iterator;

public final class PathBuilder implements KeyedSource {
    public final ArrayList segments;

    /**
     * Mode 2 presizes the list to 32 entries; mode 3 and every other value use the default
     * capacity. In every mode the list starts empty.
     */
    public PathBuilder(int i) {
        switch (i) {
            case 2:
                segments = new ArrayList(32);
                return;
            case 3:
                segments = new ArrayList();
                return;
            default:
                segments = new ArrayList();
                return;
        }
    }

    /**
     * Keeps the given list itself rather than a copy, so appends made through this builder are
     * visible to anyone else holding the list, and the other way round.
     */
    public PathBuilder(ArrayList nodes) {
        this.segments = nodes;
    }

    @Override
    public final Iterator sourceIterator() {
        // Iterates the backing list directly. Appending while this iterator is in use makes its
        // next call to next throw ConcurrentModificationException.
        return segments.iterator();
    }

    /**
     * A ParsingAlternative is added whole. Any part that the concatenated branch reads must itself
     * be a ParsingAlternative, or the cast throws. A structure matching neither check is dropped
     * without error.
     */
    public void addSegment(ParsingStructure segment) {
        if (segment instanceof ParsingAlternative) {
            segments.add(segment);
        } else {
            // A concatenated format contributes each of its parts.
            if (segment instanceof ConcatenatedFormat) {
                Iterator iterator = ((ConcatenatedFormat) segment).formats.iterator();
                while (iterator.hasNext()) {
                    ParsingAlternative pair = (ParsingAlternative) iterator.next();
                    segments.add(pair);
                }
            }
        }
    }

    /**
     * CloseNode.INSTANCE is one shared object, so a path with several closes holds that same
     * instance several times.
     */
    public final void closePath() {
        CloseNode node = CloseNode.INSTANCE;
        segments.add(node);
    }

    @Override
    public final String keyOf(Object obj) {
        // The cast throws ClassCastException for a key that is not a String; a null key passes
        // through as null.
        String text = (String) obj;
        return text;
    }

    /**
     * Stores six coordinates in argument order; the relative curve methods below take four.
     */
    public final void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        CubicToNode node = new CubicToNode(f, f2, f3, f4, f5, f6);
        segments.add(node);
    }

    public final void quadTo(float f, float f2, float f3, float f4, float f5, float f6) {
        QuadToNode node = new QuadToNode(f, f2, f3, f4, f5, f6);
        segments.add(node);
    }

    /**
     * Takes a single coordinate, unlike lineTo, which takes a pair.
     */
    public final void horizontalTo(float f) {
        HorizontalToNode node = new HorizontalToNode(f);
        segments.add(node);
    }

    public final void verticalTo(float f) {
        VerticalToNode node = new VerticalToNode(f);
        segments.add(node);
    }

    public final void moveTo(float f, float f2) {
        MoveToNode node = new MoveToNode(f, f2);
        segments.add(node);
    }

    public final void lineTo(float f, float f2) {
        LineToNode node = new LineToNode(f, f2);
        segments.add(node);
    }

    public final void relativeMoveTo(float f, float f2) {
        RelativeMoveToNode node = new RelativeMoveToNode(f, f2);
        segments.add(node);
    }

    public final void relativeLineTo(float f, float f2) {
        RelativeLineToNode node = new RelativeLineToNode(f, f2);
        segments.add(node);
    }

    public final void relativeCubicTo(float f, float f2, float f3, float f4) {
        RelativeCubicToNode node = new RelativeCubicToNode(f, f2, f3, f4);
        segments.add(node);
    }

    public final void relativeQuadTo(float f, float f2, float f3, float f4) {
        RelativeQuadToNode node = new RelativeQuadToNode(f, f2, f3, f4);
        segments.add(node);
    }

    public final void relativeHorizontalTo(float f) {
        RelativeHorizontalToNode node = new RelativeHorizontalToNode(f);
        segments.add(node);
    }

    public final void relativeVerticalTo(float f) {
        RelativeVerticalToNode node = new RelativeVerticalToNode(f);
        segments.add(node);
    }
}
