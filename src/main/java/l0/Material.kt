// Maps the obfuscated material3 entry points of package l0 onto androidx.compose.material3, taking
// the compiled argument lists (composer, changed flags, default mask) of their callers:
// t3_2.b = Text (String), L0_2.a = Icon (ImageVector), r_2.b = TextButton,
// r_2.h = HorizontalDivider, r_2.i = IconButton, r_2.l = Button, g0_2.b = AssistChip. A bit set in the default mask means "use the parameter's default".
package l0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.DividerDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

private fun Int.isDefault(bit: Int) = this and (1 shl bit) != 0

/** A packed Color as the compiled code passes it. */
internal fun color(packed: Long, default: Boolean): Color = if (default) Color.Unspecified else Color(packed.toULong())

/** A packed TextUnit (type in bits 32..39, Float bits below) as the compiled code passes it. */
internal fun textUnit(packed: Long, default: Boolean): TextUnit {
    if (default) return TextUnit.Unspecified
    val value = Float.fromBits(packed.toInt())
    return when (packed and 0xFF00000000L) {
        1L shl 32 -> TextUnit(value, TextUnitType.Sp)
        2L shl 32 -> TextUnit(value, TextUnitType.Em)
        else -> TextUnit.Unspecified
    }
}

@Suppress("UNCHECKED_CAST")
internal fun run(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 1)

object t3_2 {
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int
    ) = run(composer) {
        @Suppress("UNCHECKED_CAST")
        Text(
            text = text,
            modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
            color = color(color, default.isDefault(2)),
            fontSize = textUnit(fontSize, default.isDefault(3)),
            fontStyle = if (default.isDefault(4)) null else fontStyle as FontStyle?,
            fontWeight = if (default.isDefault(5)) null else fontWeight as FontWeight?,
            fontFamily = if (default.isDefault(6)) null else fontFamily as FontFamily?,
            letterSpacing = textUnit(letterSpacing, default.isDefault(7)),
            textDecoration = if (default.isDefault(8)) null else textDecoration as TextDecoration?,
            textAlign = if (default.isDefault(9)) null else textAlign as TextAlign?,
            lineHeight = textUnit(lineHeight, default.isDefault(10)),
            overflow = if (default.isDefault(11)) TextOverflow.Clip else TextOverflow.valueOf(overflow),
            softWrap = if (default.isDefault(12)) true else softWrap,
            maxLines = if (default.isDefault(13)) Int.MAX_VALUE else maxLines,
            minLines = if (default.isDefault(14)) 1 else minLines,
            onTextLayout = if (default.isDefault(15)) null else onTextLayout as ((TextLayoutResult) -> Unit)?,
            style = if (default.isDefault(16)) LocalTextStyle.current else style as TextStyle
        )
    }
}

private fun TextOverflow.Companion.valueOf(value: Int): TextOverflow =
    listOf(Clip, Ellipsis, Visible, StartEllipsis, MiddleEllipsis).firstOrNull { it.hashCode() == value } ?: Clip

object L0_2 {
    /** Icon; a tint of 0 (no colour given) takes the content colour as Icon's default does. */
    @JvmStatic
    fun a(icon: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        run(composer) {
            Icon(icon, contentDescription, modifier ?: Modifier, if (tint == 0L) LocalContentColor.current else Color(tint.toULong()))
        }
}

object r_2 {
    @JvmStatic
    fun b(
        onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer, changed: Int, default: Int
    ) = run(composer) {
        @Suppress("UNCHECKED_CAST")
        val label = content as (RowScope, Composer, Int) -> Unit
        TextButton(
            onClick = { (onClick as () -> Any?)() },
            modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
            enabled = if (default.isDefault(2)) true else enabled
        ) { label(this, currentComposer, 0) }
    }

