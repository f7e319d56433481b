/*
 * Maps each item group's key to its bounds in a flat list: position, starting offset and size. The
 * constructor walks the groups once and gives each an offset equal to the sum of the sizes before
 * it. shiftOffsets later resizes one group and moves the offsets at or after its own by the size
 * change, scanning the map's raw slot arrays directly.
 */
package coroutine.state;

import bounds.ItemBounds;
import collection.IntMap;
import collection.MutableIntMap;
import items.ItemGroup;
import lazyvalues.LazyFactory;
import suppliers.LazyInitializer;
import values.LazyValue;

import java.util.ArrayList;

public final class ItemIndexTracker {
    public final ArrayList items;
    public final int startIndex;
    public final MutableIntMap keyToIndex;
    public int totalSize;
    public final LazyValue lazyIndex;
    public final ArrayList sizes;

    public ItemIndexTracker(ArrayList items, int startIndex) {
        this.items = items;
        this.startIndex = startIndex;
        // A negative start index is reported through RuntimeErrors.invalidArgument before any
        // bounds are built.
        if(startIndex < 0) {
            RuntimeErrors.invalidArgument("Invalid start index");
        }
        this.sizes = new ArrayList();
        int index = 0;
        int offset = 0;
        MutableIntMap map = new MutableIntMap();
        // Every element must be an ItemGroup, or the cast throws. For example, sizes 3, 2, 4 give
        // (index, offset, size) bounds of (0, 0, 3), (1, 3, 2) and (2, 5, 4).
        for(Object element: this.items) {
            ItemGroup group = (ItemGroup)element;
            ItemBounds physicalListBounds = new ItemBounds(index, offset, group.size);
            map.set(group.key, physicalListBounds);
            offset += group.size;
            ++index;
        }
        this.keyToIndex = map;
        this.lazyIndex = LazyFactory.of(new LazyInitializer(4, this));
    }

    /**
     * Sets the size of the entry with the given key and shifts the offsets of the entries after it.
     *
     * @return whether an entry with the key was found
     */
    public final boolean shiftOffsets(int key, int targetCount) {
        IntMap map = this.keyToIndex;
        ItemBounds target = (ItemBounds)map.get(key);
        if(target != null) {
            int ORIGviewID = target.offset;
            // With the bounds above, resizing the first key to 5 gives a diff of 2, and the
            // entries at offsets 3 and 5 move to 5 and 7.
            int diff = targetCount - target.size;
            target.size = targetCount;
            if(diff == 0) {
                return true;
            }
            Object[] values = map.values;
            long[] metadata = map.metadata;
            int length = metadata.length - 2;
            if(((long)length) >= 0L) {
                int i = 0;
                while(true) {
                    long word = metadata[i];
                    // skip groups without any occupied slot
                    if((~word << 7 & word & -9187201950435737472L) != -9187201950435737472L) {
                        // Each group before the last has eight slots, and the last has seven (when
                        // i equals length, ~0 >>> 31 is 1). After the last group the loop breaks.
                        int slotCount = 8 - (~(i - length) >>> 0x1F);
                        for(int slot = 0; slot < slotCount; ++slot) {
                            // Each byte of a metadata word describes one slot, and a low byte
                            // below 128 marks that slot as occupied.
                            if((255L & word) < 128L) {
                                int slotIndex = (i << 3) + slot;
                                ItemBounds physicalListBounds = (ItemBounds)values[slotIndex];
                                // Entries at or past the target's old offset move, except the
                                // target itself. A shifted offset below zero leaves the entry's
                                // offset unchanged.
                                if(ORIGviewID <= physicalListBounds.offset && !physicalListBounds.equals(target)) {
                                    int shiftedOffset = physicalListBounds.offset + diff;
                                    if(shiftedOffset >= 0) {
                                        physicalListBounds.offset = shiftedOffset;
                                    }
                                }
                            }
                            word >>= 8;
                        }
                        if(slotCount != 8) {
                            break;
                        }
                    }

                    if(i == length) {
                        break;
                    }
                    ++i;
                }
            }

            return true;
        }
        return false;
    }
}
