/*
 * Dispatches one fixed integer to one of thirty static readers covering constants, expressions,
 * text, data lists, bitmaps, layout start and loop markers, and size modifiers. The constructor
 * stores the selector. read() switches on it and hands the same WireBuffer and List to the
 * matching reader. Readers from the types package are reached exactly like those from operations,
 * since the only thing the switch relies on is a static read(WireBuffer, List) method. No state
 * beyond the selector exists, so calls on one instance always take the same path.
 */
package androidx.compose.remote.core;

import androidx.compose.remote.core.operations.BitmapData;
import androidx.compose.remote.core.operations.BitmapFontData;
import androidx.compose.remote.core.operations.ClipRect;
import androidx.compose.remote.core.operations.ColorConstant;
import androidx.compose.remote.core.operations.ColorExpression;
import androidx.compose.remote.core.operations.DataListFloat;
import androidx.compose.remote.core.operations.DataListIds;
import androidx.compose.remote.core.operations.DataMapIds;
import androidx.compose.remote.core.operations.DrawBitmapScaled;
import androidx.compose.remote.core.operations.DrawTextAnchored;
import androidx.compose.remote.core.operations.FloatConstant;
import androidx.compose.remote.core.operations.FloatExpression;
import androidx.compose.remote.core.operations.IntegerExpression;
import androidx.compose.remote.core.operations.MatrixFromPath;
import androidx.compose.remote.core.operations.NamedVariable;
import androidx.compose.remote.core.operations.PathExpression;
import androidx.compose.remote.core.operations.TextData;
import androidx.compose.remote.core.operations.TextFromFloat;
import androidx.compose.remote.core.operations.TextLookup;
import androidx.compose.remote.core.operations.TextLookupInt;
import androidx.compose.remote.core.operations.TextMerge;
import androidx.compose.remote.core.operations.layout.ComponentStart;
import androidx.compose.remote.core.operations.layout.LoopOperation;
import androidx.compose.remote.core.operations.layout.animation.AnimationSpec;
import androidx.compose.remote.core.operations.layout.modifiers.HeightModifierOperation;
import androidx.compose.remote.core.operations.layout.modifiers.WidthInModifierOperation;
import androidx.compose.remote.core.operations.layout.modifiers.WidthModifierOperation;
import androidx.compose.remote.core.types.BooleanConstant;
import androidx.compose.remote.core.types.IntegerConstant;
import androidx.compose.remote.core.types.LongConstant;

import java.util.List;

// Forwards read() to the operation reader selected by the index given at construction.
public final class f_2 implements CompanionOperation {
    /**
     * Final selector; 0 to 28 choose an explicit reader, and all other values choose
     * WidthInModifierOperation.
     */
    public final int a;

    /**
     * Stores the value as given. For example, f_2(11) reads through IntegerConstant, f_2(18)
     * through LongConstant, and f_2(29) or f_2(-5) through WidthInModifierOperation.
     */
    public f_2(int opcode) {
        a = opcode;
    }

    /**
     * One reader runs per call, because every case returns immediately after it. The buffer
     * position and list contents after the call are entirely the reader's doing.
     */
    @Override
    public final void read(WireBuffer buffer, List operations) {
        // The labels, not the import list, define the mapping. Reassigning a number changes what
        // every instance built with it decodes.
        switch (a) {
            case 0:
                ClipRect.read(buffer, operations);
                return;
            case 1:
                BitmapData.read(buffer, operations);
                return;
            case 2:
                FloatConstant.read(buffer, operations);
                return;
            case 3:
                FloatExpression.read(buffer, operations);
                return;
            case 4:
                DrawTextAnchored.read(buffer, operations);
                return;
            case 5:
                ColorExpression.read(buffer, operations);
                return;
            case 6:
                TextFromFloat.read(buffer, operations);
                return;
            case 7:
                TextMerge.read(buffer, operations);
                return;
            case 8:
                MatrixFromPath.read(buffer, operations);
                return;
            case 9:
                NamedVariable.read(buffer, operations);
                return;
            case 10:
                ColorConstant.read(buffer, operations);
                return;
            case 11:
                IntegerConstant.read(buffer, operations);
                return;
            case 12:
                IntegerExpression.read(buffer, operations);
                return;
            case 13:
                BitmapFontData.read(buffer, operations);
                return;
            case 14:
                BooleanConstant.read(buffer, operations);
                return;
            case 15:
                DataMapIds.read(buffer, operations);
                return;
            case 16:
                DataListIds.read(buffer, operations);
                return;
            case 17:
                DataListFloat.read(buffer, operations);
                return;
            case 18:
                LongConstant.read(buffer, operations);
                return;
            case 19:
                PathExpression.read(buffer, operations);
                return;
            case 20:
                DrawBitmapScaled.read(buffer, operations);
                return;
            case 21:
                TextLookup.read(buffer, operations);
                return;
            case 22:
                TextLookupInt.read(buffer, operations);
                return;
            // LoopOperation and ComponentStart are called like any other reader. This class tracks
            // no nesting depth and does not look for anything that closes them.
            case 23:
                LoopOperation.read(buffer, operations);
                return;
            case 24:
                ComponentStart.read(buffer, operations);
                return;
            case 25:
                TextData.read(buffer, operations);
                return;
            case 26:
                AnimationSpec.read(buffer, operations);
                return;
            case 27:
                WidthModifierOperation.read(buffer, operations);
                return;
            case 28:
                HeightModifierOperation.read(buffer, operations);
                return;
            // Reached by any selector outside 0 to 28. Adding case 29 would remove that value from
            // WidthInModifierOperation.
            default:
                WidthInModifierOperation.read(buffer, operations);
                return;
        }
    }
}
