/*
 * Opens a connection to a cluster by trying its servers in array order: for each server,
 * createObject builds the server's SASURI and resolves it to a root object through a BrgOrb.
 * getConnection always returns a ConnectionEnvelope. On success it holds the server, its index,
 * the root object, the request and the connection ID; on failure it is marked bogus with an
 * exception. Login rejections and some specific system exceptions stop the search at once. Other
 * system exceptions move on to the next server, and the last one's failure is reported once none
 * remain.
 */
package com.ralnoro.services.connection;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.iom.orb.SASURI;
import com.ralnoro.iom.orb.SelectionHub;
import com.ralnoro.iom.orb.brg.UnexpectedUserException;
import com.ralnoro.net.brg.orb.BrgOrb;
import com.ralnoro.text.Message;

import java.util.Locale;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.UNKNOWN;

/**
 * Connects to the servers of a cluster, trying each in turn.
 */
@SASScope
final public class ClusterEnvelope {
    /**
     * The constructor is protected. Only this package may instantiate this class.
     */
    protected ClusterEnvelope(ConnectionFactoryKernel kernel, Cluster cluster) {
        _kernel = kernel;
        _cluster = cluster;
    }

    /**
     * Get a ConnectionEnvelope for a cluster.
     */
    protected ConnectionEnvelope getConnection(ConnectionRequest cxReq) {
        // The owner credential is set before any attempt, because the error handling below reads
        // the locale and user name from it.
        ConnectionEnvelope cxEnv = new ConnectionEnvelope();
        Credential cred = cxReq.getCredential();
        cxEnv.setOwnerCredential(cred);

        Server[] serverArray = _cluster.getServerArray();
        int index = 0;
        while (true) {
            // Element 0 is read before any length check, so the cluster must hold at least one
            // server.
            Server server = serverArray[index];
            try {
                cxEnv.setServer(server);
                createObject(cxReq, cxEnv);

                // createObject succeeded, so cxEnv now holds the server, root object, connection request and connection ID.
                cxEnv.setServerIndex(index);
                // The server index is recorded only after createObject returns without an
                // exception.
                break;
            }
            catch (NO_PERMISSION np) {
                Credential credential = cxEnv.getOwnerCredential();
                Locale locale = credential.getLocale();

                LoginException le = null;
                String logMessage = null;
                // Only the low 12 bits of the minor code are compared. The comments below give 3
                // as an expired password, 4 as a wrong user ID or password, 5 as an IWA failure,
                // and any other value as a general login failure.
                if ((np.minor & 0xfff)==3) {
                    // The password has expired.
                    String serverEntryPoint = server.getEntryPoint();
                    // For minor codes 3 and 4, the credential is cast to PasswordCredential to put
                    // the user name into the message.
                    String userName = ((PasswordCredential)credential).getUserName();
                    String msgIndex = "cxf.401.ex.fmt";
                    String msgPattern = RB.getStringResource(msgIndex, locale);
                    String msg = Message.format(msgPattern, serverEntryPoint, userName);
                    le = new ExpiredCredentialsException(msg, np, credential);
                    logMessage = "The password has expired: ";
                }
                else if ((np.minor & 0xfff)==4) {
                    // The user ID or password is incorrect.
                    String userName = ((PasswordCredential)credential).getUserName();
                    String serverEntryPoint = server.getEntryPoint();
                    String msgIndex = "cxf.402.ex.fmt";
                    String msgPattern = RB.getStringResource(msgIndex, locale);
                    String msg = Message.format(msgPattern, serverEntryPoint, userName);
                    le = new InvalidCredentialsException(msg, np, credential);
                    logMessage = "The user ID or password is incorrect: ";
                }
                else if ((np.minor & 0xfff)==5) {
                    // IWA failed.
                    String serverEntryPoint = server.getEntryPoint();
                    String msgIndex = "cxf.406.ex.fmt";
                    String msgPattern = RB.getStringResource(msgIndex, locale);
                    String msg = Message.format(msgPattern, serverEntryPoint);
                    le = new LoginException(msg, np);
                    logMessage = "IWA failed: ";
                }
                else {
                    String serverEntryPoint = server.getEntryPoint();
                    String msgIndex = "cxf.403.ex.fmt";
                    String msgPattern = RB.getStringResource(msgIndex, locale);
                    String msg = Message.format(msgPattern, serverEntryPoint);
                    le = new LoginException(msg, np);
                    logMessage = "Login failed: ";
                }
                // The log text names the failure kind and appends the credential's toString
                // output.
                if (cxReq.isLoggableFINE()) {
                    String msg = logMessage+credential.toString();
                    cxReq.logFINE(msg, le);
                }
                // A login rejection ends the search. The remaining servers are not tried.
                cxEnv.setBogus(true, le);
                break;
            }
            catch (SystemException se) {
                // Three specific cases end the search at once: a COMM_FAILURE with code 7, a
                // BAD_PARAM with code 2, and an UNKNOWN with code 2. Each is checked by exception
                // type and the low 12 bits of the minor code.
                if (se instanceof COMM_FAILURE && (se.minor & 0xfff)==7) {
                    // The object spawner timed out.
                    String serverEntryPoint = server.getEntryPoint();
                    Credential credential = cxEnv.getOwnerCredential();
                    Locale locale = credential.getLocale();
                    String msgIndex = "cxf.404.ex.fmt";
                    String msgPattern = RB.getStringResource(msgIndex, locale);
                    String msg = Message.format(msgPattern, serverEntryPoint);
                    ConnectionTimeoutException cte = new ConnectionTimeoutException(msg, se);
                    cxEnv.setBogus(true, cte);
                    if (cxReq.isLoggableFINE()) {
                        cxReq.logFINE("The load balancing object spawner timed out.", se);
                    }
                    break;
                }
                if (se instanceof BAD_PARAM && (se.minor & 0xfff)==2) {
                    // The locale is bad.
                    String msg = se.getMessage();
                    BadLocaleException ble = new BadLocaleException(msg);
                    ble.initCause(se);
                    cxEnv.setBogus(true, ble);
                    if (cxReq.isLoggableFINE()) {
                        Credential credential = cxEnv.getOwnerCredential();
                        Locale locale = credential.getLocale();
                        cxReq.logFINE("Bad locale: "+locale, ble);
                    }
                    break;
                }
                if (se instanceof UNKNOWN && (se.minor & 0xfff)==2) {
                    // The object spawner found an invalid server configuration.
                    String serverEntryPoint = server.getEntryPoint();
                    Credential credential = cxEnv.getOwnerCredential();
                    Locale locale = credential.getLocale();
                    String msgIndex = "cxf.405.ex.fmt";
                    String msgPattern = RB.getStringResource(msgIndex, locale);
                    String msg = Message.format(msgPattern, serverEntryPoint);
                    FatalConnectionFactoryException fcfe = new FatalConnectionFactoryException(msg, se);
                    cxEnv.setBogus(true, fcfe);
                    if (cxReq.isLoggableFINE()) {
                        cxReq.logFINE("The object spawner discovered an invalid server configuration.", se);
                    }
                    break;
                }
                // The conversion to UNKNOWN keeps the message and the cause. The converted
                // exception is what is logged and, on the last server, wrapped in the fatal error.
                if (se instanceof UnexpectedUserException) {
                    String msg = se.getMessage();
                    UNKNOWN unknown = new UNKNOWN(msg);
                    Throwable cause = ((UnexpectedUserException)se).getCause();
                    if (cause!=null) {
                        unknown.initCause(cause);
                    }
                    if (cxReq.isLoggableFINE()) {
                        cxReq.logFINE("Converting UnexpectedUserException to CORBA.UNKNOWN");
                    }
                    se = unknown;
                }
                if (cxReq.isLoggableFINE()) {
                    String msg = "new connection failed";
                    cxReq.logFINE(msg, se);
                }

                // Move on to the next server in the cluster, if there is one.
                ++index;
                // Example: with three servers, failures at index 0 and 1 continue the loop, and a
                // failure at index 2 falls through to the reporting below.
                if (index<serverArray.length) {
                    if (cxReq.isLoggableFINE()) {
                        cxReq.logFINE("trying next server in cluster");
                    }
                    continue;
                }

                if (cxReq.isLoggableFINE()) {
                    cxReq.logFINE("no more servers in cluster");
                }

                // With one server, the message of its own exception is reused. With several, a
                // cluster-level message names the cluster entry point and uses the default-locale
                // resource. Either way the last exception becomes the cause.
                if (serverArray.length==1) {
                    // A single server: report its own message.
                    String message = se.getMessage();
                    cxEnv.setBogus(true, new FatalConnectionFactoryException(message, se));
                }
                else {
                    String clusterEntryPoint = _cluster.getEntryPoint();
                    String messageIndex = "cxf.400.ex.fmt";
                    String messagePattern = RB.getStringResource(messageIndex);
                    String message = Message.format(messagePattern, clusterEntryPoint);
                    cxEnv.setBogus(true, new FatalConnectionFactoryException(message, se));
                }
                break;
            }
        }
        return cxEnv;
    }

