/*
 * Turns an integer action id into one navigation step on a NavHostController. Id 0 pops the back
 * stack, ids 1 to 10 navigate to a named route through MediaTapDispatcher with a Bundle of
 * arguments, and any other id starts an external settings activity. The host and id are fixed at
 * construction, so one instance repeats the same action on every invoke call. Every branch returns
 * UnitResult.INSTANCE.
 */
package app.screens;

import androidx.navigation.NavHostController;
import app.work.impl.MediaTapDispatcher;

import app.functions.ProxyStateListener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import app.lang.UnitResult;

public final class DiagnosticAction implements ProxyStateListener {
    /**
     * Chooses the branch in invoke. Values outside 0 to 10, including negative ones, fall to the
     * default branch.
     */
    public final int actionId;
    public final NavHostController host;

    /**
     * The host comes first and the id second, which is the reverse of the field order.
     */
    public DiagnosticAction(NavHostController host, int actionId) {
        this.actionId = actionId;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0:
                // The boolean from popBackStack is ignored. If the stack is already at its root,
                // the call simply has no effect on the returned value.
                host.popBackStack();
                return UnitResult.INSTANCE;
            case 1:
                Bundle b1 = new Bundle();
                MediaTapDispatcher.navigate(host, "version", b1);
                return UnitResult.INSTANCE;
            case 2:
                Bundle b2 = new Bundle();
                MediaTapDispatcher.navigate(host, "sdr", b2);
                return UnitResult.INSTANCE;
            case 3:
                Bundle b3 = new Bundle();
                MediaTapDispatcher.navigate(host, "sdruiprofiles", b3);
                return UnitResult.INSTANCE;
            case 4:
                Bundle b4 = new Bundle();
                MediaTapDispatcher.navigate(host, "displayinjection", b4);
                return UnitResult.INSTANCE;
            case 5:
                Bundle b5 = new Bundle();
                MediaTapDispatcher.navigate(host, "bluetoothdevices", b5);
                return UnitResult.INSTANCE;
            case 6:
                Bundle b6 = new Bundle();
                // Id 6 navigates to the same "version" route as id 1. Id 7 navigates to the same
                // "bluetoothdevices" route as id 5, each with an empty bundle.
                MediaTapDispatcher.navigate(host, "version", b6);
                return UnitResult.INSTANCE;
            case 7:
                Bundle b7 = new Bundle();
                MediaTapDispatcher.navigate(host, "bluetoothdevices", b7);
                return UnitResult.INSTANCE;
            case 8:
                // Device picker in config-entry mode for the head unit MAC
                Bundle b8 = new Bundle();
                b8.putString("MODE", "CONFIG_ENTRY");
                // CONFIG_KEY names the entry the picked MAC is tied to. TITLE and DESCRIPTION
                // travel in the same bundle as plain strings.
                b8.putString("CONFIG_KEY", "bt_wireless_proxy_hu_mac");
                b8.putString("TITLE", "Select HU Bluetooth device");
                b8.putString("DESCRIPTION", "Select the head unit Bluetooth device. The selected MAC will be sent directly with /config-entry for bt_wireless_proxy_hu_mac.");
                MediaTapDispatcher.navigate(host, "bluetoothdevices", b8);
                return UnitResult.INSTANCE;
            case 9:
                Bundle b9 = new Bundle();
                // The route string is passed exactly as written and must match the registered
                // destination name.
                MediaTapDispatcher.navigate(host, "pairedbluetoohdevices", b9);
                return UnitResult.INSTANCE;
            case 10:
                Bundle b10 = new Bundle();
                MediaTapDispatcher.navigate(host, "pluginselector", b10);
                return UnitResult.INSTANCE;
            default:
                // startActivity throws ActivityNotFoundException when nothing handles this action,
                // and that case is caught and ignored here.
                Intent intent = new Intent("com.google.android.projection.gearhead.SETTINGS");
                try {
                    host.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No app handles the settings action on this device.
                }
                return UnitResult.INSTANCE;
        }
    }
}
