/*
 * Turns one stored integer into a call to one of thirty static readers, so that a reader can be
 * handled as a CompanionOperation object. The constructor fixes the selector. Each later read()
 * call switches on it and passes its WireBuffer and List straight through to the chosen reader, so
 * any bytes consumed or operations added come from that reader alone. The class keeps nothing
 * else, so instances share no state and this class itself places no order on calls.
 */
package androidx.compose.remote.core;

import androidx.compose.remote.core.operations.BitmapTextMeasure;
import androidx.compose.remote.core.operations.DrawBitmapFontTextOnPath;
import androidx.compose.remote.core.operations.DrawBitmapTextAnchored;
import androidx.compose.remote.core.operations.DrawCircle;
import androidx.compose.remote.core.operations.DrawToBitmap;
import androidx.compose.remote.core.operations.FloatFunctionCall;
import androidx.compose.remote.core.operations.FloatFunctionDefine;
import androidx.compose.remote.core.operations.FontData;
import androidx.compose.remote.core.operations.Header;
import androidx.compose.remote.core.operations.IdLookup;
import androidx.compose.remote.core.operations.ParticlesCreate;
import androidx.compose.remote.core.operations.ParticlesLoop;
import androidx.compose.remote.core.operations.PathAppend;
import androidx.compose.remote.core.operations.PathCreate;
import androidx.compose.remote.core.operations.PathTween;
import androidx.compose.remote.core.operations.Rem;
import androidx.compose.remote.core.operations.TextLength;
import androidx.compose.remote.core.operations.TextMeasure;
import androidx.compose.remote.core.operations.TouchExpression;
import androidx.compose.remote.core.operations.WakeIn;
import androidx.compose.remote.core.operations.layout.CanvasOperations;
import androidx.compose.remote.core.operations.layout.ImpulseOperation;
import androidx.compose.remote.core.operations.layout.ImpulseProcess;
import androidx.compose.remote.core.operations.layout.MultiClickModifier;
import androidx.compose.remote.core.operations.layout.managers.FlowLayout;
import androidx.compose.remote.core.operations.layout.modifiers.LayoutComputeOperation;
import androidx.compose.remote.core.operations.matrix.MatrixConstant;
import androidx.compose.remote.core.operations.matrix.MatrixExpression;
import androidx.compose.remote.core.operations.matrix.MatrixVectorMath;
import androidx.compose.remote.core.semantics.CoreSemantics;

import java.util.List;

// Forwards read() to the operation reader selected by the index given at construction.
public final class d_2 implements CompanionOperation {
    /**
     * Selector fixed at construction; because it is final, a given instance always reaches the
     * same reader. Values 0 to 28 each name one reader, and every other int falls to the default
     * branch.
     */
    public final int a;

    /**
     * Any int is accepted without a range check. For example, d_2(25) later reads through
     * DrawCircle, while d_2(29) and d_2(-1) both read through CoreSemantics.
     */
    public d_2(int opcode) {
        a = opcode;
    }

    /**
     * Exactly one reader is called per invocation: every branch returns right after its call, so
     * there is no fall-through. The buffer and the raw list are handed over unchanged, leaving
     * their position and contents to the reader.
     */
    @Override
    public final void read(WireBuffer buffer, List operations) {
        // The case numbers are this class's own mapping and do not follow the order of the
        // imports. Renumbering a case changes which reader an existing selector value reaches.
        switch (a) {
            case 0:
                BitmapTextMeasure.read(buffer, operations);
                return;
            case 1:
                DrawBitmapFontTextOnPath.read(buffer, operations);
                return;
            case 2:
                LayoutComputeOperation.read(buffer, operations);
                return;
            case 3:
                DrawBitmapTextAnchored.read(buffer, operations);
                return;
            case 4:
                FontData.read(buffer, operations);
                return;
            case 5:
                DrawToBitmap.read(buffer, operations);
                return;
            case 6:
                WakeIn.read(buffer, operations);
                return;
            case 7:
                IdLookup.read(buffer, operations);
                return;
            case 8:
                Rem.read(buffer, operations);
                return;
            case 9:
                MatrixConstant.read(buffer, operations);
                return;
            case 10:
                MatrixExpression.read(buffer, operations);
                return;
            case 11:
                MatrixVectorMath.read(buffer, operations);
                return;
            case 12:
                Header.read(buffer, operations);
                return;
            case 13:
                FlowLayout.read(buffer, operations);
                return;
            case 14:
                TextMeasure.read(buffer, operations);
                return;
            case 15:
                TextLength.read(buffer, operations);
                return;
            case 16:
                TouchExpression.read(buffer, operations);
                return;
            case 17:
                PathTween.read(buffer, operations);
                return;
            case 18:
                PathCreate.read(buffer, operations);
                return;
            case 19:
                PathAppend.read(buffer, operations);
                return;
            case 20:
                ImpulseOperation.read(buffer, operations);
                return;
            case 21:
                ImpulseProcess.read(buffer, operations);
                return;
            case 22:
                ParticlesCreate.read(buffer, operations);
                return;
            case 23:
                ParticlesLoop.read(buffer, operations);
                return;
            case 24:
                MultiClickModifier.read(buffer, operations);
                return;
            case 25:
                DrawCircle.read(buffer, operations);
                return;
            case 26:
                FloatFunctionCall.read(buffer, operations);
                return;
            case 27:
                FloatFunctionDefine.read(buffer, operations);
                return;
            case 28:
                CanvasOperations.read(buffer, operations);
                return;
            // Reached by any selector outside 0 to 28, including negative ones. Adding a case 29
            // would take that value away from CoreSemantics, so a new reader placed here changes
            // what existing out-of-range selectors do.
            default:
                CoreSemantics.read(buffer, operations);
                return;
        }
    }
}
