/*
 * Toggle handler for a multi-choice config value: it rebuilds the selected set and stores it back
 * in its state. It then writes the set as one comma-joined string into the config map under the
 * item's key and refreshes the view model.
 */
package app.config.ui;

import com.github.braravex.aaproxycompanion.service.apis.models.ConfigValueFlat;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ToggleConfigSetAction implements Function0 {
    public final boolean selected;
    public final String option;
    public final MutableState selectedSet;
    public final MutableState configMap;
    public final ConfigValueFlat configItem;
    public final ConfigViewModel viewModel;

    public ToggleConfigSetAction(boolean z, String str, MutableState mutableState, MutableState mutableState2, ConfigValueFlat configValueFlat, ConfigViewModel configViewModel) {
        this.selected = z;
        this.option = str;
        this.selectedSet = mutableState;
        this.configMap = mutableState2;
        this.configItem = configValueFlat;
        this.viewModel = configViewModel;
    }

    @Override
    public final Object invoke() {
        boolean z = this.selected;
        String str = this.option;
        // When selected is true the set comes from x6.B_2.w, otherwise from x6.B_2.y; either way
        // it is a LinkedHashSet, whose iteration order sets the order in the joined string.
        LinkedHashSet set = z ? x6.B_2.w((Set) this.selectedSet.getValue(), str) : x6.B_2.y((Set) this.selectedSet.getValue(), str);
        this.selectedSet.setValue(set);
        // No prefix or suffix: {a, b} becomes "a,b"; a limit of -1 means no truncation, so "..."
        // never appears.
        String strJoinToString = kotlin.collections.CollectionsKt.joinToString(set, ",", "", "", -1, "...", null);
        ((Map) this.configMap.getValue()).put(this.configItem.getKey(), strJoinToString);
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
