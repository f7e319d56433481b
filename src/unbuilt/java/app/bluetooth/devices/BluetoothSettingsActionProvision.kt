// Cut from app/bluetooth/devices/BluetoothSettingsAction.kt (built; variant 1 opens the system
// Bluetooth settings): its variant 0, which starts Classic Bluetooth auth provisioning once.
// Stays out: it needs another BtManager version's members (started, starting, a public scope) and
// ClassicBtAuthProvision (app/bt/ClassicBtAuthProvision.kt, which needs classicHandshake), and
// nothing calls this constructor.
package app.bluetooth.devices

import android.content.Context
import android.content.Intent
import app.bt.BtManager
import app.bt.ClassicBtAuthProvision
import app.bt.FailedState
import coroutines.Dispatchers
import coroutines.launch

    /**
     * Only variant and context are stored; the controller parameter is never kept, so variant 0 in
     * invoke works from the context alone.
     */
    constructor(controller: BluetoothController, context: Context) : super() {
        this.variant = 0
        this.context = context
    }

            /**
             * Every path through variant 0 returns Unit: a tap while started is true, or while
             * starting is already true, launches nothing.
             */
            0 -> {
                val context = context
                val appContext = context.applicationContext
                // started is checked first, then compareAndSet on starting; together they ensure
                // that only one caller launches provisioning, even when several taps happen at the
                // same time.
                if (! BtManager.started.get()) {
                    // compareAndSet moves starting from false to true in one atomic step, so when
                    // two callers get here together only one sees true and launches.
                    if (BtManager.starting.compareAndSet(false, true)) {
                        val app = appContext.applicationContext
                        // The state is read from BtManager, so the FailedState written below is
                        // seen by every observer of that shared flow.
                        val stateFlow = BtManager.state
                        // The state is set to FailedState before the launch, so observers see a
                        // defined value until provisioning reports its own result.
                        stateFlow.value = FailedState
                        // Provisioning runs on the IO dispatcher with the application context, so
                        // it never holds a reference to the calling context.
                        BtManager.scope.launch(
                            context = Dispatchers.IO,
                            block = ClassicBtAuthProvision(app, null)
                        )
                    }
                }
                return Unit
            }

