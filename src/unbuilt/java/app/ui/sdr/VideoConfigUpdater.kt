/*
 * Builds an updated video config from the values held in its state objects and passes it to
 * onUpdate. Each call reads enabledState, widthText, heightText and useDefaultInsets, runs Y7.q.g0
 * on the two texts and toInsets() on the Uploaders. It then copies videoConfig with new height,
 * width, enabled and three insets fields. A null or wrongly typed state value makes the casts
 * throw.
 */
package app.ui.sdr

import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinInsetsDto
import com.github.braravex.aaproxycompanion.service.apis.models.MelneLinVideoConfigProfileDto

import v0.Y_2

class VideoConfigUpdater(
    @JvmField val defaultInsets: Uploader,
    @JvmField val onUpdate: (MelneLinVideoConfigProfileDto) -> Unit,
    @JvmField val extraInsets: Uploader,
    @JvmField val fallbackInsets: Uploader,
    @JvmField val videoConfig: MelneLinVideoConfigProfileDto,
    @JvmField val enabledState: Y_2,
    @JvmField val widthText: Y_2,
    @JvmField val heightText: Y_2,
    @JvmField val useDefaultInsets: Y_2,
) : Function0<Any> {

    override fun invoke(): Any {
        val repoInfo: MelneLinInsetsDto = defaultInsets.toInsets()
        val profile = enabledState.value as Boolean
        val resolvedWidth = Y7.q.g0(widthText.value as String)
        val resolvedHeight = Y7.q.g0(heightText.value as String)
        val systemInsets = extraInsets.toInsets()
        // fallbackInsets.toInsets() runs only when useDefaultInsets holds false. When it holds
        // true, the single defaultInsets result fills two of the insets fields.
        val vehicleInsets = if (useDefaultInsets.value as Boolean) {
            repoInfo // Use same default insets
        } else {
            fallbackInsets.toInsets() // Use fallback insets
        }
        val updated = videoConfig.copy(
            height = resolvedHeight,
            width = resolvedWidth,
            enabled = profile,
            insets = repoInfo,
            extraInsets = vehicleInsets,
            fallbackInsets = systemInsets
        )
        onUpdate.invoke(updated)
        return Unit
    }
}
