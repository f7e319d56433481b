package app.ui.sdr

import app.bt.TunnelService
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVehicleProfileDto

/**
 * The id is sent beside the whole profile, and both are read from the same object.
 */
class SaveVehicleProfileCoroutine(val profile: MelneLinVehicleProfileDto) :
    suspend () -> MelneLinVehicleProfileDto {
    override suspend fun invoke() =
        TunnelService.instance.getWebApi().updateMelneLinProfile(profile.id, profile)
}
