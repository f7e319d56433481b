/*
 * Holds one shared CarValue constant, EMPTY, built once with a null value and a zero timestamp.
 */
package car.hardware;

import androidx.car.app.hardware.common.CarValue;

public final class EmptyCarValue implements SensorSource {
    public static final CarValue EMPTY;

    static {
        EMPTY = new CarValue(null, 0L, 2);
    }
}
