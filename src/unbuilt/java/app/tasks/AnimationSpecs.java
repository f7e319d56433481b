/*
 * Builds, once at class load, a map from each of nine SpringConverters to a float. Scale,
 * rotation, alpha, both translations and elevation map to 1.0, scalar maps to 0.01, and damping
 * and stiffness map to 0.4. The static block has to assign defaultSpecs because the field is
 * final. MapUtils.toMap turns the pair array into the map.
 */
package app.tasks;

import core.ConverterPair;
import maps.MapUtils;

public abstract class AnimationSpecs {
    static {
        // Size 9 matches the indices 0 through 8 filled below; adding a converter needs a larger
        // array and a new index.
        final ConverterPair[] pairArr = new ConverterPair[9];
        final Float one = 1.0f;
        final VectorConverter scale = SpringConverters.scale;
        pairArr[0] = new ConverterPair(scale, one);
        final VectorConverter rotation = SpringConverters.rotation;
        pairArr[1] = new ConverterPair(rotation, one);
        final VectorConverter alpha = SpringConverters.alpha;
        pairArr[2] = new ConverterPair(alpha, one);
        final Float bounds = 0.01f;
        final VectorConverter scalar = SpringConverters.scalar;
        pairArr[3] = new ConverterPair(scalar, bounds);
        final VectorConverter translationX = SpringConverters.translationX;
        pairArr[4] = new ConverterPair(translationX, one);
        final VectorConverter translationY = SpringConverters.translationY;
        pairArr[5] = new ConverterPair(translationY, one);
        final VectorConverter elevation = SpringConverters.elevation;
        pairArr[6] = new ConverterPair(elevation, one);
        final Float factor = 0.4f;
        final VectorConverter damping = SpringConverters.damping;
        pairArr[7] = new ConverterPair(damping, factor);
        final VectorConverter stiffnessConverter = SpringConverters.stiffness;
        final Float stiffness = 0.4f;
        pairArr[8] = new ConverterPair(stiffnessConverter, stiffness);
        // Assigned last, after every slot is filled, so the map is built from the complete array.
        defaultSpecs = MapUtils.toMap(pairArr);
    }

    public static final Object defaultSpecs;
}
