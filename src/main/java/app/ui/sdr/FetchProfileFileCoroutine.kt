/*
 * Fetches the current selection from the tunnel service's web API. LoadProfilesAction runs it
 * through blocking once the profile list has loaded.
 */
package app.ui.sdr

import app.bt.TunnelService
import app.bt.getWebApi
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinCurrentDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinProfilesFileDto
import retrofit2.Response

class FetchProfileFileCoroutine : suspend () -> Response<MelneLinCurrentDto> {
    override suspend fun invoke() = TunnelService.instance.getWebApi().getMelneLinCurrent()
}
