/*
 * Caches Kerberos delegated credentials that the Catalina realm attached to a request, keyed by a
 * resolved user name, and then passes the request down the chain. doFilter reads the credential
 * attribute and resolves the name through getUsername. It stores the credential in the local map
 * and, when isTgt finds a Kerberos ticket inside it, also stores a callback URL for that name in
 * the replicated map. Both maps come from the constructor and are shared with whoever created the
 * filter, and the filter itself never removes entries from them.
 */
package com.ralnoro.svcs.security.authentication.gss;

import com.ralnoro.framework.commons.holders.RemoteUserHolder;
import com.ralnoro.services.security.login.OMIServerPrincipal;
import com.ralnoro.svcs.authentication.vfabrictcsvr.VfabricTCSvrSubjectProvider;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.Principal;
import java.util.Map;

import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosTicket;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSName;

public class GSSCredentialCachingFilter implements Filter
{
    /**
     * Map from resolved user name to the latest delegated credential; a later request for the same
     * name overwrites the earlier entry.
     */
    private Map<String, GSSCredential> localRegion;
    /**
     * Map from resolved user name to a URL for fetching that user's delegated credentials, written
     * only when the credential was judged to hold a ticket.
     */
    private Map<String, URL> replicatedRegion;

    private static final Logger _logger = Logger.getLogger(GSSCredentialCachingFilter.class);

    @Override
    public void destroy()
    {
        // Intentionally empty
    }

    public GSSCredentialCachingFilter(Map<String, GSSCredential> localCache, Map<String, URL> replicatedCache)
    {
        localRegion = localCache;
        replicatedRegion = replicatedCache;
    }

    public void init(FilterConfig filterConfig) throws ServletException
    {
        // Intentionally empty
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain filterChain) throws IOException, ServletException
    {
        String remoteUser = ((HttpServletRequest) request).getRemoteUser();
        // Requests without this attribute skip all caching and go straight to the chain.
        GSSCredential delegCred = (GSSCredential) request.getAttribute("org.apache.catalina.realm.GSS_CREDENTIAL");

        if (delegCred != null) 
        {
            _logger.info("Received delegated credentials for " + remoteUser);
            String username = getUsername(remoteUser);
            // getUsername returns either a principal name or the remote user, and a result equal
            // to "unknown" is treated as unresolved, so nothing is cached.
            if (username.equals("unknown")) 
            {
                _logger.warn("OMI principal is unknown for " + remoteUser + ", credentials will not be cached");
            }
            else
            {
                localRegion.put(username, delegCred);
                _logger.debug("Saved credentials for " + remoteUser + " in local cache");
                try 
                {
                    // The lifetime is read only for the debug log, and a failure here is logged
                    // without stopping the caching.
                    int lifetime = delegCred.getRemainingLifetime();
                    _logger.debug("Credentials for " + remoteUser + " have remaining lifetime of " + lifetime + " secs");
                } 
                catch (GSSException e) 
                {
                    _logger.warn("Could not get remaining lifetime from credentials", e);
                }
                // Only credentials that contain a Kerberos ticket get a callback URL, so the
                // replicated map lists just those users.
                if (isTgt(delegCred)) 
                {
                    URL callbackUrl = GSSController.getCallbackUrl((HttpServletRequest) request, username);
                    // Rebuilding the URL from its string form stores a separate object from the
                    // one getCallbackUrl returned.
                    replicatedRegion.put(username, new URL(callbackUrl.toString()));
                    _logger.debug("Cached URL endpoint to obtain delegated credentials for " + remoteUser + ": " + callbackUrl);
                }
            }
        }
        // Reached on every path, including when caching was skipped or the name was unresolved.
        filterChain.doFilter(request, response);
    }

    /**
     * Converts the credential into a JAAS Subject with the JDK's GSSUtil.createSubject, looked up
     * by reflection, and reports true when that Subject holds at least one KerberosTicket private
     * credential. Any exception, including the class not being present on the runtime, is logged
     * and yields false.
     */
    private boolean isTgt(GSSCredential delegCred)
    {
        try 
        {
            //Lookup class using string to bypass platform dependent reference
            Class<?> gssUtil = Class.forName("com.sun.security.jgss.GSSUtil");
            Method createSubject = gssUtil.getMethod("createSubject", GSSName.class, GSSCredential.class);
            // The first null is the receiver because createSubject is static, and the second is
            // the GSSName argument.
            Subject subject = (Subject) createSubject.invoke(null, null, delegCred);
            if (subject.getPrivateCredentials(KerberosTicket.class).size() > 0) 
            {
                return true;
            }
        } 
        catch (Exception e) 
        {
            _logger.warn("Unable to determine if delegated credential provided by GSS API contains the TGT", e);
        }
        _logger.debug("Delegated credentials provided by GSS API do not appear to contain the TGT");
        return false;
    }

    /**
     * Returns the name of the first OMIServerPrincipal found in the Subject from
     * VfabricTCSvrSubjectProvider. If there is no Subject or no such principal, it returns the
     * remote user unchanged.
     */
    private String getUsername(String remoteUser)
    {
        // The holder is set before the subject lookup and is cleared again before return.
        RemoteUserHolder.set(remoteUser);
        try
        {
            VfabricTCSvrSubjectProvider subjectProvider = new VfabricTCSvrSubjectProvider();
            Subject subject = subjectProvider.getSubject();
            if (subject != null)
            {
                for (Principal principal : subject.getPrincipals()) 
                {
                    if (principal instanceof OMIServerPrincipal) 
                    {
                        _logger.debug("Using OMIServerPrincipal '" + principal.getName() + "'");
                        return principal.getName();
                    }
                }
            }
            _logger.debug("Could not find OMIServerPrincipal, reverting to remote user '" + remoteUser + "'");
            return remoteUser;
        }
        finally
        {
            // Being in finally, the holder is also cleared when the subject lookup throws.
            RemoteUserHolder.set(null);
        }
    }

}
