/*
 * Contract for sending an outcome JSON body together with a handler for the response.
 */
package outcome;

import network.ApiResponseHandler;

import org.json.JSONObject;

public interface OutcomeRequester {
	void send(JSONObject jsonBody, ApiResponseHandler responseHandler);
}
