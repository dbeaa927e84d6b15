package com.ralnoro.svcs.logon.webapp.actions;

import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.config.client.UrlGeneratorInterface;
import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.framework.webapp.helpers.StrutsHelper;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.authentication.client.AuthenticationException;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SubjectMatter;
import com.ralnoro.svcs.authentication.client.SubjectProviderInterface;
import com.ralnoro.svcs.authentication.sasauth.SubjectlessProvider;
import com.ralnoro.svcs.logon.webapp.forms.LogonForm;
import com.ralnoro.svcs.logon.webapp.i18n.RB;
import com.ralnoro.svcs.logon.webapp.ui.MessageGroup;
import com.ralnoro.svcs.logon.webapp.ui.MessageLevel;
import com.ralnoro.svcs.logon.webapp.ui.Messages;
import com.ralnoro.svcs.logon.webapp.ui.MessagesHelper;
import com.ralnoro.svcs.webapp.servlet.SecurityContextSessionBindingListener;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.net.URL;
import java.net.URLEncoder;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.security.auth.Subject;
import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.actions.MappingDispatchAction;

/**
 * Controller for the logon application. It prompts for credentials,
 * authenticates the user (either from the submitted logon form or from a
 * subject already authenticated by the container) and then sends the user on
 * to the target application or directive.
 *
 * @see org.apache.struts.actions.MappingDispatchAction
 */
public class LogonAction extends MappingDispatchAction {
    /**
     * Logger for this action's own diagnostics; timing records go to armLogger below.
     */
    private static Logger logger = Logger.getLogger(LogonAction.class);

    /**
     * Separate logger for START/STOP timing records. Each START below is matched by a STOP on
     * success or on AuthenticationException, but not on other exceptions.
     */
    private static Logger armLogger = Logger.getLogger("com.ralnoro.arm.log4j.logger");

    /**
     * The initial year for the copyright notice
     */
    public static final String COPYRIGHT_FROM_YEAR = "2002";

    /**
     * The ending year for the copyright notice.
     */
    public static final String COPYRIGHT_TO_YEAR = "2011";

    /**
     * The application key for obtaining the Logon target from the property
     * file.
     */
    public static final String APP_LOGON_TARGET = "Logon.Target";

    /**
     * The application key for obtaining the Logon title from the property file.
     */
    public static final String LOGON_TITLE = "Logon.Title";

    /**
     * Constant name for the copyright notice.
     */
    public static final String COPYRIGHT_NOTICE = "copyright_notice";

    /**
     * RB key for LogonAction prefix.
     */
    public static final String RB_KEY = "LogonAction.";

    /**
     * Key of the single entry in the map that createContextPassingKey stores in the user's session
     * context.
     */
    public static final String MAPKEY = "SASLogon";

    /**
     * Value stored under MAPKEY in that map.
     */
    public static final String MAPVAL = "Logon_Succeeded";

    /**
     * Attribute value set when the custom logon message policy is on; when it is off the attribute
     * is left unset rather than given another value.
     */
    private final static String POLICY_ENABLED = "1";

    /**
     * Must be injected before logon or doAuthenticatedLogon runs; it is used without a null check.
     */
    private AuthenticationServiceInterface auth = null;

    /**
     * Must be injected before use; it is read for per-application settings and for the global
     * failed-logon hint policy without a null check.
     */
    private ConfigurationServiceInterface config = null;

    /**
     * Defaults to SubjectlessProvider until setSubjectProvider replaces it; only
     * doAuthenticatedLogon uses it.
     */
    private SubjectProviderInterface subjProvider = new SubjectlessProvider();

    /** Required for generating Application URLs */
    private UrlGeneratorInterface urlGenerator;

    /**
     * Used only by createContextPassingKey, which runs only when redirecting to a generated
     * application URL.
     */
    private WebappServicesFacadeInterface pfs = null;

    /**
     * Sets the services facade used to obtain the session contexts of user
     * sessions.
     */
    public void setServicesDelegate(WebappServicesFacadeInterface services) {
        this.pfs = services;
    }

    /**
     * Sets the service implementing the
     * {@link com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface
     * AuthenticationServiceInterface}.
     */
    public void setAuthenticationService(
            AuthenticationServiceInterface authService) {
        this.auth = authService;
    }