    private void createObject(ConnectionRequest cxReq, ConnectionEnvelope cxEnv) {
        Server server = cxEnv.getServer();
        // The connection ID is taken from the URI that server.toURI builds for this request, so it
        // matches the URI used for this attempt.
        SASURI uri = server.toURI(cxReq);
        String connectionID = uri.getConnectionID();

        if (cxReq.isLoggableFINE()) {
            String blottedURI = uri.toBlottedString();
            cxReq.logFINE("new connection attempt: "+connectionID+blottedURI);
        }

        ConnectionFactoryManager cxfManager = _kernel.getManager();
        ConnectionResources cxResources = cxfManager.getConnectionResources();
        // Without connection resources, the ORB is created with a null selection hub.
        SelectionHub hub = (cxResources!=null) ? cxResources.getSelectionHub() : null;
        BrgOrb orb = new BrgOrb(hub);
        org.omg.CORBA.Object obj = orb.uri_to_object(uri);

        // These are set only after uri_to_object returns. A failed resolve leaves the envelope
        // with just the server and owner credential.
        cxEnv.setRootObject(obj);
        cxEnv.setConnectionRequest(cxReq);
        cxEnv.setConnectionID(connectionID);
    }

    protected Cluster getCluster() {
        return _cluster;
    }

    private ConnectionFactoryKernel _kernel;
    private Cluster _cluster;
}
