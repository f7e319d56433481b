// Cut from app/melrenia/ScreenLifecycleObserver.kt (built: types 0 to 2, the car screens'
// observers): its other type of this R8-merged observer, which unregisters a library helper
// (h2.o_2 / h2.p_2, obfuscated library classes with no mapping) on destroy. Nothing constructs the
// observer with that type: stays out.
package app.melrenia

import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.permissions.PermissionResultListener

            else -> {
                // The cast runs on every event before the event check, so a context that is not an
                // h2.o_2 fails even on events that are ignored.
                val helper = context as h2.o_2
                // Only destroy unregisters the target; other events are ignored.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    // The target cast runs only on destroy.
                    helper.b(target as h2.p_2)
                }
            }
