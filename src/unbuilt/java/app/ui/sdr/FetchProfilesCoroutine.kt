package app.ui.sdr

import app.bt.TunnelService
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinProfilesResponseDto

/**
 * Fetches the profile list; LoadProfilesAction runs this before asking for the current file.
 */
class FetchProfilesCoroutine : suspend () -> MelneLinProfilesResponseDto {
    override suspend fun invoke() = TunnelService.instance.getWebApi().getMelneLinProfiles()
}
