/*
 * Creates, in one constructor, a CarResultStub for each of seven vehicle-info categories: model,
 * energy profile, toll card, energy level, speed, mileage and EV status. Each stub gets a numeric
 * id from 1 to 7 in that order and the shared HostDispatcher. Each also gets an info object whose
 * every field is a CarValue unknown constant. The speed stub is the one kept in resultStub.
 */
package car.hardware;

import androidx.car.app.hardware.common.CarResultStub;
import androidx.car.app.hardware.common.CarValue;
import androidx.car.app.hardware.info.EnergyLevel;
import androidx.car.app.hardware.info.EnergyProfile;
import androidx.car.app.hardware.info.EvStatus;
import androidx.car.app.hardware.info.Mileage;
import androidx.car.app.hardware.info.Model;
import androidx.car.app.hardware.info.Speed;
import androidx.car.app.hardware.info.TollCard;

import carhost.HostDispatcher;

public final class VehicleInfoRequests implements VehicleInfo {
    /**
     * Speed stub, id 5, built in the constructor around an all-unknown Speed.
     */
    public final CarResultStub resultStub;

    public VehicleInfoRequests(HostDispatcher listener) {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Each builder field is filled with the CarValue.UNKNOWN_* constant that matches its type,
        // so no field reaches an info constructor as null. Every category below repeats this
        // pattern.
        modelBuilder.manufacturer = CarValue.UNKNOWN_STRING;
        modelBuilder.year = CarValue.UNKNOWN_INTEGER;
        modelBuilder.modelName = CarValue.UNKNOWN_STRING;
        new CarResultStub<>(1, null, true, new Model(modelBuilder), listener);
        EnergyProfileBuilder energyProfileBuilder = new EnergyProfileBuilder();
        energyProfileBuilder.fuelTypes = CarValue.UNKNOWN_INTEGER_LIST;
        energyProfileBuilder.evConnectorTypes = CarValue.UNKNOWN_INTEGER_LIST;
        // The model and energy-profile stubs pass true as the third argument, and the five stubs
        // after them pass false.
        new CarResultStub<>(2, null, true, new EnergyProfile(energyProfileBuilder), listener);
        TollCardBuilder tollCardBuilder = new TollCardBuilder();
        tollCardBuilder.tollCardType = CarValue.UNKNOWN_INTEGER;
        new CarResultStub<>(3, null, false, new TollCard(tollCardBuilder), listener);
        EnergyLevelBuilder energyLevelBuilder = new EnergyLevelBuilder();
        energyLevelBuilder.batteryLevel = CarValue.UNKNOWN_FLOAT;
        energyLevelBuilder.rangeMeters = CarValue.UNKNOWN_FLOAT;
        energyLevelBuilder.chargeLimit = CarValue.UNKNOWN_BOOLEAN;
        energyLevelBuilder.chargeRate = CarValue.UNKNOWN_FLOAT;
        energyLevelBuilder.fuelLevel = CarValue.UNKNOWN_INTEGER;
        energyLevelBuilder.fuelRange = CarValue.UNKNOWN_INTEGER;
        new CarResultStub<>(4, null, false, new EnergyLevel(energyLevelBuilder), listener);
        SpeedBuilder speedBuilder = new SpeedBuilder();
        speedBuilder.speed = CarValue.UNKNOWN_FLOAT;
        speedBuilder.maxSpeed = CarValue.UNKNOWN_FLOAT;
        speedBuilder.speedUnit = CarValue.UNKNOWN_INTEGER;
        // Only this stub is assigned to a field; it is the fifth built, after the energy-level
        // stub.
        this.resultStub = new CarResultStub<>(5, null, false, new Speed(speedBuilder), listener);
        MileageBuilder mileageBuilder = new MileageBuilder();
        mileageBuilder.odometer = CarValue.UNKNOWN_FLOAT;
        mileageBuilder.displayUnit = CarValue.UNKNOWN_INTEGER;
        new CarResultStub<>(6, null, false, new Mileage(mileageBuilder), listener);
        EvStatusBuilder evStatusBuilder = new EvStatusBuilder();
        evStatusBuilder.isPlugged = CarValue.UNKNOWN_BOOLEAN;
        evStatusBuilder.isCharging = CarValue.UNKNOWN_BOOLEAN;
        new CarResultStub<>(7, null, false, new EvStatus(evStatusBuilder), listener);
    }
}
