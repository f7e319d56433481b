/*
 * Adds nothing to SlotEntry and forwards owner and index to it unchanged.
 */
package coroutine.state;

public final class CompositionSlotEntry extends SlotEntry {
    public CompositionSlotEntry(ScopeObserver owner, int index) {
        super(owner, index);
    }
}
