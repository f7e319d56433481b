/*
 * Exposes a value's ValueType together with a float ratio.
 */
package app.reflect.visitor;

public interface ValueHolder {
    ValueType getType();

    float getRatio();
}
