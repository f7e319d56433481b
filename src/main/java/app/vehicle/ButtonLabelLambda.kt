/*
 * Holds six fixed button labels, each a composable lambda for a button's RowScope content that
 * shows one string resource by its numeric id, so callers pass these values as the content slot.
 */
package app.vehicle

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// -----------------------------------------------------------------------------
// Button label composables
// -----------------------------------------------------------------------------

val firstButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(2131886738))
}

val secondButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(2131886708))
}

/**
 * Uses the same string resource id as secondButtonLabel, so these two buttons show the same text.
 */
val thirdButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(2131886708))
}

val fourthButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(2131886782))
}

val fifthButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(2131886755))
}

val sixthButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(2131886820))
}
