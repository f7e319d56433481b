/*
 * Sends one vehicle profile to the tunnel service's web API as an update, passing its id together
 * with the full profile. UpdateVehicleProfileAction runs it through blocking.
 */
package app.ui.sdr

import app.bt.TunnelService
import app.bt.getWebApi
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto
import retrofit2.Response

class SaveVehicleProfileCoroutine(val profile: MelneLinVehicleProfileDto) :
    suspend () -> Response<MelneLinVehicleProfileDto> {
    override suspend fun invoke() =
        TunnelService.instance.getWebApi().updateMelneLinProfile(profile.id, profile)
}
