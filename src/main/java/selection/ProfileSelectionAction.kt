/*
 * A click action that looks up the profile's media tap endpoint in the current endpoint map and
 * then navigates to route mediatap. The endpoint is passed as the Parcelable argument MEDIA_TAP,
 * and the click does nothing when no endpoint is found.
 */
package selection

import android.os.Bundle
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import app.work.impl.MediaTapDispatcher
import com.github.braravex.aaproxycompanion.displayinjection.InjectDisplayProfile
import com.github.braravex.aaproxycompanion.service.apis.models.MediaTapEndpoint

/** Opens the media tap of an injected display (route `mediatap`, argument MEDIA_TAP) when the device has one. */
class ProfileSelectionAction(
    val profile: InjectDisplayProfile,
    val endpoints: State<*>,
    val navController: NavHostController,
    val variant: Int,
) : () -> Any {
    override fun invoke(): Any {
        // endpoints.value is read when the click happens, so a map updated after composition is
        // used. A profile id with no entry gives null, and a value that is not a Map throws on the
        // cast.
        val endpoint = (endpoints.value as Map<*, *>)[profile.id] as MediaTapEndpoint?
        if (endpoint != null) {
            MediaTapDispatcher.navigate(navController, "mediatap", Bundle().apply { putParcelable("MEDIA_TAP", endpoint) })
        }
        // Returns Unit because the class implements () -> Any.
        return Unit
    }
}
