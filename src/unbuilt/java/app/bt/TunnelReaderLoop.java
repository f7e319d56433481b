package app.bt;

import android.util.Log;

import app.core.UnitValue;
import app.coroutine.context.Continuation;
import app.coroutine.core.CompletableDeferred;
import app.coroutine.core.CompletableDeferredImpl;
import app.coroutine.core.CoroutineScopeLike;
import app.coroutine.impl.SuspendLambdaBase;
import app.coroutine.intrinsics.CoroutineSuspendedState;
import app.functions.ResultFunction2;
import app.text.TextCharsets;
import app.ui.sdr.CoroutineUtils;

import java.io.BufferedInputStream;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * Reads frames from one connection's stream until a read or parse throws. $generation ties this
 * reader to the connection it was started for.
 */
public final class TunnelReaderLoop extends SuspendLambdaBase implements ResultFunction2 {
    public final long $generation;
    public final BufferedInputStream $stream;

    public TunnelReaderLoop(BufferedInputStream bufferedInputStream, long j, Continuation completion) {
        super(2, completion);
        this.$stream = bufferedInputStream;
        this.$generation = j;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new TunnelReaderLoop(this.$stream, this.$generation, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((TunnelReaderLoop) create((CoroutineScopeLike) value, (Continuation) completion))
                .invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object parameter) {
        CoroutineSuspendedState label = CoroutineSuspendedState.COROUTINE_SUSPENDED;
        CoroutineUtils.rethrowIfFailed(parameter);
        try {
            for (; ; ) {
                BtFrame frame = BtManager.readFrame(this.$stream);
                long requestId = frame.requestId;
                // A request id of 0 marks an unsolicited frame.
                if (requestId != 0L) {
                    // Frames with a request id answer a waiting request.
                    CompletableDeferred pendingReply = (CompletableDeferred)
                            BtManager.pending.remove(Long.valueOf(requestId));
                    // The entry is removed before completion, so a reply completes its waiter at
                    // most once. A reply with no waiter is dropped.
                    if (pendingReply != null) {
                        ((CompletableDeferredImpl) pendingReply).complete(frame);
                    }
                } else if (frame.op == -0x79) {
                    // The parsed object is not kept. A payload that is not valid JSON throws and
                    // ends the reader like a read failure.
                    new JSONObject(new String(frame.payload, TextCharsets.CHARSET));
                }
            }
        } catch (Throwable th) {
            // An end that comes during FailedState is not logged as a warning.
            if (BtManager.authState.getValue() instanceof FailedState) {
                th.getMessage();
            } else {
                Log.w("BtBridge", "BT reader ended: " + th.getMessage());
            }
            AtomicLong l = BtManager.connectionEpoch;
            // Only the reader of the current connection tears it down.
            if (l.get() != this.$generation) {
                l.get();
            } else {
                // Runs only when the epoch still matches, so a stale reader cannot drop a newer
                // connection.
                BtManager.disconnect();
            }
            // The loop has no normal exit; it ends only through this catch.
            return UnitValue.INSTANCE;
        }
    }
}
