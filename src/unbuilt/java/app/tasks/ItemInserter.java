/*
 * Wraps each given float in an InsertedItem with Easing.DEFAULT, places it in its own ItemList at
 * the caller's index and returns it.
 */
package app.tasks;

import itemlist.ItemList;
import itemlist.ListDefaults;

public final class ItemInserter {

    public int length = 300;
    public final ItemList items;

    public ItemInserter() {
        ItemList defaults = ListDefaults.DEFAULT;
        this.items = new ItemList();
    }

    public final InsertedItem insertItem(final Float floatValue, final int index) {
        InsertedItem animItem = new InsertedItem(floatValue, Easing.DEFAULT);
        // Every new item starts in slot 0, whatever index it is inserted at.
        animItem.slot = 0;
        this.items.insertAt(index, animItem);
        return animItem;
    }
}
