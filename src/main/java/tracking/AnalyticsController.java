package tracking;

/**
 * The name the DI modules give attribution.AnalyticsController.
 */
public interface AnalyticsController extends attribution.AnalyticsController {
}
