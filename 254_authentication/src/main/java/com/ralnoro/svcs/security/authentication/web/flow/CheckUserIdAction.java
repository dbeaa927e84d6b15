package com.ralnoro.svcs.security.authentication.web.flow;

import java.util.Collections;
import java.util.List;

import org.apereo.cas.authentication.credential.UsernamePasswordCredential;
import org.apereo.cas.web.support.WebUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.webflow.action.AbstractAction;
import org.springframework.webflow.execution.Event;
import org.springframework.webflow.execution.RequestContext;

/**
 * Checks the user id of a submitted login form: when system logins are disabled, the user ids to deny
 * (the system accounts) may not sign in here ("error", which shows the form again); else "success".
 */
public class CheckUserIdAction extends AbstractAction {

    private static final Logger LOGGER = LoggerFactory.getLogger(CheckUserIdAction.class);

    private boolean disableSystemLogins;

    private List<String> userIdsToDeny = Collections.emptyList();

    public void setDisableSystemLogins(final boolean disableSystemLogins) {
        this.disableSystemLogins = disableSystemLogins;
    }

    public void setUserIdsToDeny(final List<String> userIdsToDeny) {
        this.userIdsToDeny = userIdsToDeny;
    }

    @Override
    protected Event doExecute(final RequestContext context) {
        if (disableSystemLogins) {
            final UsernamePasswordCredential credential = WebUtils.getCredential(context, UsernamePasswordCredential.class);
            if (credential != null && userIdsToDeny.stream().anyMatch(id -> id.equalsIgnoreCase(credential.getUsername()))) {
                LOGGER.warn("System login of [{}] denied", credential.getUsername());
                return error();
            }
        }
        return success();
    }
}
