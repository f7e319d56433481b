/*
 * Immutable record of a ScrollNode found during a search. It stores the node's depth, its viewport
 * bounds and its coordinates, and toString formats them for debugging.
 */
package scroll.capture;

import layout.Coordinates;

import nodes.ScrollNode;

import geometry.Bounds;

public final class ScrollCaptureCandidate {
    public final int depth;
    public final ScrollNode node;
    public final Coordinates coordinates;
    public final Bounds viewportBounds;

    /**
     * The parameter order (node, depth, bounds, coordinates) differs from the field order. Callers
     * must pass the bounds third and the coordinates fourth.
     */
    public ScrollCaptureCandidate(ScrollNode scrollNode, int depth, Bounds bounds, Coordinates coordinates) {
        this.node = scrollNode;
        this.depth = depth;
        this.viewportBounds = bounds;
        this.coordinates = coordinates;
    }

    @Override
    public final String toString() {
        // The bounds are printed under the label viewportBoundsInWindow.
        return "ScrollCaptureCandidate(node=" + this.node + ", depth=" + this.depth + ", viewportBoundsInWindow=" + this.viewportBounds + ", coordinates=" + this.coordinates + ')';
    }
}
