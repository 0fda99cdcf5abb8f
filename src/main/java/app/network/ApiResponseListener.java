/*
 * Receives one request's outcome from ApiCaller, as raw body text or error text.
 */
package app.network;

public interface ApiResponseListener {
	void onSuccess(String response);
	void onError(String error);
}
