/*
 * Coroutine body that finds a color palette in a bitmap and returns, as a Double,
 * ColorMath.luminance of the most populous swatch's color, or null when there are no swatches.
 * invoke builds a fresh instance through create, bound to the given continuation, and runs
 * invokeSuspend at once with a unit value. The body never suspends. The bitmap is copied to
 * ARGB_8888, shrunk to about 12544 pixels and turned into swatches by PaletteBuilder. Each of six
 * targets then picks its best unused swatch by weighted score.
 */
package app.feature;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.SparseBooleanArray;

import java.util.ArrayList;

import app.maps.ArrayMap;
import app.maps.SimpleMap;

import app.palette.ColorFilters;
import app.palette.ColorTarget;
import app.palette.PaletteBuilder;
import app.palette.PixelFilter;
import app.palette.Swatch;

import app.graphics.ColorMath;

import app.coroutine.internal.SuspendLambdaBase;

import app.functions.ResultFunction2;

import app.coroutine.intrinsics.CoroutineSuspendedState;

import app.ui.sdr.CoroutineUtils;

import app.coroutine.scope.CoroutineScopeLike;

import app.coroutine.context.Continuation;

import app.core.UnitResult;

public final class BitmapPaletteCoroutine extends SuspendLambdaBase implements ResultFunction2
{
    public BitmapPaletteCoroutine(Bitmap bitmap, Continuation continuation)
    {
        super(2, continuation);
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        // The first argument is cast to a scope, but create ignores it; only the bitmap carries
        // over to the new instance.
        return ((BitmapPaletteCoroutine) create((CoroutineScopeLike) obj, (Continuation) obj2)).invokeSuspend(UnitResult.VALUE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation)
    {
        return new BitmapPaletteCoroutine(bitmap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSuspendedState coroutineSuspended = CoroutineSuspendedState.COROUTINE_SUSPENDED;
        CoroutineUtils.rethrowIfFailed(obj);
        Paint paint = BitmapPaints.paint;
        Bitmap source = this.bitmap;
        // Drawing into a new ARGB_8888 copy gives the pixel reads a fixed format whatever the
        // source's config; the copy is filled with a fixed color before the source is drawn over
        // it.
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(-65281);
        new Canvas(bitmap).drawBitmap(source, new Matrix(), BitmapPaints.paint);
        ArrayList targets = new ArrayList();
        ArrayList filters = new ArrayList();
        if (bitmap.isRecycled()) {
            throw new IllegalArgumentException("Bitmap is not valid");
        }
        filters.add(ColorFilters.DEFAULT);
        // Targets are matched in this order, so earlier targets get first pick, because chosen
        // colors are excluded from later ones.
        targets.add(ColorTarget.LIGHT_VIBRANT);
        targets.add(ColorTarget.VIBRANT);
        targets.add(ColorTarget.DARK_VIBRANT);
        targets.add(ColorTarget.LIGHT_MUTED);
        targets.add(ColorTarget.MUTED);
        targets.add(ColorTarget.DARK_MUTED);
        // The default filter was added only to be cleared here, so PaletteColorFilter is the only
        // filter passed on.
        filters.clear();
        filters.add(new PaletteColorFilter());
        int width = bitmap.getWidth();
        int area = bitmap.getHeight() * width;
        double scale;
        // Larger images are scaled so their area drops to about 12544. For 224x224, the area is
        // 50176 and the scale is sqrt(12544/50176) = 0.5, which gives 112x112. Smaller images get
        // -1, which means no scaling.
        if (area > 12544) {
            scale = Math.sqrt((double) 12544 / area);
        } else {
            scale = -1.0;
        }
        Bitmap scaled;
        if (scale <= 0.0) {
            scaled = bitmap;
        } else {
            // Ceil keeps each side at least one pixel, so the result can be slightly above 12544.
            // Filtering is off.
            scaled = Bitmap.createScaledBitmap(bitmap,
                    (int) Math.ceil(bitmap.getWidth() * scale),
                    (int) Math.ceil(bitmap.getHeight() * scale),
                    false);
        }
        int scaledWidth = scaled.getWidth();
        int scaledHeight = scaled.getHeight();
        int[] pixels = new int[scaledWidth * scaledHeight];
        scaled.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
        // An empty filter list is passed as null rather than as an empty array.
        PixelFilter[] filterArray = filters.isEmpty() ? null : (PixelFilter[]) filters.toArray(new PixelFilter[filters.size()]);
        PaletteBuilder builder = new PaletteBuilder(pixels, filterArray);
        // The pixels are already copied into the array, so only a temporary downscaled copy is
        // recycled; without scaling, scaled is the ARGB copy itself.
        if (scaled != bitmap) {
            scaled.recycle();
        }
        ArrayList swatches = builder.swatches;
        SparseBooleanArray used = new SparseBooleanArray();
        SimpleMap matches = new ArrayMap(0);
        int swatchCount = swatches.size();
        // The most populous swatch sets both the population score's denominator and the return
        // value; the strict comparison keeps the earliest swatch on ties.
        int maxPopulation = Integer.MIN_VALUE;
        Swatch mostPopulous = null;
        for (int s = 0; s < swatchCount; s++) {
            Swatch swatch = (Swatch) swatches.get(s);
            int population = swatch.population;
            if (population > maxPopulation) {
                mostPopulous = swatch;
                maxPopulation = population;
            }
        }
        int targetCount = targets.size();
        for (int t = 0; t < targetCount; t++) {
            ColorTarget target = (ColorTarget) targets.get(t);
            float[] weights = target.weights;
            // Positive weights are normalized in place to sum to 1, so 1, 2, 1 becomes 0.25, 0.5,
            // 0.25. Non-positive weights stay as they are and count for nothing in scoring. This
            // changes the target's own array, but a repeat run divides by about 1 and leaves it
            // essentially unchanged.
            float total = 0.0F;
            for (float weight : weights) {
                if (weight > 0.0F) {
                    total += weight;
                }
            }
            // A weight set with no positive entries is left alone, which avoids dividing by zero.
            if (total != 0.0F) {
                int length = weights.length;
                for (int w = 0; w < length; w++) {
                    float weight = weights[w];
                    if (weight > 0.0F) {
                        weights[w] = weight / total;
                    }
                }
            }
            int candidateCount = swatches.size();
            float bestScore = 0.0F;
            Swatch best = null;
            for (int c = 0; c < candidateCount; c++) {
                Swatch candidate = (Swatch) swatches.get(c);
                float[] hsl = candidate.getHsl();
                float saturation = hsl[1];
                float[] satRange = target.saturation;
                // Indices 0 and 2 of each range are inclusive bounds; index 1 is the value that
                // closeness is measured from in the score.
                if (saturation >= satRange[0] && saturation <= satRange[2]) {
                    float lightness = hsl[2];
                    float[] lightRange = target.lightness;
                    // Swatches whose rgb an earlier target already took are skipped.
                    if (lightness >= lightRange[0] && lightness <= lightRange[2] && !used.get(candidate.rgb)) {
                        float[] candidateHsl = candidate.getHsl();
                        int maxPop;
                        if (mostPopulous != null) {
                            maxPop = mostPopulous.population;
                        } else {
                            maxPop = 1;
                        }
                        float[] targetWeights = target.weights;
                        float s0 = targetWeights[0];
                        // The score adds saturation closeness, lightness closeness and population
                        // relative to the top swatch. With weights 0.25, 0.5, 0.25, saturation 0.1
                        // off, lightness 0.2 off and half the top population, the score is 0.225 +
                        // 0.4 + 0.125 = 0.75.
                        float score0 = s0 > 0.0F ? (1.0F - Math.abs(candidateHsl[1] - satRange[1])) * s0 : 0.0F;
                        float s1 = targetWeights[1];
                        float score1 = s1 > 0.0F ? (1.0F - Math.abs(candidateHsl[2] - lightRange[1])) * s1 : 0.0F;
                        float s2 = targetWeights[2];
                        float score = score0 + score1 + (s2 > 0.0F ? (float) candidate.population / maxPop * s2 : 0.0F);
                        // The first eligible swatch is taken whatever its score. Later ones must
                        // score strictly higher, so ties keep the earlier swatch.
                        if (best == null || score > bestScore) {
                            bestScore = score;
                            best = candidate;
                        }
                    }
                }
            }
            if (best != null) {
                // Reserving the chosen color keeps later targets from matching the same swatch.
                used.append(best.rgb, true);
            }
            // A target with no eligible swatch is stored with a null value.
            matches.put(target, best);
        }
        used.clear();
        // Null when the builder produced no swatches.
        return mostPopulous != null ? Double.valueOf(ColorMath.luminance(mostPopulous.rgb)) : null;
    }

    public final Bitmap bitmap;
}
