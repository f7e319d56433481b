/*
 * Supplies the car app host with sessions: each new session first runs the companion setup, then
 * installs Flipper while holding the registry lock, and finally returns a new CarSession. Hosts
 * are validated against the car library's sample allowlist.
 */
package com.github.braravex.aaproxycompanion.car

import N4.CompanionSetup
import O4.CarSession
import R2.FlipperHelper
import Z4.AppHolder
import androidx.car.app.CarAppService
import androidx.car.app.Session
import androidx.car.app.validation.HostValidator
import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.github.braravex.aaproxycompanion.AAProxyCompanionApplication
import com.github.braravex.aaproxycompanion.R

class PluginCarAppService : CarAppService() {

    override fun onCreateSession(): Session {
        // Runs again on every new session, before AppHolder is read below.
        CompanionSetup.setUp(
            applicationContext
        )

        val logger = AppHolder.logger

        //Flipper Integration
        synchronized(AppHolder.registry.lock) {
            // The cast throws ClassCastException if the application class is any other type.
            val application = applicationContext as AAProxyCompanionApplication
            // The flipperEnabled resource value is passed in, along with an OkHttp interceptor
            // built on the app's shared network plugin.
            FlipperHelper.install(
                this,
                (application).appConfig,
                resources.getBoolean(R.bool.flipperEnabled),
                FlipperOkhttpInterceptor(AAProxyCompanionApplication.networkPlugin)
            )
        }

        return CarSession(1)
    }

    override fun createHostValidator(): HostValidator {
        return HostValidator.Builder(applicationContext)
            .addAllowedHosts(androidx.car.app.R.array.hosts_allowlist_sample)
            .build()
    }
}
