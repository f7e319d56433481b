package app.bt;

import android.content.Context;

import app.coroutine.impl.ContinuationBase;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

/**
 * Holds BtManager.authenticate's locals and resume point across suspensions.
 */
public final class EncryptedSendContinuation extends ContinuationBase {
    public boolean flag;
    public Context context;
    public Object payload;
    public Object result;
    public int label;
    public final BtManager this$0;

    public EncryptedSendContinuation(BtManager btManager, ContinuationBase completion) {
        super(completion);
        this.this$0 = btManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException, InvalidKeyException, NoSuchAlgorithmException,
            JSONException {
        this.result = obj;
        // Sets the sign bit of label to mark a resume. authenticate is re-entered with its state
        // taken from this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.authenticate(null, null, false, this);
    }
}
