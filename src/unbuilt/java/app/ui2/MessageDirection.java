/*
 * The two directions a message can take: request or response.
 */
package app.ui2;

public enum MessageDirection {
    REQUEST,
    RESPONSE;

    private MessageDirection() {
    }
}
