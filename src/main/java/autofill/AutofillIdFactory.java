/*
 * Creates autofill ids for virtual children of one view. Each id is parented on that view's own
 * autofill id and created by the content-capture session given at construction.
 */
package autofill;

import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class AutofillIdFactory {

    public final ContentCaptureSession session;
    public final View view;

    public AutofillIdFactory(ContentCaptureSession session, View view) {
        this.session = session;
        this.view = view;
    }

    public final AutofillId createAutofillId(long virtualId) {
        return session.newAutofillId(view.getAutofillId(), virtualId);
    }
}
