/*
 * Abstract holder of the shared default id, which is zero.
 */
package app.feature;

import java.util.concurrent.atomic.AtomicLong;

public abstract class IdCounter
{
    public static final int DEFAULT_ID = 0;

    static {
        new AtomicLong();
    }
}
