/*
 * Lets callers use the support library CarAudioRecord type over a Play Services car audio record:
 * buffer size, both state queries, start, stop, release and read pass straight to the delegate.
 * startRecording and read catch the delegate's own CarNotConnectedException and throw the support
 * library exception built from it instead, so callers handle only one exception type.
 */
package app.car.audio;

import android.support.car.CarNotConnectedException;
import android.support.car.media.CarAudioRecord;

/**
 * Adapter for CarAudioRecord that implements the support library API by delegating to the
 * Google Play Services {@link com.google.android.gms.car.CarAudioRecord}.
 */
public final class CarAudioRecordAdapter extends CarAudioRecord {
    public final com.google.android.gms.car.CarAudioRecord mDelegate;

    public CarAudioRecordAdapter(com.google.android.gms.car.CarAudioRecord delegate) {
        mDelegate = delegate;
    }

    @Override
    public int getBufferSize() {
        return mDelegate.getBufferSize();
    }

    @Override
    public int getAudioSessionId() {
        // The session id comes from this adapter alone and is never read from the delegate.
        return 0;
    }

    @Override
    public int getRecordingState() {
        return mDelegate.getRecordingState();
    }

    @Override
    public int getState() {
        return mDelegate.getState();
    }

    @Override
    public void startRecording() throws CarNotConnectedException {
        try {
            mDelegate.startRecording();
        } catch (com.google.android.gms.car.CarNotConnectedException cnce) {
            throw new CarNotConnectedException(cnce);
        }
    }

    @Override
    public void release() {
        mDelegate.release();
    }

    @Override
    public void stop() {
        mDelegate.stop();
    }

    @Override
    public int read(byte[] audioData, int offsetInBytes, int sizeInBytes) throws
            CarNotConnectedException {
        try {
            // Buffer, offset and size pass through unchanged, and the delegate's result is
            // returned as is.
            return mDelegate.read(audioData, offsetInBytes, sizeInBytes);
        } catch (com.google.android.gms.car.CarNotConnectedException cnce) {
            throw new CarNotConnectedException(cnce);
        }
    }
}