    /** IconButton; the compiled call passes the click and the icon content, every other argument as default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun i(
        changed: Int, onClick: Any?, content: Any?, modifier: Any?, colors: Any?, interactionSource: Any?, shape: Any?,
        composer: Composer, enabledDefault: Boolean
    ) = run(composer) {
        androidx.compose.material3.IconButton({ (onClick as () -> Any?)() }) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
    }

    @JvmStatic
    fun l(
        onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Composer, changed: Int, default: Int
    ) = run(composer) {
        @Suppress("UNCHECKED_CAST")
        val label = content as (RowScope, Composer, Int) -> Unit
        androidx.compose.material3.Button(
            onClick = { (onClick as () -> Any?)() },
            modifier = if (default.isDefault(1)) Modifier else modifier ?: Modifier,
            enabled = if (default.isDefault(2)) true else enabled
        ) { label(this, currentComposer, 0) }
    }

    @JvmStatic
    fun h(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) = run(composer) {
        HorizontalDivider(
            if (default.isDefault(0)) Modifier else modifier ?: Modifier,
            if (default.isDefault(1)) DividerDefaults.Thickness else Dp(thickness),
            if (default.isDefault(2)) DividerDefaults.color else Color(color.toULong())
        )
    }
}

// S3_2.a = LocalTypography (l0/S3_2.java), Z1_2.a = OutlinedTextField, o3_2.a = Switch, l2_2.a = RadioButton, S_2.a = Checkbox.

object g0_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(
        onClick: Any?, label: Any?, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?, trailingIcon: Any?, shape: Any?,
        colors: Any?, elevation: Any?, border: Any?, interactionSource: Any?, composer: Composer, changed: Int, changed1: Int,
        default: Int
    ) = run(composer) {
        androidx.compose.material3.AssistChip(
            onClick = { (onClick as () -> Any?)() },
            label = { (label as (Composer, Int) -> Unit)(currentComposer, 0) },
            modifier = if (default.isDefault(2)) Modifier else modifier ?: Modifier
        )
    }
}

object Z1_2 {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        value: String, onValueChange: (Any?) -> Unit, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
        suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?,
        keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?,
        colors: Any?, composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int
    ) = run(composer) {
        androidx.compose.material3.OutlinedTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = if (default.isDefault(2)) Modifier else modifier ?: Modifier,
            enabled = if (default.isDefault(3)) true else enabled,
            readOnly = if (default.isDefault(4)) false else readOnly,
            label = if (default.isDefault(6) || label == null) null else { { (label as (Composer, Int) -> Unit)(currentComposer, 0) } },
            visualTransformation = if (default.isDefault(14)) androidx.compose.ui.text.input.VisualTransformation.None
            else visualTransformation as androidx.compose.ui.text.input.VisualTransformation,
            singleLine = if (default.isDefault(17)) false else singleLine,
            keyboardOptions = if (default.isDefault(15)) androidx.compose.foundation.text.KeyboardOptions.Default
            else keyboardOptions as androidx.compose.foundation.text.KeyboardOptions
        )
    }
}

object o3_2 {
    @Suppress("UNUSED_PARAMETER")
    fun a(
        checked: Boolean, onCheckedChange: (Any?) -> Unit, modifier: Modifier?, thumbContent: Any?, enabled: Boolean,
        colors: Any?, interactionSource: Any?, composer: Composer, changed: Int, default: Int
    ) = run(composer) {
        androidx.compose.material3.Switch(checked, { onCheckedChange(it) }, if (default.isDefault(2)) Modifier else modifier ?: Modifier)
    }
}

object l2_2 {
    /** RadioButton; the row around it is the selectable, so the button takes no click. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(selected: Boolean, onClick: Any?, enabled: Boolean, colors: Any?, interactionSource: Any?, composer: Composer, changed: Int) =
        run(composer) { androidx.compose.material3.RadioButton(selected, onClick as (() -> Unit)?) }
}

object S_2 {
    @Suppress("UNUSED_PARAMETER")
    fun a(
        checked: Boolean, onCheckedChange: (Any?) -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?,
        interactionSource: Any?, composer: Composer, changed: Int, default: Int
    ) = run(composer) {
        androidx.compose.material3.Checkbox(checked, { onCheckedChange(it) }, if (default.isDefault(2)) Modifier else modifier ?: Modifier)
    }
}

/**
 * n_2.b = DropdownMenuItem (text, onClick, modifier, leadingIcon, trailingIcon, enabled, colors,
 * contentPadding, interactionSource). The compiled calls lost their default mask: they pass null
 * and false for every argument after the click, which are DropdownMenuItem's defaults (enabled true).
 */
object n_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(
        text: Any?, onClick: Any?, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
        colors: Any?, contentPadding: Any?, interactionSource: Any?, composer: Composer, changed: Int
    ) = run(composer) {
        androidx.compose.material3.DropdownMenuItem(
            text = { (text as (Composer, Int) -> Any?)(currentComposer, 0) },
            onClick = { (onClick as () -> Any?)() },
            modifier = modifier ?: Modifier
        )
    }
}
