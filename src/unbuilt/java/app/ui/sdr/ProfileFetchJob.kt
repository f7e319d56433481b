/*
 * Fetches the view model's current profile through the tunnel service's web API.
 */
package app.ui.sdr

import app.bt.TunnelService

internal suspend fun fetchProfile(viewModel: ProfileViewModel) =
    TunnelService.instance.webApi.fetch(viewModel.profile.value.value.toString())
