package app.measurement.ipc;

/**
 * Result of MeasurementService.fetchAppConfig.
 */
public final class AppConfig {
}
