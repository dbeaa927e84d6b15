package com.ralnoro.svcs.logon.webapp.actions;

import com.ralnoro.framework.webapp.helpers.FrameworkHelper;
import com.ralnoro.svcs.logon.webapp.i18n.RB;

import java.util.Locale;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

/**
 * Page helpers shared by the logon actions.
 */
public class LogonUtil {

    /** The application setting key for the logon page title. */
    public final static String LOGON_TITLE = "Logon.Title";

    /**
     * Determine the page title from the property file and update the request to
     * have a 'logonPageTitle' attribute. The title used will be the value of
     * the {@link #LOGON_TITLE} application setting or, lacking that, the value
     * of the key <code>LogonAction.pageTitle.fmt.txt</code> formatted with the
     * generic logon name, <code>LogonAction.pageTitle.txt</code>
     */
    public static void setPageTitle(HttpServletRequest request) {
        Locale locale = request.getLocale();
        Properties settings = FrameworkHelper.getApplicationSettings(request);

        // Only a missing setting falls back to the resource bundle; an empty title is used as is.
        String pageTitle = settings.getProperty(LOGON_TITLE);
        if (null == pageTitle) {
            String name = RB.getString(LogonAction.RB_KEY + "pageTitle.txt", locale);
            // The literal key equals RB_KEY + "pageTitle.fmt.txt".
            pageTitle = RB.formatString("LogonAction.pageTitle.fmt.txt", locale, name);
        }

        request.setAttribute("logonPageTitle", pageTitle);
    }
}
