/*
 * Holds two callbacks, and the constructor used decides which runs. The RemoteFloat constructor
 * sets classId 0, and invoke builds a color interpolation from two ints and that float. The
 * AndroidPath constructor sets classId 1, and invoke runs once per ParagraphInfo. It converts a
 * global start and end to paragraph-local offsets and asks the platform layout for the selection
 * path. It then shifts that path by top padding and by the paragraph's top, appends it to the
 * captured path and returns Unit.
 */
package androidx.compose.remote.creation.compose.state;

import android.graphics.Path;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.remote.creation.compose.capture.RemoteComposeCreationState;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.text.AndroidParagraph;
import androidx.compose.ui.text.ParagraphInfo;
import androidx.compose.ui.text.android.TextLayout;
import androidx.compose.ui.text.internal.InlineClassHelperKt;

public final class TextSelectionPathLambda implements Function1 {
    public final int classId;
    public final Object $fillType;
    public final int $domain;
    public final int $name;

    public TextSelectionPathLambda(int i, int i2, RemoteFloat remoteFloat) {
        this.classId = 0;
        this.$domain = i;
        this.$name = i2;
        this.$fillType = remoteFloat;
    }

    public TextSelectionPathLambda(AndroidPath path, int i, int i2) {
        this.classId = 1;
        this.$fillType = path;
        this.$domain = i;
        this.$name = i2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                RemoteFloat fill = (RemoteFloat) this.$fillType;
                RemoteComposeCreationState it = (RemoteComposeCreationState) obj;
                return RemoteColorKt.createColorInterpolation(this.$domain, this.$name, fill, it);
            default:
                ParagraphInfo result = (ParagraphInfo) obj;
                AndroidParagraph intrinsics = result.paragraph;
                int start = result.toLocalIndex(this.$domain);
                int end = result.toLocalIndex(this.$name);
                CharSequence input = intrinsics.charSequence;
                // Validates the local offsets: for a 10-character paragraph, start 3 with end 12,
                // or start 5 with end 2, throws IllegalArgumentException.
                if (start < 0 || start > end || end > input.length()) {
                    InlineClassHelperKt.throwIllegalArgumentException("start(" + start + ") or end(" + end + ") is out of range [0.." + input.length() + "], or start > end!");
                }
                Path destination = new Path();
                TextLayout layoutCoordinates = intrinsics.layout;
                layoutCoordinates.layout.getSelectionPath(start, end, destination);
                int topPadding = layoutCoordinates.topPadding;
                // Moves the path down by the layout's top padding, and skips the move when the
                // padding is zero or the path is empty.
                if (topPadding != 0 && !destination.isEmpty()) {
                    destination.offset(0.0F, topPadding);
                }
                AndroidPath path = new AndroidPath(destination);
                long zeroBits = 0 & 4294967295L;
                float x = 0;
                // With x at 0, the high half is zero and the low half keeps the raw bits of
                // result.top, so the path moves by (0, top); for example, a top of 120f shifts it
                // 120 down.
                path.translate_k_4lQ0M((Float.floatToRawIntBits(x) << 32) | zeroBits | (Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(result.top) & 4294967295L));
                ((AndroidPath) this.$fillType).addPath_Uv8p0NA(path, 0);
                return Unit.INSTANCE;
        }
    }
}
