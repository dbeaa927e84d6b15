/*
 * Extends the Spring-WS WSS4J interceptor in two ways. The validation callback handler is wrapped
 * so that a refused UsernameTokenPrincipalCallback becomes a Wss4jSecurityValidationException.
 * checkResults adds the timestamp action to the validation actions whenever the processed results
 * contain a timestamp that is not configured, so the parent check accepts it.
 */
package com.ralnoro.svcs.commons.webservice.impl.security.wss4j;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import javax.security.auth.callback.CallbackHandler;

import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSSecurityEngineResult;
import org.springframework.ws.soap.security.wss4j.Wss4jSecurityValidationException;
import org.springframework.ws.soap.security.wss4j.callback.UsernameTokenPrincipalCallback;

public class Wss4jSecurityInterceptor extends org.springframework.ws.soap.security.wss4j.Wss4jSecurityInterceptor
{
	/**
	 * A username token's principal that the handler refuses (an IOException) refuses the request
	 * with a fault; Spring-WS would only log the refusal and let the request go on.
	 */
	@Override
	public void setValidationCallbackHandler(final CallbackHandler handler)
	{
		// The wrapper is registered in place of the given handler, and every callback batch passes
		// through it.
		super.setValidationCallbackHandler(callbacks -> {
			try {
				handler.handle(callbacks);
			} catch (IOException e) {
				// Only the first callback in the batch is inspected. The message comes from the
				// wrapped cause if there is one, otherwise from the IOException.
				if (callbacks[0] instanceof UsernameTokenPrincipalCallback) {
					throw new Wss4jSecurityValidationException(e.getCause() != null ? e.getCause().getMessage() : e.getMessage(), e);
				}
				// Every other IOException is rethrown unchanged, so the parent's handling applies
				// to it.
				throw e;
			}
		});
	}

	@Override
	protected void checkResults(List<WSSecurityEngineResult> results,
								List<Integer> validationActions) throws Wss4jSecurityValidationException
	{
		//add the timestamp validation action if a timestamp was processed
		//but timestamp validation is not configured
		boolean addTimestampValidationAction = false;
		// Looks for the first result whose action is a timestamp.
		for (int i=0; i<results.size(); i++) {
			WSSecurityEngineResult secResult = results.get(i);

			Integer resultActionInt = (Integer)secResult.get(WSSecurityEngineResult.TAG_ACTION);
			int resultAction = resultActionInt.intValue();
			if (resultAction == WSConstants.TS) {

				boolean isTimestampValidationConfigured = false;
				for (int j=0; j<validationActions.size(); j++) {
					Integer validationActionInt = validationActions.get(j);
					int validationAction = validationActionInt.intValue();
					if (validationAction == WSConstants.TS) {
						isTimestampValidationConfigured = true;
						break;
					}
				}
				if (!isTimestampValidationConfigured) {
					addTimestampValidationAction = true;
				}
				// The first timestamp result settles the question, and later results are not
				// scanned.
				break;
			}
		}

		// A copy is passed on so the caller's list is not changed. Example: configured [UT] with a
		// timestamp in the results gives [UT, TS].
		Vector<Integer> newValidationActionsVector = new Vector<Integer>(validationActions);
		if (addTimestampValidationAction) {
			newValidationActionsVector.add(new Integer(WSConstants.TS));
		}

		super.checkResults(results, newValidationActionsVector);
	}
}
