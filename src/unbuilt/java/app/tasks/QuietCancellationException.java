/*
 * A CancellationException whose stack capture depends on stackTraceMode: in mode 0
 * fillInStackTrace installs the shared EmptyStackTrace.TRACE instead of walking the stack, and any
 * other mode captures normally.
 */
package app.tasks;

import traces.EmptyStackTrace;
import java.util.concurrent.CancellationException;

public final class QuietCancellationException extends CancellationException {

    public final int stackTraceMode;

    public QuietCancellationException(String message, int stackTraceMode) {
        super(message);
        this.stackTraceMode = stackTraceMode;
    }

    @Override
    public Throwable fillInStackTrace() {
        // Throwable's constructor calls this method before stackTraceMode is assigned, when the
        // field still reads 0; later explicit calls see the stored mode.
        switch (stackTraceMode) {
            case 0:
                setStackTrace(EmptyStackTrace.TRACE);
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}
