/*
 * Mutable holder of the odometer and display-unit values a Mileage is built from.
 */
package car.hardware;

import androidx.car.app.hardware.common.CarValue;

public final class MileageBuilder {
    public CarValue<Float> odometer;
    public CarValue<Integer> displayUnit;
}
