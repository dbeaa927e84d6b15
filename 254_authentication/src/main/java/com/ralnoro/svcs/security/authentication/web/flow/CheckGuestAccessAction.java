package com.ralnoro.svcs.security.authentication.web.flow;

import org.apache.commons.lang3.StringUtils;
import org.apereo.cas.authentication.credential.UsernamePasswordCredential;
import org.apereo.cas.web.support.WebUtils;
import org.springframework.webflow.action.AbstractAction;
import org.springframework.webflow.execution.Event;
import org.springframework.webflow.execution.RequestContext;

/**
 * Decides a guest login: with a web anonymous user configured, the login goes on as that user ("ok",
 * with its credential in the flow); without one, guest access is "denied" and the login form shows.
 */
public class CheckGuestAccessAction extends AbstractAction {

    private String webanonUserId;

    private String webanonPassword;

    public void setWebanonUserId(final String webanonUserId) {
        this.webanonUserId = webanonUserId;
    }

    public void setWebanonPassword(final String webanonPassword) {
        this.webanonPassword = webanonPassword;
    }

    @Override
    protected Event doExecute(final RequestContext context) {
        if (StringUtils.isBlank(webanonUserId)) {
            return result("denied");
        }
        WebUtils.putCredential(context, new UsernamePasswordCredential(webanonUserId,
                webanonPassword == null ? "" : webanonPassword));
        return result("ok");
    }
}
