/*
 * Mutable holder of the six CarValue fields an EnergyLevel is built from, all public and unset
 * until assigned.
 */
package car.hardware;

import androidx.car.app.hardware.common.CarValue;

public final class EnergyLevelBuilder {
    public CarValue<Float> batteryLevel;
    public CarValue<Float> rangeMeters;
    public CarValue<Boolean> chargeLimit;
    public CarValue<Float> chargeRate;
    public CarValue<Integer> fuelLevel;
    public CarValue<Integer> fuelRange;
}
