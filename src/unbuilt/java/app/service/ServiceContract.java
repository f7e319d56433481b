/*
 * Joins ServiceComponent and Y6.d_2 into one type with no extra members.
 */
package app.service;

public interface ServiceContract extends Y6.d_2, ServiceComponent {
}
