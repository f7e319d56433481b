package app.bt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import app.coroutine.context.Continuation;
import app.coroutine.impl.ContinuationBase;

import java.util.Iterator;
import java.util.List;

/**
 * Holds BtManager.connectSocket's locals and resume point across suspensions.
 */
public final class BluetoothConnectContinuation extends ContinuationBase {
    public boolean connected;
    public Context context;
    public String address;
    public BluetoothDevice device;
    public List devices;
    public Iterator iterator;
    public int label;
    public Object result;
    public BluetoothSocket socket;

    public BluetoothConnectContinuation(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resume. connectSocket is then re-entered with this
        // continuation carrying its state.
        this.label |= Integer.MIN_VALUE;
        return BtManager.connectSocket(null, null, false, this);
    }
}
