/*
 * The table is filled once, when the class loads, with BOOLEAN 1 through NONE 7. BOOLEAN's ordinal
 * is 5, so map[5] is 1; the case numbers don't depend on the order of declaration.
 */
package app.feature;

public abstract class JsonTokenMapping {
    // Switch case index for each JsonToken, indexed by ordinal
    public static final int[] TOKEN_SWITCH_MAP;

    static {
        int[] map = new int[JsonToken.values().length];
        // Each store has its own try, so a NoSuchFieldError for one constant is swallowed and
        // leaves its slot at 0, which matches no case, while the other slots are still filled.
        try {
            map[JsonToken.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonToken.ARRAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonToken.OBJECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonToken.KEY_SEPARATOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonToken.VALUE_SEPARATOR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonToken.STRING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[JsonToken.NONE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        TOKEN_SWITCH_MAP = map;
    }
}
