/*
 * Mutable holder of the single toll-card type value a TollCard is built from.
 */
package car.hardware;

import androidx.car.app.hardware.common.CarValue;

public final class TollCardBuilder {
    public CarValue<Integer> tollCardType;
}
