/*
 * Save handler for a string config value: it reports the value to onSave, writes it into the
 * shared config map under the item's key and then asks the view model to refresh.
 */
package app.config.ui;

import com.github.braravex.aaproxycompanion.service.apis.models.ConfigValueFlat;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;

public final class SetConfigStringAction implements Function0 {
    public final Function1 onSave;
    public final String value;
    public final MutableState configMap;
    public final ConfigValueFlat configItem;
    public final ConfigViewModel viewModel;

    public SetConfigStringAction(Function1 callback, String str, MutableState mutableState, ConfigValueFlat configValueFlat, ConfigViewModel configViewModel) {
        this.onSave = callback;
        this.value = str;
        this.configMap = mutableState;
        this.configItem = configValueFlat;
        this.viewModel = configViewModel;
    }

    @Override
    public final Object invoke() {
        String str = this.value;
        this.onSave.invoke(str);
        ((Map) this.configMap.getValue()).put(this.configItem.getKey(), str);
        this.viewModel.refresh();
        return Unit.INSTANCE;
    }
}
