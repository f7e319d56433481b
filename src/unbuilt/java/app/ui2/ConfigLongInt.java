/*
 * Passes default, bounds and marker byte straight to ConfigValue, with no behaviour of its own.
 */
package app.ui2;

public final class ConfigLongInt extends ConfigValue {

    public ConfigLongInt(int defaultValue, int minValue, int maxValue, byte marker) {
        super(defaultValue, minValue, maxValue, marker);
    }

}
