package app.proxy.bridge

/** The media tap screen's state (MediaTapViewModel.uiState): Idle, Starting, Ready or Error. */
sealed interface TapState

/** No bridge is open. */
data object Idle : TapState