    /**
     * Sets the configuration service that supplies application settings.
     */
    public void setConfigurationService(
            ConfigurationServiceInterface configService) {
        this.config = configService;
    }

    /**
     * Sets the service implementing the
     * {@link com.ralnoro.svcs.authentication.client.SubjectProviderInterface SubjectProviderInterface}.
     */
    public void setSubjectProvider(SubjectProviderInterface provider) {
        this.subjProvider = provider;
    }

    /**
     * Sets the generator used to build application URLs.
     */
    public void setUrlGenerator(UrlGeneratorInterface urlGen) {
        urlGenerator = urlGen;
    }

    /**
     * Checks the container's authentication type. If the request has been
     * authenticated by the container, the doAuthenticatedLogon method is used.
     * Otherwise, this forwards the call to the 'prompt' method, which presents
     * a login in HTML.
     *
     * @see org.apache.struts.actions.MappingDispatchAction
     */
    public ActionForward check(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {

        // Determine auth type
        String authType = request.getAuthType();

        // If the container has already authenticated the user, call doAuthenticatedLogon
        if (authType == null) {
            // A null auth type means the container has not authenticated the request, so the logon
            // form is shown.
            return prompt(mapping, form, request, response);
        } else {
            return doAuthenticatedLogon(mapping, form, request, response);
        }
    }

    /**
     * Prepares the logon page: reports any errors found by a previous logon
     * attempt or an invalid context warning, sets the page title and the
     * display policies as request attributes, and returns the "success"
     * forward (or "mobileSuccess" for mobile clients).
     *
     * @see org.apache.struts.actions.MappingDispatchAction
     */
    public ActionForward prompt(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws Exception {

        Locale locale = request.getLocale();
        Messages m = MessagesHelper.getMessages(request);

        // check to see if Struts found any problems. If so, display them.
        ActionErrors strutsErrors = (ActionErrors) request
                .getAttribute(org.apache.struts.Globals.ERROR_KEY);
        // Struts leaves validation errors under Globals.ERROR_KEY when it redisplays the input
        // page. A missing attribute and an empty list both produce no error group.
        if (null != strutsErrors) {
            if (!strutsErrors.isEmpty()) {
                m.getMessageGroup(MessageLevel.ERROR).setTitle(
                        RB.getString(RB_KEY + "invalid.credentials.title.txt", request.getLocale()));
                for (Iterator it = strutsErrors.get(); it.hasNext();) {
                    ActionMessage error = (ActionMessage) it.next();
                    // The message key is looked up in the resource bundle. Any replacement values
                    // held by the ActionMessage are not used.
                    m.getMessageGroup(MessageLevel.ERROR).add(RB.getString(error.getKey(), locale));
                }
            }

        }

        boolean isDebug = logger.isDebugEnabled();

        // Check to see if "_sas_warn" is set
        // meaning we must display invalid context warning
        String warn = request.getParameter("_sas_warn");
        // Only the parameter's presence matters; any value, even an empty one, triggers the
        // warning.
        if (warn != null) {
            if (isDebug) {
                logger.debug("User request redirected to Logon Manager due to invalid context.");
            }
            m.getMessageGroup(MessageLevel.WARNING).setTitle(
                    RB.getString(RB_KEY + "requires.authentication.warning.title.txt", locale));

            String loginErrorMessage = RB.getString(RB_KEY
                    + "requires.authentication.warning.txt", locale);
            m.getMessageGroup(MessageLevel.WARNING).add(loginErrorMessage);
        }

        // Set the page title
        LogonUtil.setPageTitle(request);

        // Set Display Custom Logon Message Option
        Properties settings = FrameworkHelper.getApplicationSettings(request);

        // The custom message attribute is set only when the setting is "true" in any letter case;
        // see isAllowed.
        String customMsg = settings.getProperty("Policy.DisplayCustomLogonMessage");
        if (isAllowed(customMsg)) {
            request.setAttribute("sas_svcs_logon_DisplayCustomLogonMsg", POLICY_ENABLED);
        }

        String enableAutocomplete = settings.getProperty("Policy.EnableAutocomplete");
        // This attribute is always set: "on" only for a "true" setting, and "off" when the setting
        // is missing or has any other value.
        request.setAttribute("sasAutoComplete", isAllowed(enableAutocomplete) ? "on" : "off");

        // These menus are disabled on every rendering of the logon page, mobile or not.
        request.setAttribute("sas_solutions_preferences_menu", "DISABLED");
        request.setAttribute("sas_solutions_return_to_menu", "DISABLED");
        request.setAttribute("sas_solutions_return_to_app_menu", "DISABLED");
        request.setAttribute("sas_solutions_logoff_menu", "DISABLED");

        if (FrameworkHelper.isMobile(request)) {
            return mapping.findForward("mobileSuccess");
        } else {
            return mapping.findForward("success");
        }
    }

    /**
     * This method is the target of the 'Log on' button on the prompt()
     * response. If the logon is successful, the security context is stored in
     * the Web session and the user is sent on to the target. Otherwise the
     * error is reported and the input page is shown again.
     */
    public ActionForward logon(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws Exception {

        // Fetched before the try block so that the catch block can add errors to it.
        Messages m = MessagesHelper.getMessages(request);
        SecurityContext sc = null;
        boolean isInfo = logger.isInfoEnabled();

        // get the User's credentials from the logon form, and call logon
        LogonForm logonForm = (LogonForm) form;
        String userid = logonForm.getUsername();
        String password = logonForm.getPassword();
        String domain = logonForm.getDomain();

        try {

            armLogger.info("START LogonAction_" + userid);
            // An empty domain is treated like a missing one and uses the two-argument logon.
            if (domain != null && !"".equals(domain)) {
                sc = this.auth.logon(userid, password, domain);
            } else {
                sc = this.auth.logon(userid, password);
            }
            armLogger.info("STOP LogonAction_" + userid + " successful");

            // Start a new Web session for the logged on user instead of keeping the pre-logon one;
            // the target application remembered in it goes on to the Director.
            HttpSession oldSession = request.getSession(false);
            if (oldSession != null) {
                Object targetApp = oldSession.getAttribute("sas_target_Application");
                oldSession.invalidate();
                request.getSession().setAttribute("sas_target_Application", targetApp);
            }

            // The listener is bound in the new session once the logon call returns, before the
            // null check on sc below.
            request.getSession().setAttribute("waf_security_context_listener",
                    new SecurityContextSessionBindingListener(sc, this.auth));

        } catch (AuthenticationException ae) {
            armLogger.info("STOP LogonAction_" + userid + " failed");
            // check to see if the metadata server is quiesced
            int code = ae.getCode();
            // This is the only failure that leaves the page: no error message is added and the
            // password is not cleared.
            if (code == 5) {
                if (isInfo) {
                    logger.info("Login unavailable for user '" + userid
                            + "' due to quiesced system.");
                }
                return StrutsHelper.forward(mapping, "quiesced");
            }
            // report the invalid credentials/exception error through the common
            // logon error reporting facility
            MessageGroup errorMessageGroup = m.getMessageGroup(MessageLevel.ERROR);
            // This default title stays only for code 12 and unmatched codes; every other branch
            // replaces it.
            errorMessageGroup
                    .setTitle(RB.getString("error.title.txt", request
                            .getLocale()));

            if (code == 1) {
                logger.error("Login attempt failed for user with credential '" + userid + "'.");
                errorMessageGroup.setTitle(RB.getString(LogonAction.RB_KEY
                        + "invalid.credentials.title.txt", request.getLocale()));
                errorMessageGroup.add(RB.getString(LogonAction.RB_KEY
                        + "invalid.credentials.msg.txt", request.getLocale()));
            } else if (code == 13) {
                logger.error("Login attempt failed due to password expired for "
                        + "user with credential '" + userid + "'.");
                errorMessageGroup.setTitle(RB.getString(LogonAction.RB_KEY
                        + "invalid.credentials.title.txt", request.getLocale()));

                // The hint policy is read from the global infrastructure settings, not from the
                // request's application settings.
                Properties globalSettings = config
                        .getSettings("SAS Application Infrastructure");
                String hints = (String) globalSettings.get("Policy.DisplayFailedLogonHints");

                // if hints are enabled, then display a message indicating that
                // the user's password has expired
                if (isAllowed(hints)) {
                    errorMessageGroup.setTitle(RB.getString(LogonAction.RB_KEY
                            + "password.expired.title.txt", request.getLocale()));
                    errorMessageGroup.add(RB.getString(LogonAction.RB_KEY
                            + "password.expired.msg.txt", request.getLocale()));
                } else {
                    // just display a generic "invalid credentials" message to
                    // avoid giving hints
                    errorMessageGroup.setTitle(RB.getString(LogonAction.RB_KEY
                            + "invalid.credentials.title.txt", request.getLocale()));
                    errorMessageGroup.add(RB.getString(LogonAction.RB_KEY
                            + "invalid.credentials.msg.txt", request.getLocale()));
                }

            } else if (code == 6
                    || code == 7) {
                logger.error("Login attempt failed for user with credential '" + userid
                        + "'. There is no matching identity in the system.");
                errorMessageGroup.setTitle(RB.getString(LogonAction.RB_KEY
                        + "invalid.identity.title.txt", request.getLocale()));
                errorMessageGroup.add(RB.getString(LogonAction.RB_KEY
                        + "invalid.identity.msg.txt", request.getLocale()));
            } else if (code == 8) {
                logger.error("User " + userid
                        + " is currently logged in elsewhere and concurrent logins are disabled.");
                errorMessageGroup.setTitle(RB.getString(LogonAction.RB_KEY
                        + "currently.logged.on.title.txt", request.getLocale()));
                errorMessageGroup.add(RB.getString(LogonAction.RB_KEY
                        + "currently.logged.on.msg.txt", request.getLocale()));
            } else if (code == 12) {
                if (isInfo) {
                    logger.info("Login unavailable for user '" + userid
                            + "' due to paused metadata server.");
                }
                // For code 12 the exception's own message is shown as is, not a localized string.
                errorMessageGroup.add(ae.getMessage());
            } else {
                logger.error("Login attempt failed for user '" + userid + "': " + ae.getMessage());
                errorMessageGroup.add(RB.getString(LogonAction.RB_KEY
                        + "authentication.problem.txt", request.getLocale()));
            }

            // The password is cleared before the input page is shown again; username and domain
            // keep the values entered.
            logonForm.setPassword(null);
            return new ActionForward(mapping.getInput());
        }

        // If logon returns null without throwing, no key or context is stored, but the redirect
        // below still runs.
        if (sc != null) {
            // set the session key and security context object in the current
            // Web session
            HttpSession session = request.getSession();
            // redirectToDirective reads this key to add saspfs_sessionid to a generated
            // application URL.
            session.setAttribute("sas.framework.SessionEntityKey", sc.getKey());
            session.setAttribute("waf_security", sc);
        }

        // redirect to the default target
        // leaving out the logon form parameters
        List invalidParameters = new ArrayList();
        // These logon form parameter names are kept out of the parameters carried on to the
        // target.
        invalidParameters.add("ux");
        invalidParameters.add("px");
        invalidParameters.add("dx");
        invalidParameters.add("Submit");
        // The Director path forwards this same request, so the exclusion list also reaches it as a
        // request attribute.
        request.setAttribute("sas_director_invalid_parms", invalidParameters);

        // The response has already been redirected or forwarded, so null stops Struts from
        // forwarding again.
        if (redirectToDirective(invalidParameters, request, response)) {
            return null;
        }

        // if no target found by this point, then the application settings did
        // not contain the appropriate settings
        String errMsg = "Unable to determine target application. At a minimum, "
                + "the application setting 'Logon.DefaultTarget' must be set.";
        logger.error(errMsg);

        // When no target resolves, this path throws; doAuthenticatedLogon uses the "appcontent"
        // forward instead.
        throw new Exception(errMsg);

    }

    /**
     * Logs on the subject already authenticated by the container, stores the
     * resulting security context in the Web session and sends the user on to
     * the target. Failures are reported through the "failure" forward.
     */
    public ActionForward doAuthenticatedLogon(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws Exception {

        SecurityContext sc = null;

        try {
            // get the Subject
            armLogger.info("START LogonAction_SubjectMatter");
            // The subject comes from the injected provider, which is SubjectlessProvider unless
            // replaced.
            Subject subject = this.subjProvider.getSubject();
            SubjectMatter subjectMatter = new SubjectMatter(subject);

            // this will return a SecurityContext
            sc = this.auth.logon(subjectMatter);

            // A null context writes the failed STOP record and stores nothing in the session, yet
            // the redirect below still runs.
            if (sc != null) {
                // set the security context in the session
                HttpSession session = request.getSession();
                session.setAttribute("sas.framework.SessionEntityKey", sc.getKey());
                // The new key is set as a request attribute; any incoming parameter of the same
                // name is hidden by the wrapper below.
                request.setAttribute("saspfs_sessionid",
                        sc.getKey());
                session.setAttribute("waf_security", sc);

                // Here the listener is bound after the context attributes, whereas logon binds it
                // first.
                session.setAttribute("waf_security_context_listener",
                        new SecurityContextSessionBindingListener(sc, this.auth));
                armLogger.info("STOP LogonAction_SubjectMatter successful");
            } else {
                armLogger.info("STOP LogonAction_SubjectMatter failed");
            }
        } catch (AuthenticationException ae) {
            boolean isInfo = logger.isInfoEnabled();
            // report the error on the failure page
            armLogger.info("STOP LogonAction_SubjectMatter failed");
            MessageGroup errorMessageGroup = MessagesHelper.getMessages(request).getMessageGroup(
                    MessageLevel.ERROR);

            errorMessageGroup
                    .setTitle(RB.getString("error.title.txt", request.getLocale()));

            int code = ae.getCode();
            // Unlike logon, a quiesced system is reported on the failure page and the quiesced
            // forward is not used.
            if (code == 5) {
                // the metadata server is quiesced - report this
                if (isInfo) {
                    logger.info("Login through Web domain unavailable for user '"
                            + request.getRemoteUser() + "' due to quiesced system.");
                }
                errorMessageGroup.setTitle(RB.getString("QuiescedAction.pageTitle.txt", request
                        .getLocale()));
                errorMessageGroup.add(RB.getString("QuiescedAction.tryagain.txt", request
                        .getLocale()));
            } else if (code == 1) {
                logger.error("Login attempt through Web domain failed for user with credential '"
                        + request.getRemoteUser() + "'.");
                errorMessageGroup
                        .setTitle(RB.getString(RB_KEY + "invalid.credentials.title.txt",
                                request.getLocale()));
                errorMessageGroup.add(RB.getString(RB_KEY + "invalid.credentials.msg.txt", request
                        .getLocale()));
            } else if (code == 13) {
                logger.error("Login attempt failed due to password expired for "
                        + "user with credential '" + request.getRemoteUser() + "'.");
                Properties globalSettings = config
                        .getSettings("SAS Application Infrastructure");
                String hints = (String) globalSettings.get("Policy.DisplayFailedLogonHints");

                // if hints are enabled, then display a message indicating that
                // the user's password has expired
                if (isAllowed(hints)) {
                    errorMessageGroup.setTitle(RB.getString(RB_KEY
                            + "password.expired.title.txt", request.getLocale()));
                    errorMessageGroup.add(RB.getString(RB_KEY + "password.expired.msg.txt", request
                            .getLocale()));
                } else {
                    // just display a generic "invalid credentials" message to
                    // avoid giving hints
                    errorMessageGroup.setTitle(RB.getString(RB_KEY
                            + "invalid.credentials.title.txt", request.getLocale()));
                    errorMessageGroup.add(RB.getString(RB_KEY + "invalid.credentials.msg.txt",
                            request.getLocale()));
                }

            } else if (code == 6
                    || code == 7) {
                // there is no identity matching the credential
                logger.error("Login attempt through Web domain failed for user with credential '"
                        + request.getRemoteUser() + "'. There is no matching identity in the system.");
                errorMessageGroup
                        .setTitle(RB.getString(RB_KEY + "invalid.identity.title.txt",
                                request.getLocale()));
                errorMessageGroup.add(RB.getString(RB_KEY + "invalid.identity.msg.txt", request
                        .getLocale()));
            } else if (code == 8) {
                logger.error("User " + request.getRemoteUser()
                        + " is currently logged in elsewhere and concurrent logins are disabled.");
                errorMessageGroup.setTitle(RB.getString(RB_KEY
                        + "currently.logged.on.title.txt", request.getLocale()));
                errorMessageGroup.add(RB.getString(RB_KEY + "currently.logged.on.msg.txt", request
                        .getLocale()));
            } else if (code == 12) {
                if (isInfo) {
                    logger.info("Login unavailable for user '" + request.getRemoteUser()
                            + "' due to paused metadata server.");
                }
                errorMessageGroup.add(ae.getMessage());
            } else {
                // there was some other exception generated by the auth service
                logger.error("Login attempt through Web domain failed for user '"
                        + request.getRemoteUser() + "': " + ae.getMessage());
                errorMessageGroup.add(RB.getString(RB_KEY + "authentication.problem.txt", request
                        .getLocale()));
            }

            // Every authentication failure ends on the "failure" forward, with the messages set
            // above.
            return StrutsHelper.forward(mapping, "failure");
        }

        // redirect to the default target
        List invalidParameters = new ArrayList();
        invalidParameters.add("saspfs_sessionid");

        // hide any incoming saspfs_sessionid parameter; the redirect appends
        // the current session key itself
        HttpServletRequestWrapper theRequest = new HttpServletRequestWrapper(request) {
            // Only getParameter is overridden. The parameter map still holds saspfs_sessionid, so
            // the call below also lists it for exclusion.
            public String getParameter(String name) {
                if ("saspfs_sessionid".equals(name)) {
                    return null;
                } else {
                    return super.getParameter(name);
                }
            }
        };

        // Both names are excluded because a generated application URL gets a fresh session id and
        // request key.
        if (redirectToDirective(Arrays.asList(new String[] { "saspfs_sessionid",
                "saspfs_sessionrequest" }), theRequest, response)) {
            return null;
        }

        // if no target found by this point, then the application settings did
        // not contain the appropriate settings
        logger
                .error("Unable to determine target application. At a minimum, "
                        + "the application setting 'Logon.DefaultTarget' must be set.");

        // When no target resolves, the user gets the "appcontent" forward instead of an exception.
        return StrutsHelper.forward(mapping, "appcontent");
    }

    /**
     * This method routes any other calls.
     */
    protected ActionForward unspecified(ActionMapping mapping, ActionForm form,
            HttpServletRequest request, HttpServletResponse response) throws java.lang.Exception {

        // send this request to "check" to determine the appropriate
        // event
        return check(mapping, form, request, response);
    }

    /**
     * Sends the current request on to its target. This is called by both logon
     * and doAuthenticatedLogon. The target is the '_directive' parameter, the
     * Logon.Target setting or generated URL of the '_sasapp' application, or
     * else the Logon.DefaultTarget application setting.
     *
     * @param invalidParms
     *            the parameters that are to be left out while forwarding the
     *            user
     * @param request
     *            the source request
     * @param response
     *            the source response
     * @return <code>true</code> if a redirect was performed (in which case, no
     *         further response should be performed). If <code>false</code> then
     *         no redirect was performed.
     * @throws Exception
     */
    private boolean redirectToDirective(List invalidParms, HttpServletRequest request,
            HttpServletResponse response) throws java.lang.Exception {

        // Setup original destination. If '_directive' is supplied, use that as
        // the original destination. If '_sasapp' appears, lookup its
        // Logon.Target setting, or redirect to its generated URL as a fallback.
        // Otherwise, use the Logon.DefaultTarget application setting as a
        // last resort.
        //

        Map parmMap = new HashMap(request.getParameterMap());

        // Append Parameters, removing those that may cause problems
        String parameters = FrameworkHelper.appendParms(parmMap, invalidParms);
        String directiveName = request.getParameter("_directive");

        // An empty _directive counts as absent.
        if (directiveName == null || directiveName.equals("")) {
            String appName = request.getParameter("_sasapp");

            if (appName != null) {
                Properties appSettings = config.getSettings(appName);

                // An unknown application can yield null settings; that case falls through to the
                // generated URL.
                if (null != appSettings) {
                    directiveName = appSettings.getProperty(LogonAction.APP_LOGON_TARGET);
                }

                // A non-empty Logon.Target skips URL generation and is forwarded to the Director
                // below.
                if (directiveName == null || directiveName.equals("")) {

                    // add in the session key and a context passing key so the
                    // target application can pick up the logged on session
                    String sessionKey = (String) request.getSession().getAttribute(
                            "sas.framework.SessionEntityKey");
                    // Adds a separator before the appended pairs. For example, "a=1" becomes
                    // "a=1&saspfs_sessionid=K&saspfs_sessionrequest=U". An empty string gets a
                    // leading "&".
                    if (!parameters.endsWith("&")) {
                        parameters += "&";
                    }
                    parameters += "saspfs_sessionid" + "="
                            + sessionKey;

                    // Adds a one-time key paired with an entry in the user's session context.
                    parameters += createContextPassingKey(request, sessionKey);

                    // Generate the application URL
                    String url = urlGenerator.generateUrl(appName, "", parameters);

                    // if the url is null or empty then complain about the
                    // application being incorrectly defined
                    if (null != url) {
                        // A blank URL is treated like a null one and ends in the
                        // IllegalStateException below.
                        if (0 != url.trim().length()) {

                            // in development mode, let the d_host and d_port
                            // parameters replace the host and port of the URL
                            final boolean debug = Boolean.getBoolean("sas.development.mode");
                            if (debug) {
                                String host = request.getParameter("d_host");
                                String port = request.getParameter("d_port");

                                // Both d_host and d_port are needed; if either is missing, the URL
                                // is left unchanged.
                                if (null != host && null != port) {
                                    URL urlObj = new URL(url);
                                    String urlProtocol = urlObj.getProtocol();
                                    String urlContext = urlObj.getPath();
                                    urlContext = urlContext.endsWith("/") ? urlContext
                                            : (urlContext + "/");
                                    String urlFile = urlObj.getFile();

                                    StringBuffer buf = new StringBuffer();
                                    buf.append(urlProtocol).append("://").append(host).append(":")
                                            .append(port).append(urlFile);
                                    url = buf.toString();
                                    if (logger.isDebugEnabled()) {
                                        logger
                                                .debug("In development mode, URL has been changed to match passed parameters. New url is: "
                                                        + url);
                                    }

                                }
                            }

                            // encodeRedirectURL may add the container session id for clients that
                            // do not use cookies.
                            response.sendRedirect(response.encodeRedirectURL(url));
                            return true;
                        }
                    }

                    // Reached only when the generated URL is null or blank.
                    throw new IllegalStateException(new StringBuilder().append("The URL for '")
                            .append(appName).append("' is empty or non-existent. ").append(
                                    "The application definition is likely incorrect. ").append(
                                    "Please check your logs for error messages related "
                                            + "to application loading.").toString());
                }
            }

            // Check if directiveName another time in case only App Name was sent
            // and setting Logon.Target was not set in the app
            if (directiveName == null || directiveName.equals("")) {

                // If no target parameters given in the request attempt to get
                // target
                // parameters from Application Settings
                Properties settings = FrameworkHelper.getApplicationSettings(request);
                // This can still be null, and then the method returns false.
                directiveName = settings
                        .getProperty("Logon.DefaultTarget");
            }
        }

        if (directiveName != null) {

            // The directive is UTF-8 encoded. The forward stays on the server, so request
            // attributes and any request wrapper reach the Director.
            String url = "Director?_directive=" + URLEncoder.encode(directiveName, "UTF-8");

            RequestDispatcher dispatcher = request.getRequestDispatcher(url);
            dispatcher.forward(request, response);
            return true;

        }

        // false means nothing was sent, and the caller must produce the response.
        return false;
    }

    /**
     * Stores a one-entry map in the user's session context under a new random UUID and returns
     * "&saspfs_sessionrequest=<uuid>". The same UUID goes into the URL, which pairs the two.
     * Service failures are rethrown unchecked, so the redirect fails rather than going out without
     * the key.
     */
    private String createContextPassingKey(HttpServletRequest request, String sessionKey) {
        StringBuffer sb = new StringBuffer();
        try {
            SessionContextInterface sci = pfs.getSessionContext(sessionKey);

            // A fresh UUID for each redirect gives every redirect its own session context entry.
            String key = UUID.randomUUID().toString();
            Map contextMap = new HashMap();
            contextMap.put(MAPKEY, MAPVAL);
            sci.setAttribute(key, contextMap);

            sb.append("&").append("saspfs_sessionrequest").append(
                    "=");
            sb.append(key);

        } catch (SASServicesException sse) {
            logger.error(sse.getMessage(), sse);
            throw new RuntimeException(sse);
        } catch (RemoteException re) {
            logger.error(re.getMessage(), re);
            throw new RuntimeException(re);
        }
        return sb.toString();
    }

    /**
     * Only "true" in any letter case is allowed. Null, empty, "yes" and "1" all return false.
     */
    private boolean isAllowed(String value) {
        return Boolean.parseBoolean(value);
    }

}
