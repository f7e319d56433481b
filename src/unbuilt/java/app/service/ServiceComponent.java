/*
 * Supplies a service's session info provider, request headers, endpoint and token store through
 * getters.
 */
package app.service;

import app.connection.B_2;

public interface ServiceComponent extends Y6.k, Y6.x_2 {

    x7.b_2 getSessionInfoProvider();
    B_2 getRequestHeaders();
    ServiceEndpoint getEndpoint();
    t7.e_2 getTokenStore();
}
