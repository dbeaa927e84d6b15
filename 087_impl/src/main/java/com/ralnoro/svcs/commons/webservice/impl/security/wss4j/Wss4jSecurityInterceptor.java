package com.ralnoro.svcs.commons.webservice.impl.security.wss4j;

import java.util.List;
import java.util.Vector;

import org.apache.ws.security.WSConstants;
import org.apache.ws.security.WSSecurityEngineResult;
import org.springframework.ws.soap.security.wss4j.Wss4jSecurityValidationException;

public class Wss4jSecurityInterceptor extends org.springframework.ws.soap.security.wss4j.Wss4jSecurityInterceptor
{
	@Override
	protected void checkResults(List<WSSecurityEngineResult> results,
								List<Integer> validationActions) throws Wss4jSecurityValidationException
	{
		//add the timestamp validation action if a timestamp was processed
		//but timestamp validation is not configured
		boolean addTimestampValidationAction = false;
		for (int i=0; i<results.size(); i++) {
			WSSecurityEngineResult secResult = (WSSecurityEngineResult)results.get(i);

			Integer resultActionInt = (Integer)secResult.get(WSSecurityEngineResult.TAG_ACTION);
			int resultAction = resultActionInt.intValue();
			if (resultAction == WSConstants.TS) {

				boolean isTimestampValidationConfigured = false;
				for (int j=0; j<validationActions.size(); j++) {
					Integer validationActionInt = (Integer)validationActions.get(j);
					int validationAction = validationActionInt.intValue();
					if (validationAction == WSConstants.TS) {
						isTimestampValidationConfigured = true;
						break;
					}
				}
				if (!isTimestampValidationConfigured) {
					addTimestampValidationAction = true;
				}
				break;
			}
		}

		Vector<Integer> newValidationActionsVector = new Vector<Integer>(validationActions);
		if (addTimestampValidationAction) {
			newValidationActionsVector.add(new Integer(WSConstants.TS));
		}

		super.checkResults(results, newValidationActionsVector);
	}
}
