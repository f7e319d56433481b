/*
 * Lists JSON token kinds, each with the literal strings that mark it. When the class loads, the
 * strings of all kinds are joined into one set, allTokenChars. NONE has an empty set and adds
 * nothing to it.
 */
package app.feature;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import app.concurrent.Sets;

import app.collections.ArrayUtils;
import app.collections.CollectionUtils2;
import app.collections.CollectionAdditions;
import app.collections.EmptySetHolder;

public enum JsonToken
{
    STRING(Sets.singletonSet("\"")),
    ARRAY(ArrayUtils.toSet(new String[] { "[", "]" })),
    OBJECT(ArrayUtils.toSet(new String[] { "{", "}" })),
    KEY_SEPARATOR(Sets.singletonSet(":")),
    VALUE_SEPARATOR(Sets.singletonSet(",")),
    BOOLEAN(ArrayUtils.toSet(new String[] { "true", "false" })),
    NONE(EmptySetHolder.EMPTY);

    /**
     * One shared tokenizer instance, created when the enum class initializes.
     */
    public static final JsonTokenizer companion = new JsonTokenizer();
    public static final Set allTokenChars;
    public final Set chars;

    static {
        // Enum constants are built before this block runs, so values() returns every kind with its
        // chars already set.
        JsonToken[] tokens = values();
        ArrayList list = new ArrayList(tokens.length);
        for (JsonToken token : tokens) {
            list.add(token.chars);
        }
        ArrayList<Object> allChars = new ArrayList<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            CollectionAdditions.addAll(allChars, (Iterable) iterator.next());
        }
        // The union holds nine strings: the quote, both brackets, both braces, colon, comma, true
        // and false.
        allTokenChars = CollectionUtils2.toSet(allChars);
    }

    JsonToken(Set set)
    {
        this.chars = set;
    }
}
