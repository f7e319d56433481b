/*
 * Mutable holder of the fuel-type and EV-connector-type lists an EnergyProfile is built from.
 */
package car.hardware;

import androidx.car.app.hardware.common.CarValue;

import java.util.List;

public final class EnergyProfileBuilder {
    public CarValue<List<Integer>> fuelTypes;
    public CarValue<List<Integer>> evConnectorTypes;
}
