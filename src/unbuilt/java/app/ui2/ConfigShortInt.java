/*
 * Passes default, bounds and marker byte straight to ConfigValue; it differs from ConfigLongInt
 * only in type.
 */
package app.ui2;

public final class ConfigShortInt extends ConfigValue {

    public ConfigShortInt(int defaultValue, int minValue, int maxValue, byte marker) {
        super(defaultValue, minValue, maxValue, marker);
    }

}
