/*
 * Fills the display editor's LazyList. invoke receives the list scope, adds one item per field in
 * a fixed order, and binds each field to its own MutableState, so edits go straight into the
 * states the caller later reads. Text fields write through InputLambda, switches through
 * SwitchRow, and grouped fields through the card and section content classes passed to content.
 * Which items appear depends on override and sameInsets when the list content runs.
 */
package app.display

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.github.braravex.aaproxycompanion.R
import inputs.InputLambda
import inputs.TextInputs
import sections.SettingsSections

/**
 * The display editor's fields (ProfileBottomSheet's list), in ProfileBuilderAction's terms: name,
 * enabled, codec resolution and frame rate, the initial keycode (override profiles only), margins,
 * content insets, whether the stable insets follow them, density and viewing distance, touch size,
 * touchscreen input and input source.
 */
class ProfileSheetItems(
    val override: Boolean,
    val enabled: MutableState<Any?>, val name: MutableState<Any?>, val codec: MutableState<Any?>,
    val frameRate: MutableState<Any?>, val keycode: MutableState<Any?>, val widthMargin: MutableState<Any?>,
    val heightMargin: MutableState<Any?>, val insets: InsetsHolder, val sameInsets: MutableState<Any?>,
    val stableInsets: InsetsHolder, val density: MutableState<Any?>, val viewingDistance: MutableState<Any?>,
    val touchscreen: MutableState<Any?>, val touchWidth: MutableState<Any?>, val touchHeight: MutableState<Any?>,
    val inputSource: MutableState<Any?>,
) : (Any?) -> Unit {
    /**
     * content takes the card and section classes, typed as Function3, and casts them to item
     * content. Each must accept LazyItemScope, Composer and Int as a composable item lambda does.
     */
    @Suppress("UNCHECKED_CAST")
    private fun LazyListScope.content(body: Function3<Any, Any, Any, Any>) =
        item(content = body as @Composable LazyItemScope.() -> Unit)

    override fun invoke(scope: Any?) = with(scope as LazyListScope) {
        // Every text state must hold a String and every switch state a Boolean; the casts throw on
        // anything else, including null.
        item { TextInputs.textInput(stringResource(R.string.display_name), name.value as String, InputLambda(name, 0), Modifier.fillMaxWidth(), currentComposer, 0) }
        item { SwitchRow(R.string.enabled, enabled) }
        item {
            SettingsSections.fieldPair(
                stringResource(R.string.codec_resolution), codec.value as String, InputLambda(codec, 0),
                stringResource(R.string.frame_rate), frameRate.value as String, InputLambda(frameRate, 0), currentComposer, 0
            )
        }
        if (override) {
            item { TextInputs.textInput(stringResource(R.string.initial_content_keycode), keycode.value as String, InputLambda(keycode, 0), Modifier.fillMaxWidth(), currentComposer, 0) }
        }
        content(ElevatedCardContent(2, widthMargin, heightMargin))
        content(SectionTextContent(insets, 0))
        item { SwitchRow(R.string.stable_insets_same, sameInsets) }
        // The stable insets section appears whenever sameInsets is not true, so a null state shows
        // it just as false does.
        if (sameInsets.value != true) content(SectionTextContent(stableInsets, 1))
        content(ElevatedCardContent(0, density, viewingDistance))
        content(ElevatedCardContent(1, touchWidth, touchHeight))
        item { SwitchRow(R.string.input_touchscreen, touchscreen) }
        content(SwitchRowContent(0, inputSource, override))
    }
}

@Composable
private fun SwitchRow(label: Int, state: MutableState<Any?>) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(label), Modifier.weight(1f))
        // The switch writes its new checked value straight into the state, replacing whatever it
        // held.
        Switch(state.value as Boolean, { state.value = it })
    }
}
