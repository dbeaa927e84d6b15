/*
 * Picks, from the URLs a cache-based policy holds for a request, the first one that names this
 * machine's IP address, and otherwise falls back to round-robin choice. The address is looked up
 * once, when the class loads.
 */
package com.ralnoro.svcs.cluster.balance;

import com.ralnoro.svcs.authentication.scs.cluster.CacheInterface;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class PreferLocalPolicy extends RoundRobinPolicy {

    // logging
    private static final Logger logger = Logger.getLogger(PreferLocalPolicy.class);

    // private members
    private static String hostIp = null;

    // static initialization
    static {
        try {
            InetAddress ia = InetAddress.getLocalHost();
            hostIp = ia.getHostAddress();
        } catch (UnknownHostException e) {

            // could not determine host, will always choose round robin
            logger.error("Unable to identify host ip address. Will revert to round robin policy.", e);
        }
    }

    public PreferLocalPolicy() {
        super();
    }

    public PreferLocalPolicy(final CacheInterface cache) {
        super(cache);
    }

    public Object choose(Object requestObj) {
        if (null != hostIp) {

            // retrieve the services for the given interface and choose one
            List resultList = getList(requestObj);

            for (Iterator itt = resultList.iterator(); itt.hasNext();) {
                String rmi = (String) itt.next();
                if (Pattern.compile("(?<![\\w.])" + Pattern.quote(hostIp) + "(?![\\w.])").matcher(rmi).find()) {
                    return rmi;
                }
            }
        }

        // Reached when no entry matched or the host is unknown; an empty list never gets here,
        // because getList throws ZeroResultsException first.
        return super.choose(requestObj);
    }
}
