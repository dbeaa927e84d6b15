/*
 * Assembles a workflow's start parameters: a username and a configurable number of password
 * entries. It first tries to recover the current user's name and password from the Spring security
 * context. If nothing is recovered, it asks the authentication server, reached through the
 * metadataUser context, to generate passwords for the current login instead. Either way the same
 * set of keys is produced, and generation failures surface as unchecked exceptions.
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
import com.ralnoro.util.Strings;
import com.ralnoro.workflow.framework.client.TaskDataMap;

import java.rmi.RemoteException;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Used to create credentials for workflow use, falling back to one-time passwords
 *
 */
public class CredentialDAO 
{
    /**
     * These are the map keys the workflow reads; extra password slots are keyed by the password
     * key combined with the slot number.
     */
    public static final String WORKFLOW_USERNAME_KEY = "/BDN REST Username";
    public static final String WORKFLOW_PASSWORD_KEY = "/BDN REST Password";

    // SLF4J Log
    @Log private Logger _log;

    @Autowired
    private PasswordRecoveryUtil _passwordRecoveryService;
    
    @Autowired @Qualifier("metadataUser")
    private UserContextInterface trustedUser;
    
    /**
     * Supplies how many password slots to fill; a count of 1 or less fills only the base password
     * entry.
     */
    @Autowired
    private WorkflowPasswordCount _workflowPasswordCount;

    
    /** 
     * Retrieves the user's password from the security context, or generates one-time passwords
     * @return TaskDataMap containing fields for a workflow
     */
    public TaskDataMap createCredentialMap() 
    {
        TaskDataMap taskDataMap = new TaskDataMap();

        // get the number of passwords that the workflow could require
        Integer count = _workflowPasswordCount.getCount();
        
        PasswordCredential cred = _passwordRecoveryService.recoverUserNameAndPassword(SecurityContextHolder.getContext());

        if (cred != null) 
        {
            // insert the username
            taskDataMap.put(WORKFLOW_USERNAME_KEY, cred.getUserName());
            
            // insert password.  Parameter 1 = default, parameter 2 = 2
            taskDataMap.put(WORKFLOW_PASSWORD_KEY, cred.getPassword());
            // With a recovered credential every slot repeats the same password, so for a count of
            // 3 the base key, slot 2 and slot 3 all hold it.
            for (int i = 2; i <= count; i ++)
            {
                taskDataMap.put(Strings.concatenate(new String[] {WORKFLOW_PASSWORD_KEY, Integer.toString(i)}, null, " ", null), cred.getPassword());
            }
        } 
        else 
        {
            try 
            {
                String userId = LoginHelper.getCurrentLogin();
                ServerInterface auth = trustedUser.getAuthServer();
                UserIdentityInterface ssoUser = auth.generatePassword(userId);

                // insert the username
                taskDataMap.put(WORKFLOW_USERNAME_KEY, ssoUser.getPrincipal());
                
                // insert password.  Parameter 1 = default, parameter 2 = 2
                taskDataMap.put(WORKFLOW_PASSWORD_KEY,ssoUser.getCredential());
                // Each further slot triggers a fresh generatePassword call, so a count of 3 makes
                // three calls and stores three separately generated credentials.
                for (int i = 2; i <= count; i ++)
                {
                    ssoUser = auth.generatePassword(userId);
                    taskDataMap.put(Strings.concatenate(new String[] {WORKFLOW_PASSWORD_KEY, Integer.toString(i)}, null, " ", null), ssoUser.getCredential());
                }
            }
            catch(ServiceException e) 
            {
                // Both failure kinds are logged and rethrown as RuntimeException, so the caller
                // never receives a partly filled map.
                _log.error("unable to start workflow - one-time password generation failed", e);
                throw new RuntimeException("unable to start workflow - one-time password generation failed", e);
            } 
            catch (RemoteException e) 
            {
                _log.error("unable to start workflow - one-time password generation failed", e);
                throw new RuntimeException("unable to start workflow - one-time password generation failed", e);
            }    
        }

        return taskDataMap;
    }
}
