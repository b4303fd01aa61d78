/*
 * Reports throwables with a tag; one form also takes a progress value.
 */
package ads.client.binder;

public interface ExceptionReporter {

	void logWithProgress(Throwable throwable, String tag, float progress);

	void logError(String tag, Exception e);
}
