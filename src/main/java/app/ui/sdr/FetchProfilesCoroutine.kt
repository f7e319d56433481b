/*
 * Requests the profile list from the tunnel service's web API. LoadProfilesAction runs it first
 * and goes on only when it succeeds.
 */
package app.ui.sdr

import app.bt.TunnelService
import app.bt.getWebApi
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinProfilesResponseDto
import retrofit2.Response

class FetchProfilesCoroutine : suspend () -> Response<MelneLinProfilesResponseDto> {
    override suspend fun invoke() = TunnelService.instance.getWebApi().getMelneLinProfiles()
}
