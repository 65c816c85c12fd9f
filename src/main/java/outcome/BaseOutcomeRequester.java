/*
 * Shared base that stores the ApiClient each outcome requester sends through.
 */
package outcome;

import network.ApiClient;

public abstract class BaseOutcomeRequester implements OutcomeRequester {

	public final ApiClient client;

	public BaseOutcomeRequester(ApiClient client) {
		this.client = client;
	}
}
