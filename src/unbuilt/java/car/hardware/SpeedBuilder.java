/*
 * Mutable holder of the speed, maximum speed and speed unit a Speed is built from.
 */
package car.hardware;

import androidx.car.app.hardware.common.CarValue;

public final class SpeedBuilder {
    public CarValue<Float> speed;
    public CarValue<Float> maxSpeed;
    public CarValue<Integer> speedUnit;
}
