/*
 * Only b does work: settingIndex 0 writes TransactionActivity.r, and every other value, negatives
 * included, falls to the default branch. a and c ignore their arguments.
 */
package app.ui2;

import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity;
import com.chuckerteam.chucker.internal.ui.ws.WsTransactionActivity;

/**
 * Stores the reported page index on the activity chosen by settingIndex.
 */

public final class SettingsSetter implements f4.e_2 {
    public final int settingIndex;


    public SettingsSetter(int settingIndex) {
        this.settingIndex = settingIndex;
    }


    @Override
    public final void a(int value) {
    }

    @Override
    public final void b(int position) {
        switch (settingIndex) {
            case 0:
                TransactionActivity.r = position;
                return;
            // Any settingIndex other than 0 lands here, so an index outside the intended pair
            // still writes WsTransactionActivity.r.
            default:
                WsTransactionActivity.r = position;
                return;
        }
    }

    @Override
    public final void c(float offset, int value) {
    }
}
