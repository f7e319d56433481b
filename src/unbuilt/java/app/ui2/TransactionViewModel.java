/*
 * A view model for one transaction id. It creates a loading flag that starts false and derives
 * several observable streams from the shared repository's flowFor(transactionId). Two streams
 * combine a source with the loading flag through FeatureFlows.stateOf and a state mapper, two map
 * the source with TransactionMappers, and transactionDetails holds the unmapped stream.
 * Construction throws IllegalStateException whenever AppScopes.transactionRepository is null, so
 * the repository must be initialized first.
 */
package app.ui2;

import app.repository.TransactionRepository;

import app.provider.AppScopes;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.i0;

import app.feature.FeatureFlows;

public final class TransactionViewModel extends i0 {

    public final androidx.lifecycle.J_2 loadingState;
    public final androidx.lifecycle.J_2 loadingFlow;
    public final androidx.lifecycle.I_2 requestsFlow;
    public final androidx.lifecycle.I_2 responsesFlow;
    public final androidx.lifecycle.I_2 transactionFlowAlt;
    public final androidx.lifecycle.I_2 transactionsFlow;
    public final androidx.lifecycle.I_2 transactionDetails;

    public TransactionViewModel(long transactionId) {
        super();
        // loadingFlow aliases loadingState, so both stateOf streams share this single flag object.
        loadingState = new androidx.lifecycle.J_2(false);
        loadingFlow = loadingState;
        TransactionRepository repository = AppScopes.transactionRepository;
        if (repository == null) {
            throw new IllegalStateException("You can't access the transaction repository if you don't initialize it!");
        } else {
            transactionsFlow = FeatureFlows.stateOf(
                    repository.flowFor(transactionId), loadingFlow, TransactionStateMappers.toTransactions);
            // The static repository field is read again before each use, and each read is
            // null-checked. flowFor is called four times, once per stream that needs a source.
            repository = AppScopes.transactionRepository;
            if (repository == null) {
                throw new IllegalStateException("You can't access the transaction repository if you don't initialize it!");
            } else {
                requestsFlow = b0_2.l(
                        repository.flowFor(transactionId), TransactionMappers.toRequests);
                repository = AppScopes.transactionRepository;
                if (repository == null) {
                    throw new IllegalStateException("You can't access the transaction repository if you don't initialize it!");
                } else {
                    responsesFlow = b0_2.l(
                            repository.flowFor(transactionId), TransactionMappers.toResponses);
                    repository = AppScopes.transactionRepository;
                    if (repository == null) {
                        throw new IllegalStateException("You can't access the transaction repository if you don't initialize it!");
                    } else {
                        transactionDetails = repository.flowFor(transactionId);
                        // Built from responsesFlow rather than a fresh repository stream, so it
                        // sees values only after the toResponses mapping.
                        transactionFlowAlt = FeatureFlows.stateOf(
                                responsesFlow, loadingFlow, TransactionStateMappers.toResponses);
                    }
                }
            }
        }

    }
}
