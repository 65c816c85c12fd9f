/*
 * Sends an outcome JSON body to the "outcomes/measure_sources" path, wrapping the cast client and
 * the response handler in an i1_2 for f1_2.c.
 */
package outcome;

import checks.NullChecks;

import com.onesignal.f1_2;
import com.onesignal.i1_2;

import network.ApiClient;
import network.ApiResponseHandler;

import java.util.Objects;

import org.json.JSONObject;

public final class OutcomeMeasureSourcesRequester extends BaseOutcomeRequester {
	public OutcomeMeasureSourcesRequester(ApiClient client) {
		super(client);

		// This client check runs only after super has already stored the client in the base field.
		NullChecks.checkArgumentNotNull(client, "client");
	}

	@Override
	public void send(JSONObject jsonBody, ApiResponseHandler responseHandler) {
		NullChecks.checkArgumentNotNull(responseHandler, "responseHandler");

		com.onesignal.j1_2 restClient = (com.onesignal.j1_2) this.client;
		Objects.requireNonNull(restClient);
		f1_2.c("outcomes/measure_sources", jsonBody, new i1_2(restClient, responseHandler));
	}
}
