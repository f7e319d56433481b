/*
 * Packs four unrelated deferred jobs into one Runnable, using the same three untyped fields whose
 * meaning depends on kind. Each non-default constructor sets kind and fills the fields for its
 * job, and run() casts them back according to kind. The no-argument constructor leaves kind at 0
 * and every field null, so its caller must set payload, target and extra before the task runs.
 */
package app.proxy2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.work.Logger
import androidx.work.WorkerParameters
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryChargingProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.BatteryNotLowProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.NetworkStateProxy
import androidx.work.impl.background.systemalarm.ConstraintProxy.StorageNotLowProxy
import androidx.work.impl.utils.PackageManagerHelper
import app.tasks.DispatchRunnable
import com.google.android.material.appbar.AppBarLayout

// Runnable whose work is chosen by the constructor that created it (see kind).
public class DeferredTask : Runnable {

	/**
	 * Only 0, 1 and 2 have their own branch in run(); 3, and any other value, takes the last
	 * branch.
	 */
	public val kind: Int

	/**
	 * Mutable so that a task made with the no-argument constructor can have its inputs filled in
	 * later.
	 */
	public var payload: Any?

	public var target: Any?

	public var extra: Any?

	// The fields are filled in by the caller after construction.
	public constructor() {
		this.kind = 0
		this.payload = null
		this.target = null
		this.extra = null
	}

	public constructor(processor: Processor, startStopToken: StartStopToken, runtimeExtras: WorkerParameters.RuntimeExtras?) {
		this.kind = 2
		this.payload = processor
		this.target = startStopToken
		this.extra = runtimeExtras
	}

	public constructor(intent: Intent, context: Context, pendingResult: BroadcastReceiver.PendingResult) {
		this.kind = 1
		this.payload = intent
		this.target = context
		this.extra = pendingResult
	}

	/**
	 * This constructor fills the fields in a different order: behavior goes to extra, parent to
	 * payload and child to target.
	 */
	public constructor(behavior: v5.c_2, parent: CoordinatorLayout, child: View) {
		this.kind = 3
		this.extra = behavior
		this.payload = parent
		this.target = child
	}

	public override fun run() {
		when (this.kind) {
			0 -> {
				// Runs the callable and hands its result (or null on failure) to the consumer on the handler.
				val result: Any? = try {
					(this.payload as ResultCallable).call()
				} catch (e: Exception) {
					null
				}

				(this.extra as Handler).post(DispatchRunnable(6,
					this.target as ResultConsumer?,
					result, false))
				return
			}
			1 -> {
				// Enables or disables the constraint proxy receivers as requested by the intent.
				val pendingResult = this.extra as BroadcastReceiver.PendingResult
				val context = this.target as Context
				val intent: Intent = this.payload as Intent
				try {
					// A missing extra reads as false, which disables that proxy component.
					val batteryNotLowEnabled = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false)
					val batteryChargingEnabled = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false)
					val storageNotLowEnabled = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false)
					val networkStateEnabled = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false)
					Logger.get()
					PackageManagerHelper.setComponentEnabled(context, BatteryNotLowProxy::class.java, batteryNotLowEnabled)
					PackageManagerHelper.setComponentEnabled(context, BatteryChargingProxy::class.java, batteryChargingEnabled)
					PackageManagerHelper.setComponentEnabled(context, StorageNotLowProxy::class.java, storageNotLowEnabled)
					PackageManagerHelper.setComponentEnabled(context, NetworkStateProxy::class.java, networkStateEnabled)
				} finally {
					// Runs in finally, so the pending broadcast is finished even if enabling a
					// component throws.
					pendingResult.finish()
				}
				return
			}
			2 -> {
				(this.payload as Processor).startWork(this.target as StartStopToken, this.extra as WorkerParameters.RuntimeExtras?)
				return
			}
			else -> {
				// Advances a header fling; once the scroller is done, snaps and updates the lifted state.
				val child: View? = this.target as View?
				if (child != null) {
					val behavior = this.extra as v5.c_2
					// A null scroller or a null child ends the run without doing anything.
					val scroller: OverScroller? = behavior.d
					if (scroller != null) {
						val parent = this.payload as CoordinatorLayout?
						if (scroller.computeScrollOffset()) {
							behavior.w(parent, child, behavior.d.currY)
							// Posting this same runnable again runs it on the next animation
							// frame, until computeScrollOffset returns false.
							child.postOnAnimation(this)
						} else {
							// These casts require the behavior to be an AppBarLayout.BaseBehavior
							// and the child to be an AppBarLayout.
							val appBarBehavior = behavior as AppBarLayout.BaseBehavior<AppBarLayout>
							val appBarLayout = child as AppBarLayout
							appBarBehavior.B(parent, appBarLayout)
							if (appBarLayout.B) {
								appBarLayout.e(appBarLayout.f(AppBarLayout.BaseBehavior.y(parent)))
							}
						}
					}
				}
				return
			}
		}
	}

}
