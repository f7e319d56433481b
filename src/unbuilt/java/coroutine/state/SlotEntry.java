/*
 * Pairs a ScopeObserver with an int index, both fixed at construction.
 */
package coroutine.state;

public class SlotEntry {
    public final ScopeObserver owner;

    public final int index;

    public SlotEntry(ScopeObserver owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
