/*
 * Builds the TaskDataMap of credentials that a new workflow instance receives, under the username
 * and password keys below plus numbered extra password keys. If a password can be recovered from
 * the current security context, it is encoded once and the same value is stored under every
 * password key. Otherwise the auth server of the metadataUser context generates a one-time
 * password for the current login, with a separate one for each key. Encoding and generation
 * failures are logged and rethrown as RuntimeException, which DefinitionDAO.startWorkflow lets
 * propagate, so the workflow is not started.
 */
package com.ralnoro.svcs.dm.workflow.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.PasswordCredential;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.svcs.authentication.helper.LoginHelper;
import com.ralnoro.svcs.authentication.helper.PasswordRecoveryUtil;
import com.ralnoro.svcs.dm.workflow.server.util.WorkflowPasswordCount;
import com.ralnoro.util.SasPasswordEncodingException;
import com.ralnoro.util.SasPasswordString;
import com.ralnoro.util.Strings;
import com.ralnoro.workflow.framework.client.TaskDataMap;

import java.rmi.RemoteException;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.core.context.SecurityContextHolder;

public class CredentialDAO
{
	public static final String WORKFLOW_USERNAME_KEY = "/BDN REST Username";
	public static final String WORKFLOW_PASSWORD_KEY = "/BDN REST Password";
	
	@Log
	private Logger _log;
	@Autowired
	private PasswordRecoveryUtil _passwordRecoveryService;
	@Autowired
	@Qualifier("metadataUser")
	private UserContextInterface trustedUser;
	@Autowired
	private WorkflowPasswordCount _workflowPasswordCount;
	
	/**
	 * Builds a credential map using one time password and the
	 * encoded username and password.
	 * @return TaskDataMap
	 * a job taskDataMap with the generated authentication credentials
	 */
	public TaskDataMap createCredentialMap()
	{
		TaskDataMap taskDataMap = new TaskDataMap();
		// Extra keys are added for i from 2 through count, so a count of 1 or less gives only the
		// base username and password entries; with count 3 there are password keys for the base, 2
		// and 3.
		Integer count = _workflowPasswordCount.getCount();
		PasswordCredential cred = _passwordRecoveryService.recoverUserNameAndPassword(SecurityContextHolder.getContext());
    	if(cred != null)
    	{
    		try {
    			String encodedPassword = SasPasswordString.encode("sas002", cred.getPassword());
    			taskDataMap.put(WORKFLOW_USERNAME_KEY, cred.getUserName());
    			taskDataMap.put(WORKFLOW_PASSWORD_KEY, encodedPassword);
    			// Each numbered key is built from WORKFLOW_PASSWORD_KEY and i, and all of them
    			// receive the same encoded value.
    			for(int i = 2; i <= count; i++)
    				taskDataMap.put(Strings.concatenate(new String[]{WORKFLOW_PASSWORD_KEY, Integer.toString(i)}, null, " ", null), encodedPassword);
    		} catch (SasPasswordEncodingException e) {
    			_log.error("unable to start workflow - password encoding failed", e);
    			throw new RuntimeException("unable to start workflow - password encoding failed", e);
    		}
    	}
    	else
    	{
    		try {
    			// The one-time password is generated for the current login's user ID, and the
    			// principal the server returns is stored as the username.
    			String userId = LoginHelper.getCurrentLogin();
    			ServerInterface auth = trustedUser.getAuthServer();
    			UserIdentityInterface ssoUser = auth.generatePassword(userId);
    			taskDataMap.put(WORKFLOW_USERNAME_KEY, ssoUser.getPrincipal());
    			taskDataMap.put(WORKFLOW_PASSWORD_KEY, ssoUser.getCredential());
    			for(int i = 2; i <= count; i++)
    			{
    				// Unlike the recovered-password branch, each numbered key triggers its own
    				// generatePassword call, so count 3 makes three calls in total.
    				ssoUser = auth.generatePassword(userId);
    				taskDataMap.put(Strings.concatenate(new String[]{WORKFLOW_PASSWORD_KEY, Integer.toString(i)}, null, " ", null), ssoUser.getCredential());
    			}
    		} catch (ServiceException e) {
    			_log.error("unable to start workflow - one-time password generation failed", e);
    			throw new RuntimeException("unable to start workflow - one-time password generation failed", e);
    		} catch (RemoteException e) {
    			_log.error("unable to start workflow - one-time password generation failed", e);
    			throw new RuntimeException("unable to start workflow - one-time password generation failed", e);
    		}
    	}
    	
    	return taskDataMap;
	}
}
