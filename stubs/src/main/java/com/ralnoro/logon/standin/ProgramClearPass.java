/*
 * Stand-in for the logon server's ClearPass route, on the program's own port (/SASLogon/clearPass,
 * the application "Logon Manager 9.4"), for 048's PasswordRecoveryUtil: GET with a service ticket
 * of the central sign-in stand-in (LogonServer, bean logonServer) that was given for this URL (the
 * URL without the ticket) answers the name and password the user signed in with, in the protocol's
 * XML (cas:clearPassSuccess with cas:user and cas:credentials; cas:clearPassFailure otherwise). With
 * security=encode or encrypt, the name is sent as salt+name and the password as the reversed salt
 * followed by the password, encoded, or encrypted with the caller's public key (key, algorithm,
 * transform) and tagged {sas-clearpass-encrypt}. It is not rebuilt.
 */
package com.ralnoro.logon.standin;

import com.ralnoro.util.BASE64;
import com.ralnoro.util.SasPasswordString;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class ProgramClearPass extends HttpServlet
{
    private static final long serialVersionUID = 1L;

    private static final String CAS = "http://www.yale.edu/tp/cas";

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        Authentication signedIn = WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext())
                .getBean("logonServer", LogonServer.class).redeem(request.getParameter("ticket"), LogonServer.service(request));
        String[] user = signedIn == null ? null : new String[] { signedIn.getName(), String.valueOf(signedIn.getCredentials()) };
        String body;
        try
        {
            body = user == null ? "<cas:clearPassFailure>The ticket is not valid for this service</cas:clearPassFailure>"
                    : "<cas:clearPassSuccess><cas:user>" + protect(request, request.getParameter("salt"), user[0])
                            + "</cas:user><cas:credentials>" + protect(request, reverse(request.getParameter("salt")), user[1])
                            + "</cas:credentials></cas:clearPassSuccess>";
        }
        catch (GeneralSecurityException | IllegalArgumentException e)
        {
            body = "<cas:clearPassFailure>" + e.getMessage() + "</cas:clearPassFailure>";
        }
        response.setContentType("text/xml");
        response.setCharacterEncoding("UTF-8");
        response.getWriter().write("<cas:clearPassResponse xmlns:cas=\"" + CAS + "\">" + body + "</cas:clearPassResponse>");
    }

    private static String protect(HttpServletRequest request, String salt, String value) throws GeneralSecurityException
    {
        String security = request.getParameter("security");
        if (security == null || "none".equals(security))
        {
            return escape(value);
        }
        if ("encode".equals(security))
        {
            try
            {
                return escape(SasPasswordString.encode(request.getParameter("encoding"), salt + value));
            }
            catch (Exception e)
            {
                throw new IllegalArgumentException(e.getMessage(), e);
            }
        }
        if (!"encrypt".equals(security))
        {
            throw new IllegalArgumentException("security " + security + " is not supported");
        }
        Cipher cipher = Cipher.getInstance(request.getParameter("transform"));
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance(request.getParameter("algorithm"))
                .generatePublic(new X509EncodedKeySpec(BASE64.decode(request.getParameter("key")))));
        return "{sas-clearpass-encrypt}" + BASE64.encode(cipher.doFinal((salt + value).getBytes(StandardCharsets.UTF_8)));
    }

    private static String reverse(String salt)
    {
        return salt == null ? null : new StringBuilder(salt).reverse().toString();
    }

    private static String escape(String value)
    {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
