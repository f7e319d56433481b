// Cut from app/config/ui/SettingsMenuContent.kt (built: kind 0, the Work tab's overflow menu):
// - the kind-1 constructor and kind 1 (DisplayInjectionScreen.Panel's shape: DeveloperActions over
//   app.display.SettingsViewModel; DeveloperActions, SettingsViewModelEvent and D1.e_2 are missing)
//   and the other kinds (a clock report row: O4, m5, k4.r_2, F0.b_2 7 are missing); nothing builds them;
// - kind 0's first host item (HostMenuAction 0, navigating to Screen.AA_PROXY.route: no phone route
//   shows the AA proxy log that the name points at, see DismissActionAaProxy.java).
// They stay out: no route or menu is added to make a place for them.
package app.config.ui

import app.display.SettingsViewModel
import app.display.SettingsViewModelEvent
import coroutine.state.Y_2

/**
 * kind selects the branch of invoke, where the four Any? fields are cast to types that depend on
 * the kind. For kind 1 they are the three Y_2 states and the SettingsViewModel; otherwise expanded
 * is an O4.f_2, model a J0.y_2 map, extra an m5.e_2 and host a J3.F_2.
 */
private class SettingsMenuContentKinds(val kind: Int, val expanded: Any?, val model: Any?, val extra: Any?, val host: Any?) {
    /**
     * This constructor always selects kind 1, with three Y_2 states.
     */
    constructor(model: SettingsViewModel, expanded: Y_2<Boolean>, extra: Y_2<Boolean>, host: Y_2<Boolean>) : this(
        1,
        expanded,
        model,
        extra,
        host
    )

    /**
     * Reuses the HostMenuAction 0 stored in the slot table. It builds and stores a new one with n0
     * only when a check on expandedState or navHost returns true or the slot still holds empty,
     * and then passes it to the list item.
     */
    @Suppress("UNCHECKED_CAST")
    fun aaProxyItem(impl: coroutine.state.H_2, expandedState: Y_2<Boolean>, navHost: J3.F_2, empty: Any?) {
                    impl.c0(-1633490746)
                    // This uses or rather than ||, so both checks run on every pass; with || the
                    // second check would be skipped whenever the first returned true.
                    val invalidHostAction = impl.f(expandedState) or impl.h(navHost)
                    var hostAction = impl.P()
                    if (invalidHostAction || hostAction === empty) {
                        hostAction = HostMenuAction(expandedState, navHost, 0)
                        impl.n0(hostAction)
                    }
                    val onHostAction = hostAction as () -> Unit
                    impl.p(false)
                    l0.n_2.b(ListItemLambdas.hostActionLabel, onHostAction, null, null, null, false, null, null, null, impl, 6)
    }

    @Suppress("UNCHECKED_CAST")
    fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            1 -> {
                val composer = p2 as v0.m_2
                val changed = (p3 as Number).toInt()
                // The body is skipped only when changed masked with 0x11 equals 16 and E() allows
                // it. For example, changed 48 gives 48 and 0x11 = 16, so V() is called, while
                // changed 17 gives 17 and the body runs.
                if ((changed and 0x11) == 16 && (composer as coroutine.state.H_2).E()) {
                    (composer as coroutine.state.H_2).V()
                } else {
                    // The state values are read here, so a change to any of them reruns this
                    // content.
                    val expandedValue = (expanded as Y_2<Boolean>).value
                    val extraValue = (extra as Y_2<Boolean>).value
                    val hostValue = (host as Y_2<Boolean>).value
                    val impl = composer as coroutine.state.H_2
                    // Each c0 group is closed by the p(false) after it, so the action and the
                    // event are each remembered in their own group, both under key 5004770.
                    impl.c0(5004770)
                    val viewModel = model as SettingsViewModel
                    // Only the view model is checked, so both remembered callbacks are rebuilt
                    // only when a different SettingsViewModel arrives; the three state values do
                    // not take part.
                    val invalidAction = impl.h(viewModel)
                    var action = impl.P()
                    val empty = v0.l_2.a
                    if (invalidAction || action === empty) {
                        action = D1.e_2(27, viewModel)
                        impl.n0(action)
                    }
                    val onAction = action as () -> Unit
                    impl.p(false)
                    impl.c0(5004770)
                    val invalidEvent = impl.h(viewModel)
                    var event = impl.P()
                    if (invalidEvent || event === empty) {
                        event = SettingsViewModelEvent(viewModel, 0)
                        impl.n0(event)
                    }
                    val onEvent = event as (Any?) -> Unit
                    impl.p(false)
                    // The plain Boolean values read above, not the states, go to DeveloperActions
                    // together with both remembered callbacks.
                    app.config.ui.DeveloperActions(expandedValue, extraValue, hostValue, onAction, onEvent, impl, 0)
                }
            }
            else -> {
                val composer = p2 as v0.m_2
                val changed = (p3 as Number).toInt()
                // The same masked test as kind 1 decides whether this row is skipped.
                if ((changed and 0x11) == 16 && (composer as coroutine.state.H_2).E()) {
                    (composer as coroutine.state.H_2).V()
                } else {
                    // For these kinds, expanded holds the entry and model holds the map it is
                    // looked up in. extra holds the service and host holds the navigation
                    // controller used by the click action.
                    val reportEntry = expanded as O4.f_2
                    // If the map has no entry for reportEntry, this cast throws.
                    val clockReport = (model as J0.y_2<Any?, Any?>).get(reportEntry) as O4.d_2
                    val impl = composer as coroutine.state.H_2
                    impl.c0(-1746271574)
                    val appSettingsService = extra as m5.e_2
                    val navHost = host as J3.F_2
                    // Keying on the ordinal rebuilds the click action when a different entry is
                    // shown.
                    val invalid = impl.h(appSettingsService) or impl.h(navHost) or impl.d(reportEntry.ordinal)
                    var action = impl.P()
                    if (invalid || action === v0.l_2.a) {
                        action = F0.b_2(appSettingsService, navHost, reportEntry, 7)
                        impl.n0(action)
                    }
                    val onClick = action as () -> Unit
                    impl.p(false)
                    // The entry, the report found for it and the remembered click action are all
                    // passed to k4.r_2.f together.
                    k4.r_2.f(reportEntry, clockReport, onClick, impl, 0)
                }
            }
        }
    }
}
