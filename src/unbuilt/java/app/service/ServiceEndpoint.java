/*
 * An endpoint type that adds nothing beyond N_2.
 */
package app.service;

import Y6.N_2;

public interface ServiceEndpoint extends N_2 {
}
