/*
 * Tracks one flow subscription and double-buffers values for it. subscribe records the
 * subscription, swapBuffers publishes the current value and exchanges the buffers, and release
 * tears everything down. The constructor registers a change listener with the global Snapshots
 * observer list and keeps a handle so it can be unregistered later.
 */
package coroutine.state;

import callbacks.FlowCallback;
import channels.FlowChannel;
import collection.ObjectSet;
import collection.ObjectSets;
import flows.AnnotatedBase;
import functions.ConnectionCallback;
import listeners.ChangeListener;
import listutils.CollectionUtils2;
import snapshots.ObserverHandle;
import snapshots.Snapshots;

import java.util.Collection;

/**
 * Flow manager that accepts only a single subscription; requesting a different one is reported as an error.
 */
public final class SingleSubscriptionFlowManager extends AnnotatedBase {
  /**
   * Handle to the listener added in the constructor; release unregisters it.
   */
  public final ObserverHandle scheduler;
  public FlowChannel subscription;
  public Object currentValue;
  public ObjectSet activeBuffer;
  public Object pendingValue;
  public ObjectSet spareBuffer;
  public final FlowCallback callback = new FlowCallback(19,this);

  public SingleSubscriptionFlowManager() {
    super(5);

    ChangeListener listener = new ChangeListener(22, this);
    Snapshots.advance(Snapshots.defaultCallback);
    // Snapshots.observers is reassigned to the plus result while Snapshots.lock is held, after
    // Snapshots.advance has run.
    synchronized(Snapshots.lock) {
      Snapshots.observers = CollectionUtils2.plus((Collection)Snapshots.observers, listener);
    }
    this.scheduler = new ObserverHandle(0, listener);
  }

  @Override
  public ConnectionCallback subscribe(FlowChannel subscription) {
    FlowChannel previous = this.subscription;
    // Passing the same subscription again is accepted and returns the same callback.
    if(previous != null && !previous.equals(subscription)) {
      RuntimeErrors.invalidState("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
    }

      this.subscription = subscription;

      return this.callback;
  }

  @Override
  public void resetBuffers(FlowChannel subscription) {
    this.currentValue = null;
    this.activeBuffer = null;
  }

  // Publishes the current value and swaps the active and spare buffers under the lock.
  @Override
  public void swapBuffers() {
    synchronized(this.lock) {
      this.pendingValue = this.currentValue;
      // Example: with active A and no spare, an empty set S is created first, and after the swap
      // spare is A and active is S. A null active buffer instead leaves both buffers null.
      if(this.activeBuffer == null) {
        this.spareBuffer = null;
      }
      else {
        if(this.spareBuffer == null) {
          ObjectSet emptySet = ObjectSets.empty;
          this.spareBuffer = new ObjectSet();
        }
        ObjectSet previousSpare = this.spareBuffer;
        this.spareBuffer = this.activeBuffer;
        this.activeBuffer = previousSpare;
      }
    }
  }

  @Override
  public void release() {
    // Unregisters first, then clears the fields written outside the lock, and finally the ones
    // cleared under it.
    this.scheduler.unregister();
    this.currentValue = null;
    this.activeBuffer = null;
    synchronized(this.lock) {
      this.subscription = null;
      this.pendingValue = null;
      this.spareBuffer = null;
    }
  }

}
