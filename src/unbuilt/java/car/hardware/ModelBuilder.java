/*
 * Mutable holder of the manufacturer, year and model name a Model is built from.
 */
package car.hardware;

import androidx.car.app.hardware.common.CarValue;

public final class ModelBuilder {
    public CarValue<String> manufacturer;
    public CarValue<Integer> year;
    public CarValue<String> modelName;
}
