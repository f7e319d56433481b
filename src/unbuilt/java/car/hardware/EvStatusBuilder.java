/*
 * Mutable holder of the plugged and charging flags an EvStatus is built from.
 */
package car.hardware;

import androidx.car.app.hardware.common.CarValue;

public final class EvStatusBuilder {
    public CarValue<Boolean> isPlugged;
    public CarValue<Boolean> isCharging;
}
