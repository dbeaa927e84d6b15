/*
 * Builds the TaskDataMap of credentials that DefinitionDAO passes to a new workflow instance. When
 * the password recovery utility can recover the current user's name and password from the security
 * context, the password is encoded once and stored under the password key and its numbered copies.
 * Otherwise the auth server of the injected user context generates one-time passwords for the
 * current login, a new one for each entry. WorkflowPasswordCount sets how many password entries
 * are written, and failures on either path are logged and rethrown as RuntimeException.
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
import java.util.Arrays;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Builds the workflow credential data: the recovered password when available,
 * otherwise one-time passwords
 */

public class CredentialDAO {

    /**
     * Key under which both branches store the user name.
     */
    public static final String WORKFLOW_USERNAME_KEY = "/BDN REST Username";

    /**
     * Base key for the passwords; numbered copies are built from it.
     */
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

    public CredentialDAO() {
        super();
    }

    public TaskDataMap createCredentialMap() {

        TaskDataMap taskDataMap = new TaskDataMap();

        // Sets the number of password entries: the base key plus one numbered key for each i from
        // 2 to count, so a count of 1 or less writes only the base key. A null count fails on
        // unboxing when the loop is reached.
        Integer count = _workflowPasswordCount.getCount();

        PasswordCredential cred = _passwordRecoveryService.recoverUserNameAndPassword(SecurityContextHolder.getContext());
        if (cred != null) {
            try {
                // Encoded once; the same encoded text goes into the base entry and every numbered
                // entry.
                char[] encodedPassword = SasPasswordString.encodeChars("sas002", cred.getPasswordAsChars());
                taskDataMap.put(WORKFLOW_USERNAME_KEY, cred.getUserName());
                taskDataMap.put(WORKFLOW_PASSWORD_KEY, (encodedPassword != null) ? new String(encodedPassword) : null);

                //Add numbered password entries up to the configured count
                for(int i=2; i<=count; i++) {
                    String[] passwordTokens = new String[]{WORKFLOW_PASSWORD_KEY, Integer.toString(i)};
                    // Keys are made by Strings.concatenate from the base key and i, with " " as
                    // the separator argument.
                    taskDataMap.put(Strings.concatenate(passwordTokens, null, " ", null), (encodedPassword != null) ? new String(encodedPassword) : null);
                }

                //Clear Password
                if (encodedPassword != null) {
                    // Wipes the encoded char array once the map holds its String copies; those
                    // copies are not affected.
                    Arrays.fill(encodedPassword, '\0');
                    encodedPassword = null;
                }

            } catch (SasPasswordEncodingException e) {
                _log.error("unable to start workflow - password encoding failed", e);
                throw new RuntimeException("unable to start workflow - password encoding failed", e);
            }
        } else {
            try {
                String userId = LoginHelper.getCurrentLogin();
                ServerInterface auth = trustedUser.getAuthServer();
                // The user name comes from this first call. Each generatePassword call gives a
                // separate one-time password, so a count of 3 makes three calls and three
                // different credentials.
                UserIdentityInterface ssoUser = auth.generatePassword(userId);

                taskDataMap.put(WORKFLOW_USERNAME_KEY, ssoUser.getPrincipal());
                taskDataMap.put(WORKFLOW_PASSWORD_KEY, ssoUser.getCredential());

                //Add numbered one-time password entries up to the configured count
                for(int i=2; i<=count; i++) {
                    ssoUser = auth.generatePassword(userId);
                    String[] passwordTokens = new String[]{WORKFLOW_PASSWORD_KEY, Integer.toString(i)};
                    taskDataMap.put(Strings.concatenate(passwordTokens, null, " ", null), ssoUser.getCredential());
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
