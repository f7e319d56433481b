package app.ui.sdr

import app.bt.TunnelService
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinProfilesFileDto

/**
 * The result type is nullable, so a successful call may still carry no current file.
 */
class FetchProfileFileCoroutine : suspend () -> MelneLinProfilesFileDto? {
    override suspend fun invoke() = TunnelService.instance.getWebApi().getMelneLinCurrent()
}
