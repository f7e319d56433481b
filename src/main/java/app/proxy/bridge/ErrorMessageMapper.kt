/*
 * Turns Media3 playback failures into one line of text and writes it into a Compose MutableState,
 * so that anything reading that state shows the latest error. The player's own message takes
 * priority. Only when it is null is the numeric error code looked up in a fixed table of constant
 * names, and codes not in the table fall into one of two generic labels. An instance receives
 * callbacks once it is added to a player as a listener, and each new error overwrites the text
 * left by the one before.
 */
package app.proxy.bridge

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.compose.runtime.MutableState

/**
 * Holds no state of its own apart from the target MutableState, which its owner supplies and
 * reads.
 */
class ErrorMessageMapper(
    private val messageLiveData: MutableState<String>,
) : Player.Listener {
    /**
     * Runs once for each error the player reports. Nothing here clears the text afterward, so it
     * stays until the next error or until the owner resets it.
     */
    override fun onPlayerError(error: PlaybackException) {
        // The Elvis operator means the table is only a fallback. A PlaybackException with
        // errorCode 2004 and a non-null message yields that message, and with a null message
        // yields "ERROR_CODE_IO_BAD_HTTP_STATUS".
        val msg =
            error.message ?: when (error.errorCode) {
                -100 -> "ERROR_CODE_DISCONNECTED"
                -6 -> "ERROR_CODE_NOT_SUPPORTED"
                -4 -> "ERROR_CODE_PERMISSION_DENIED"
                -3 -> "ERROR_CODE_BAD_VALUE"
                -2 -> "ERROR_CODE_INVALID_STATE"
                7000 -> "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED"
                7001 -> "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED"
                -110 -> "ERROR_CODE_CONTENT_ALREADY_PLAYING"
                -109 -> "ERROR_CODE_END_OF_PLAYLIST"
                -108 -> "ERROR_CODE_SETUP_REQUIRED"
                -107 -> "ERROR_CODE_SKIP_LIMIT_REACHED"
                -106 -> "ERROR_CODE_NOT_AVAILABLE_IN_REGION"
                -105 -> "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED"
                -104 -> "ERROR_CODE_CONCURRENT_STREAM_LIMIT"
                -103 -> "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED"
                -102 -> "ERROR_CODE_AUTHENTICATION_EXPIRED"
                1000 -> "ERROR_CODE_UNSPECIFIED"
                1001 -> "ERROR_CODE_REMOTE_ERROR"
                1002 -> "ERROR_CODE_BEHIND_LIVE_WINDOW"
                1003 -> "ERROR_CODE_TIMEOUT"
                1004 -> "ERROR_CODE_FAILED_RUNTIME_CHECK"
                2000 -> "ERROR_CODE_IO_UNSPECIFIED"
                2001 -> "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED"
                2002 -> "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT"
                2003 -> "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE"
                2004 -> "ERROR_CODE_IO_BAD_HTTP_STATUS"
                2005 -> "ERROR_CODE_IO_FILE_NOT_FOUND"
                2006 -> "ERROR_CODE_IO_NO_PERMISSION"
                2007 -> "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED"
                2008 -> "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE"
                3001 -> "ERROR_CODE_PARSING_CONTAINER_MALFORMED"
                3002 -> "ERROR_CODE_PARSING_MANIFEST_MALFORMED"
                3003 -> "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED"
                3004 -> "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED"
                4001 -> "ERROR_CODE_DECODER_INIT_FAILED"
                4002 -> "ERROR_CODE_DECODER_QUERY_FAILED"
                4003 -> "ERROR_CODE_DECODING_FAILED"
                4004 -> "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES"
                4005 -> "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED"
                4006 -> "ERROR_CODE_DECODING_RESOURCES_RECLAIMED"
                5001 -> "ERROR_CODE_AUDIO_TRACK_INIT_FAILED"
                5002 -> "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED"
                5003 -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED"
                5004 -> "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED"
                6000 -> "ERROR_CODE_DRM_UNSPECIFIED"
                6001 -> "ERROR_CODE_DRM_SCHEME_UNSUPPORTED"
                6002 -> "ERROR_CODE_DRM_PROVISIONING_FAILED"
                6003 -> "ERROR_CODE_DRM_CONTENT_ERROR"
                6004 -> "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED"
                6005 -> "ERROR_CODE_DRM_DISALLOWED_OPERATION"
                6006 -> "ERROR_CODE_DRM_SYSTEM_ERROR"
                6007 -> "ERROR_CODE_DRM_DEVICE_REVOKED"
                6008 -> "ERROR_CODE_DRM_LICENSE_EXPIRED"
                else -> {
                    // An unlisted code such as 1500 is below the threshold and becomes "invalid
                    // error code". An unlisted code of 1000000 or more becomes "custom error
                    // code".
                    if (error.errorCode >= 1000000) {
                        "custom error code"
                    } else {
                        "invalid error code"
                    }
                }
            }
        // Assigning to the state value is what triggers recomposition in readers of this state.
        messageLiveData.value = msg
    }
}
