/*
 * Maps a stored integer to one of thirty static readers for drawing, clipping, matrix, attribute
 * and data operations, exposed through the CompanionOperation interface. The selector is set once
 * by the constructor. read() then forwards its WireBuffer and List untouched to the reader that
 * selector names. Because nothing but the final selector is stored, every call on one instance
 * behaves alike, and separate instances are independent.
 */
package androidx.compose.remote.core;

import androidx.compose.remote.core.operations.ClipPath;
import androidx.compose.remote.core.operations.ColorAttribute;
import androidx.compose.remote.core.operations.ConditionalOperations;
import androidx.compose.remote.core.operations.DebugMessage;
import androidx.compose.remote.core.operations.DrawBitmapFontText;
import androidx.compose.remote.core.operations.DrawBitmapInt;
import androidx.compose.remote.core.operations.DrawLine;
import androidx.compose.remote.core.operations.DrawOval;
import androidx.compose.remote.core.operations.DrawPath;
import androidx.compose.remote.core.operations.DrawRect;
import androidx.compose.remote.core.operations.DrawRoundRect;
import androidx.compose.remote.core.operations.DrawText;
import androidx.compose.remote.core.operations.DrawTextOnPath;
import androidx.compose.remote.core.operations.DrawTweenPath;
import androidx.compose.remote.core.operations.HapticFeedback;
import androidx.compose.remote.core.operations.ImageAttribute;
import androidx.compose.remote.core.operations.MatrixRestore;
import androidx.compose.remote.core.operations.MatrixRotate;
import androidx.compose.remote.core.operations.MatrixSave;
import androidx.compose.remote.core.operations.MatrixScale;
import androidx.compose.remote.core.operations.MatrixSkew;
import androidx.compose.remote.core.operations.MatrixTranslate;
import androidx.compose.remote.core.operations.PaintData;
import androidx.compose.remote.core.operations.PathCombine;
import androidx.compose.remote.core.operations.PathData;
import androidx.compose.remote.core.operations.RootContentBehavior;
import androidx.compose.remote.core.operations.ShaderData;
import androidx.compose.remote.core.operations.TextAttribute;
import androidx.compose.remote.core.operations.TimeAttribute;
import androidx.compose.remote.core.operations.layout.modifiers.DimensionConstraintsModifierOperation;

import java.util.List;

// Forwards read() to the operation reader selected by the index given at construction.
public final class e_2 implements CompanionOperation {
    /**
     * Final, so the reader an instance reaches cannot change after construction. Values 0 through
     * 28 pick an explicit case, and any other value picks ClipPath.
     */
    public final int a;

    /**
     * No validation happens here. For example, e_2(0) reads through ImageAttribute, e_2(28)
     * through MatrixTranslate, and e_2(29) or e_2(Integer.MAX_VALUE) through ClipPath.
     */
    public e_2(int opcode) {
        a = opcode;
    }

    /**
     * Each branch makes one call and returns at once, so a single invocation never runs two
     * readers. The class returns nothing itself; whatever the reader pulls from the buffer or
     * appends to the list is the whole effect.
     */
    @Override
    public final void read(WireBuffer buffer, List operations) {
        // Each selector value is tied to one reader by these case labels. Changing or swapping a
        // label silently redirects every instance built with that value, since the constructor
        // only stores the number.
        switch (a) {
            case 0:
                ImageAttribute.read(buffer, operations);
                return;
            case 1:
                TextAttribute.read(buffer, operations);
                return;
            case 2:
                TimeAttribute.read(buffer, operations);
                return;
            case 3:
                PathCombine.read(buffer, operations);
                return;
            case 4:
                HapticFeedback.read(buffer, operations);
                return;
            case 5:
                DimensionConstraintsModifierOperation.read(buffer, operations);
                return;
            case 6:
                ConditionalOperations.read(buffer, operations);
                return;
            case 7:
                DrawLine.read(buffer, operations);
                return;
            case 8:
                DebugMessage.read(buffer, operations);
                return;
            case 9:
                ColorAttribute.read(buffer, operations);
                return;
            case 10:
                DrawOval.read(buffer, operations);
                return;
            case 11:
                DrawPath.read(buffer, operations);
                return;
            case 12:
                DrawRect.read(buffer, operations);
                return;
            case 13:
                DrawRoundRect.read(buffer, operations);
                return;
            case 14:
                DrawTextOnPath.read(buffer, operations);
                return;
            case 15:
                DrawText.read(buffer, operations);
                return;
            case 16:
                ShaderData.read(buffer, operations);
                return;
            case 17:
                DrawBitmapFontText.read(buffer, operations);
                return;
            case 18:
                DrawTweenPath.read(buffer, operations);
                return;
            case 19:
                DrawBitmapInt.read(buffer, operations);
                return;
            case 20:
                PathData.read(buffer, operations);
                return;
            case 21:
                PaintData.read(buffer, operations);
                return;
            // MatrixRestore here and MatrixSave at 24 are dispatched independently. This class
            // keeps no count of saves or restores and does not check that they pair up.
            case 22:
                MatrixRestore.read(buffer, operations);
                return;
            case 23:
                MatrixRotate.read(buffer, operations);
                return;
            case 24:
                MatrixSave.read(buffer, operations);
                return;
            case 25:
                MatrixScale.read(buffer, operations);
                return;
            case 26:
                MatrixSkew.read(buffer, operations);
                return;
            case 27:
                RootContentBehavior.read(buffer, operations);
                return;
            case 28:
                MatrixTranslate.read(buffer, operations);
                return;
            // Takes every value not listed above, positive or negative. A new case 29 would stop
            // that value from reaching ClipPath.
            default:
                ClipPath.read(buffer, operations);
                return;
        }
    }
}
