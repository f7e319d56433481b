/*
 * Mutable scan position and flags; the position and both range ends start at -1, and the flags
 * start false.
 */
package app.state;

import app.model.Range;

public final class ScanState
{
    public final Range range;
    public int position = -1;
    public boolean selected;
    public boolean hovered;
    public boolean active;

    public ScanState()
    {
        Range initial = new Range();
        initial.start = -1;
        initial.end = -1;
        range = initial;
    }
}
