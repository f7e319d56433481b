/*
 * Holds a search item's binding and model. The binding's root must be a ConstraintLayout, or the
 * cast throws. The constructor installs a click listener on that root, passing it this holder, 0
 * and the item model. cachedId starts null.
 */
package app.ui2;

import P3.p0;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ItemSearchBinding;

public final class SearchItemViewHolder extends p0 {
    public final SearchItemModel itemHolder;
    public final ItemSearchBinding binding;
    public Long cachedId;


    public SearchItemViewHolder(SearchItemModel itemHolder, ItemSearchBinding binding) {
        super((ConstraintLayout) binding.rootView);
        this.itemHolder = itemHolder;
        this.binding = binding;
        ((ConstraintLayout) binding.rootView).setOnClickListener(new SearchItemClickListener(this, 0, itemHolder));
    }
}
