/*
 * Calls DisplayInjectionScreen.Panel again with the three flags and two callbacks captured at
 * construction, as a J6.n_2 taking a composer and a changed value. The incoming changed argument
 * is unboxed and then ignored. The stored $$changed is used instead, with bit 0 forced on, and
 * passed through v0.s_2.D. For example, a stored 4 is sent as D(5). The second argument must be an
 * Integer or the cast fails.
 */
package app.display;

import screens.DisplayInjectionScreen;

public final class PanelComposable implements J6.n_2 {
    public final boolean $autoPilotRunning;
    public final boolean $advancedMode;
    public final boolean $updating;
    public final J6.a_2 $onViewLogs;
    public final J6.k $onSelectAutoPilotVersion;
    /**
     * Captured once and reused on every invoke, in place of the value passed in.
     */
    public final int $$changed;

    public PanelComposable(boolean autoPilotRunning, boolean advancedMode, boolean updating, J6.a_2 onViewLogs, J6.k onSelectAutoPilotVersion, int changed) {
        this.$autoPilotRunning = autoPilotRunning;
        this.$advancedMode = advancedMode;
        this.$updating = updating;
        this.$onViewLogs = onViewLogs;
        this.$onSelectAutoPilotVersion = onSelectAutoPilotVersion;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.m_2 composer = (v0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        DisplayInjectionScreen.Panel(this.$autoPilotRunning, this.$advancedMode, this.$updating, this.$onViewLogs, this.$onSelectAutoPilotVersion, composer, v0.s_2.D(this.$$changed | 1));
        return w6.z_2.a;
    }
}
