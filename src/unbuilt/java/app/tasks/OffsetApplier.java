/*
 * One class with several roles, chosen by constructor. It can act as an Applier that shifts
 * indices into a wrapped Applier, or as a window-insets listener that sets a view's height and top
 * padding. It can also read MP4 sample sizes from a ByteReader or act as a caption seek map over a
 * MessageEvent. Other constructors make holders from layout attributes or packed flags. wrapped,
 * offset and depth mean different things in each role. Each interface method casts wrapped to the
 * type its role expects, so calling a method from another role fails with ClassCastException.
 */
package app.tasks;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.SparseArray;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

import buffers.SizedBuffer;
import media.Format;
import bytes.ByteReader;
import bytes.ByteUtils;
import bytes.Logger;
import functions.ResultFunction2;
import offsets.OffsetProvider;
import constraints.ConstraintSetBuilder;
import constraints.LayoutAttrs;
import coroutine.state.Applier;
import coroutine.state.ComposerErrors;
import insets.InsetsListener;
import insets.WindowInsetsCompat;
import app.captions.codec.MessageEvent;
import samples.SampleSizeBox;
import samples.SeekSource;

public final class OffsetApplier implements SeekMap, OffsetProvider, InsetsListener, SeekSource, Applier {

    /**
     * Role-dependent payload: an OffsetApplier array, a SizedBuffer, the target Applier, a View, a
     * ByteReader, an ArrayList, a SparseArray, a MessageEvent or null.
     */
    public final Object wrapped;
    /**
     * The index shift for the Applier role, the base height for the insets role, and the fixed
     * sample size or -1 for the sample role.
     */
    public int offset;
    /**
     * The nesting level for the Applier role, the base top padding for insets, the sample count
     * for the sample role, and a value from 1 to 8 in the packed-flags role.
     */
    public int depth;

    public OffsetApplier(int variant) {
        // Variant 7 builds an empty 256-slot table with both counters at 0; any other variant gets
        // a SizedBuffer(3) with both counters at 8000.
        switch (variant) {
            case 7:
                wrapped = new OffsetApplier[256];
                offset = 0;
                depth = 0;
                return;
            default:
                wrapped = new SizedBuffer(3);
                offset = 8000;
                depth = 8000;
                return;
        }
    }

    /**
     * Applier role: depth starts at 0, so offset shifts indices until the first down().
     */
    public OffsetApplier(Applier squareSvcLogCmdBleHandler, int flags) {
        wrapped = squareSvcLogCmdBleHandler;
        offset = flags;
    }

    /**
     * Insets role: a negative offset leaves the height alone, and the third argument is kept in
     * depth and used as the base top padding.
     */
    public OffsetApplier(View view, int offset, int leftPadding) {
        this.offset = offset;
        wrapped = view;
        depth = leftPadding;
    }

    public OffsetApplier(SampleSizeBox sampleSizeBox, Format currentSample) {
        wrapped = sampleSizeBox.data;
        ((ByteReader) wrapped).skip(12);
        int x = ((ByteReader) wrapped).readInt();
        if ("audio/raw".equals(currentSample.sampleMimeType)) {
            int k = ByteUtils.pcmSampleSize(currentSample.channelCount, currentSample.pcmEncoding);
            // For raw audio the fixed size must be a non-zero multiple of the PCM frame size k, or
            // k replaces it. With k of 4, a stated size of 6 (6 % 4 == 2) or 0 becomes 4, while 8
            // is kept.
            if (x == 0 || x % k != 0) {
                Logger.warn("AtomParsers", "Audio sample size mismatch. stsd sample size: " + k + ", stsz sample size: " + x);
                x = k;
            }
        }
        // A zero size is stored as -1, which makes getCount read each sample's size from the
        // stream.
        offset = x == 0 ? -1 : x;
        depth = ((ByteReader) wrapped).readInt();
    }

