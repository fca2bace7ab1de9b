/*
 * Declares one shared Long constant as a field of an interface.
 */
package app.config;

public interface AppConstants {
    Long configValue = 384351L;
}
