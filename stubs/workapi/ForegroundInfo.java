// Stands in for WorkManager's ForegroundInfo.
package workapi;

public class ForegroundInfo {
}
