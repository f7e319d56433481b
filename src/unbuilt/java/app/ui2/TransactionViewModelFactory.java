/*
 * Builds a view model for a stored transaction id and picks the type from flowType. With 0 it
 * creates only TransactionViewModel; with any other value only DetailViewModel. A requested class
 * that doesn't match throws IllegalArgumentException with a "Cannot create" message. The
 * no-argument constructor uses id 0 and flowType 0.
 */
package app.ui2;

import androidx.lifecycle.i0;
import androidx.lifecycle.l0_2;

import app.detail.DetailViewModel;

public final class TransactionViewModelFactory extends l0_2 {

    public final long transactionId;
    // Selects which view model this factory creates.
    public int flowType;

    public TransactionViewModelFactory(long transactionId, int flowType) {
        super();
        this.flowType = flowType;
        this.transactionId = transactionId;
    }

    public TransactionViewModelFactory() {
        this(0L, 0);
    }

    @Override
    public final i0 a(Class modelClass) {
        switch (flowType) {
            case 0:
                // equals demands the exact class, so a request for a subclass or superclass is
                // rejected.
                if (modelClass.equals(TransactionViewModel.class)) {
                    return new TransactionViewModel(transactionId);
                } else {
                    String message = Y6.c_2.h(modelClass, "Cannot create ");
                    throw new IllegalArgumentException(message.toString());
                }
            default:
                if (modelClass.equals(DetailViewModel.class)) {
                    return new DetailViewModel(transactionId);
                } else {
                    String message = Y6.c_2.h(modelClass, "Cannot create ");
                    throw new IllegalArgumentException(message.toString());
                }
        }
    }
}
