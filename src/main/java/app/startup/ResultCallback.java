package app.startup;

import java.io.Serializable;

/**
 * Callback that receives a result code and a payload.
 */
public interface ResultCallback {

    /**
     * Called with a result.
     *
     * @param resultType the result code
     * @param payload    the result value
     */
    void onResult(int resultType, Serializable payload);
}
