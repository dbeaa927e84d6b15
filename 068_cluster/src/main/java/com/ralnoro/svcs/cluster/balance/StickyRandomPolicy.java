package com.ralnoro.svcs.cluster.balance;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * A random policy that sticks to one server: while the current thread has a selection target, the
 * choice for any key is the instance on the target's server (scheme, host and port), so services
 * that call each other for one request, and calls on a stateful service, reach the same server.
 * Without a target, or with no instance on its server, the choice is random.
 * <p>
 * A drop box key names an item held in a server's drop box together with the URI of that server:
 * "dropbox:dropboxid=ID&uri=URI" (the URI encoded as a query value).
 */
public class StickyRandomPolicy extends RandomPolicy {

    private static final Logger logger = Logger.getLogger(StickyRandomPolicy.class);

    private static final String DROP_BOX_KEY_PREFIX = "dropbox:";
    private static final String DROP_BOX_ID = "dropboxid";
    private static final String DROP_BOX_URI = "uri";
    private static final String ENCODING = "UTF-8";

    private static final ThreadLocal<URI> SELECTION_TARGET = new ThreadLocal<URI>();
    private static final ThreadLocal<URI> RANDOM_CHOICE = new ThreadLocal<URI>();

    public static URI getSelectionTarget() {
        return SELECTION_TARGET.get();
    }

    public static void setSelectionTarget(final URI target) {
        SELECTION_TARGET.set(target);
        if (null != target) {
            RANDOM_CHOICE.set(target);
        }
    }

    public static void clearSelectionTarget() {
        SELECTION_TARGET.remove();
    }

    /** The URI last chosen (or targeted) on the current thread. */
    public static URI getRandomChoice() {
        return RANDOM_CHOICE.get();
    }

    /** The URI the current call is bound to: the selection target, else the last choice. */
    public static URI getSelectedURI() {
        URI target = SELECTION_TARGET.get();
        return null != target ? target : RANDOM_CHOICE.get();
    }

    public Object choose(final Object requestObj) {
        Object choice = null;
        URI target = SELECTION_TARGET.get();
        if (null != target) {
            List resultList = getList(requestObj);
            synchronized (resultList) {
                for (Object candidate : resultList) {
                    if (sameServer(target, candidate.toString())) {
                        choice = candidate;
                        break;
                    }
                }
            }
            if (null == choice && logger.isDebugEnabled()) {
                logger.debug("No instance of " + requestObj + " on the server of " + target + "; choosing at random");
            }
        }
        if (null == choice) {
            choice = super.choose(requestObj);
        }
        try {
            RANDOM_CHOICE.set(new URI(choice.toString()));
        } catch (URISyntaxException e) {
            logger.warn("The choice '" + choice + "' is not a URI", e);
        }
        return choice;
    }

    private static boolean sameServer(final URI target, final String url) {
        try {
            URI uri = new URI(url);
            return String.valueOf(target.getScheme()).equalsIgnoreCase(String.valueOf(uri.getScheme()))
                && String.valueOf(target.getHost()).equalsIgnoreCase(String.valueOf(uri.getHost()))
                && target.getPort() == uri.getPort();
        } catch (URISyntaxException e) {
            return false;
        }
    }

    public static String createDropBoxKey(final String dropBoxID, final URI statefulServiceURI) {
        StringBuilder key = new StringBuilder(DROP_BOX_KEY_PREFIX).append(DROP_BOX_ID).append('=').append(encode(dropBoxID));
        if (null != statefulServiceURI) {
            key.append('&').append(DROP_BOX_URI).append('=').append(encode(statefulServiceURI.toString()));
        }
        return key.toString();
    }

    public static boolean isDropBoxKey(final String key) {
        return null != key && key.startsWith(DROP_BOX_KEY_PREFIX);
    }

    /** The parts of a drop box key: "dropboxid" and, where the key has one, "uri". */
    public static Properties parseDropBoxKey(final String dropBoxKey) {
        if (!isDropBoxKey(dropBoxKey)) {
            throw new IllegalArgumentException("Not a drop box key: " + dropBoxKey);
        }
        Properties props = new Properties();
        for (String part : dropBoxKey.substring(DROP_BOX_KEY_PREFIX.length()).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                props.setProperty(part.substring(0, eq), decode(part.substring(eq + 1)));
            }
        }
        return props;
    }

    /** The URI of the server that holds the drop box key's item, or null. */
    public static URI getStatefulServiceURI(final String dropBoxKey) {
        if (!isDropBoxKey(dropBoxKey)) {
            return null;
        }
        String uri = parseDropBoxKey(dropBoxKey).getProperty(DROP_BOX_URI);
        try {
            return null == uri ? null : new URI(uri);
        } catch (URISyntaxException e) {
            logger.warn("Drop box key with a bad URI: " + dropBoxKey, e);
            return null;
        }
    }

    private static String encode(final String value) {
        try {
            return URLEncoder.encode(value, ENCODING);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(final String value) {
        try {
            return URLDecoder.decode(value, ENCODING);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