    public OffsetApplier(Context context, XmlResourceParser xml) {
        wrapped = new ArrayList<Object>();
        depth = -1;
        // Only attributes present in the XML are visited; missing ones leave offset at 0 and depth
        // at -1.
        TypedArray a = context.obtainStyledAttributes(Xml.asAttributeSet(xml), LayoutAttrs.ATTRS);
        final int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = a.getIndex(i);
            if (attr == 0) {
                offset = a.getResourceId(attr, offset);
            } else if (attr == 1) {
                // The second attribute holds a resource id; if it names a layout, that layout is
                // inflated with no parent and the builder is applied to it.
                depth = a.getResourceId(attr, depth);
                String resourceTypeName = context.getResources().getResourceTypeName(depth);
                context.getResources().getResourceName(depth);
                if ("layout".equals(resourceTypeName)) {
                    ConstraintSetBuilder builder = new ConstraintSetBuilder();
                    ConstraintLayout innerLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(depth, null);
                    builder.applyTo(innerLayout);
                }
            }
        }
        // Returns the TypedArray for reuse; it must not be read after this.
        a.recycle();
    }

    public OffsetApplier(int offset, int i, SparseArray events) {
        this.offset = offset;
        depth = i;
        wrapped = events;
    }

    public OffsetApplier(int offset, int i, CaptionStyle captionStyle) {
        this.offset = offset;
        depth = i;
        // Caption role: the MessageEvent wraps one CaptionCue built from the same two ints and the
        // style.
        wrapped = new MessageEvent(new CaptionCue(offset, i, captionStyle));
    }

    public OffsetApplier(final int nextId, int flags) {
        wrapped = null;
        offset = nextId;
        // Keeps the low three bits of flags and maps 0 to 8, so depth is always 1 to 8: flags 13
        // gives 5 and flags 16 gives 8.
        int d = flags & 7;
        if (d == 0) {
            d = 8;
        }
        this.depth = d;
    }

    @Override
    public CrashViewModel seekBefore(long arg1, CrashViewModel arg3, CrashViewModel arg4, CrashViewModel fallback) {
        // Works only for the caption constructor, where wrapped is a MessageEvent; seekAt below
        // has the same requirement.
        return ((MessageEvent) wrapped).seekBefore(arg1, arg3, arg4, fallback);
    }

    @Override
    public int getCount() {
        // With a fixed size it returns that size on every call. With -1, each call consumes the
        // next int from the reader, so it must be called once per sample, in order.
        return offset == -1 ? ((ByteReader) wrapped).readInt() : offset;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Only the top inset is used, and it is added to both the base height and the base top
        // padding.
        int topInset = insets.impl.getInsets(519).top;
        View view = (View) wrapped;
        // A negative base height leaves the layout height alone. With offset 56 and a top inset of
        // 24 the height becomes 80, and setting the params again makes the view lay out with it.
        if (offset >= 0) {
            view.getLayoutParams().height = offset + topInset;
            view.setLayoutParams(view.getLayoutParams());
        }
        // Left, right and bottom padding are kept; the top is recomputed from depth on each call,
        // so repeated insets don't pile up.
        view.setPadding(
                view.getPaddingLeft(),
                depth + topInset,
                view.getPaddingRight(),
                view.getPaddingBottom()
        );
        return insets;
    }

    @Override
    public Object getCurrent() {
        return ((Applier) wrapped).getCurrent();
    }

    @Override
    public void insertBottomUp(int index, Object instance) {
        // The shift applies only at the root level (depth 0) and indices pass through unchanged
        // after a down(). Offset 3 at depth 0 turns index 2 into 5; insertTopDown, move and remove
        // shift the same way.
        int baseIndex = depth == 0 ? offset : 0;
        ((Applier) wrapped).insertBottomUp(index + baseIndex, instance);
    }

    @Override
    public void insertTopDown(int index, Object instance) {
        int baseIndex = depth == 0 ? offset : 0;
        ((Applier) wrapped).insertTopDown(baseIndex + index, instance);
    }

    @Override
    public void move(int from, int to, int count) {
        // Both ends of the move are shifted by the same amount; count is not shifted.
        final int baseIndex = depth == 0 ? offset : 0;
        ((Applier) wrapped).move(from + baseIndex, to + baseIndex, count);
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public void down(Object node) {
        // depth rises before delegating, so calls made while inside the node use unshifted
        // indices.
        depth++;
        ((Applier) wrapped).down(node);
    }

    @Override
    public void remove(int index, int count) {
        final int baseIndex = depth == 0 ? offset : 0;
        ((Applier) wrapped).remove(baseIndex + index, count);
    }

    @Override
    public void reuse() {
        ((Applier) wrapped).reuse();
    }

    @Override
    public CrashViewModel seekAt(long nRealTimeUs, CrashViewModel textCue, CrashViewModel styleCue, CrashViewModel prevCue) {
        return ((MessageEvent) wrapped).seekAt(nRealTimeUs, textCue, styleCue, prevCue);
    }

    @Override
    public void apply(final ResultFunction2 instance, Object block) {
        ((Applier) wrapped).apply(instance, block);
    }

    @Override
    public void clear() {
        // This wrapper refuses clear instead of forwarding it to the wrapped Applier.
        ComposerErrors.fail("Clear is not valid on OffsetApplier");
    }

    @Override
    public int getStartOffset() {
        // Seek-map view of the same fields: the start offset is offset, and getSeconds below
        // returns depth.
        return offset;
    }

    @Override
    public int getSeconds() {
        return depth;
    }

    @Override
    public int getDepth() {
        return this.depth;
    }

    @Override
    public void up() {
        // Every up must match an earlier down; at depth 0 the mismatch is reported through
        // ComposerErrors.fail before depth is lowered.
        if (depth <= 0) {
            ComposerErrors.fail("OffsetApplier up called with no corresponding down");
        }
        depth--;
        ((Applier) wrapped).up();
    }
}
