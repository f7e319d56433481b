/*
 * Calls DisplayInjectionScreen.SettingsRow again with the title, subtitle, two action strings and
 * two J6.k callbacks captured at construction, in the same order. The incoming changed value is
 * unboxed and dropped. The stored $$changed, with bit 0 forced on, goes through v0.s_2.D instead,
 * so a stored 0 is sent as D(1). The second argument must be an Integer.
 */
package app.display;

import screens.DisplayInjectionScreen;

public final class SettingsRowComposable implements J6.n_2 {
    public final String $title;
    public final String $subtitle;
    public final J6.k $onActionClick;
    public final String $action;
    public final String $spink;
    public final J6.k $onActionChange;
    public final int $$changed;

    public SettingsRowComposable(String title, String subtitle, J6.k onActionClick, String action, String spink, J6.k onActionChange, int changed) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onActionClick = onActionClick;
        this.$action = action;
        this.$spink = spink;
        this.$onActionChange = onActionChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        v0.m_2 composer = (v0.m_2) composerArg;
        ((Integer) changedArg).intValue();
        DisplayInjectionScreen.SettingsRow(this.$title, this.$subtitle, this.$onActionClick, this.$action, this.$spink, this.$onActionChange, composer, v0.s_2.D(this.$$changed | 1));
        return w6.z_2.a;
    }
}
