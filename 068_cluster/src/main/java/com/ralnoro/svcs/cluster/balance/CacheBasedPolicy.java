package com.ralnoro.svcs.cluster.balance;

import com.ralnoro.collection.Pair;
import com.ralnoro.framework.services.config.dao.ServiceURL;
import com.ralnoro.framework.services.config.dao.ServiceURLDAO;
import com.ralnoro.svcs.authentication.scs.cluster.CacheInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class CacheBasedPolicy implements LoadBalancePolicyInterface, Observer {

    // private members
    private CacheInterface cache;
    private Map items = Collections.synchronizedMap(new HashMap());
    private ServiceURLDAO serviceURLDAO;

    public CacheBasedPolicy() {
    }

    public CacheBasedPolicy(final CacheInterface cache) {
        setCache(cache);
    }

    public void setCache(final CacheInterface cache) {
        this.cache = cache;

        if (this.cache instanceof Observable) {
            ((Observable) this.cache).addObserver(this);
        }
    }

    /**
     * The service URL table the choices come from when no cache is set: the URLs of the services
     * published under the requested key.
     */
    public void setServiceURLDAO(final ServiceURLDAO serviceURLDAO) {
        this.serviceURLDAO = serviceURLDAO;
    }

    public ServiceURLDAO getServiceURLDAO() {
        return serviceURLDAO;
    }

    /** A choice that served a call is kept, or taken back if it had been removed. */
    public void affirm(Object requestObj, Object picked) {
        List resultList = (List) items.get(requestObj);
        if (null != resultList && !resultList.contains(picked)) {
            resultList.add(picked);
        }
    }

    /** Stops observing the cache and forgets the choices held. */
    public void destroy() {
        if (this.cache instanceof Observable) {
            ((Observable) this.cache).deleteObserver(this);
        }
        items.clear();
    }

    /**
     * Puts a copy of the list without the removed choice in its place, so a choice being made from
     * the list meanwhile still reads it whole.
     */
    public void remove(Object requestObj, Object picked) {
        synchronized (items) {
            List resultList = Collections.synchronizedList(new ArrayList(getList(requestObj)));
            resultList.remove(picked);
            items.put(requestObj, resultList);
        }
    }

    public void update(Observable o, Object arg) {
        if (arg instanceof Pair) {
            Pair pair = (Pair) arg;
            items.put(pair.getFirst(), pair.getSecond());
        }
    }

    protected List getList(Object requestObj) {

        // pull from local map
        List resultList = (List) items.get(requestObj);

        // if nothing, try the cache
        if ((null == resultList) || resultList.isEmpty()) {
            resultList = (null != cache) ? (List) cache.get(requestObj) : getServiceURLs(requestObj);
            items.put(requestObj, resultList);
        }

        if ((null == resultList) || resultList.isEmpty()) {
            StringBuffer buf = new StringBuffer(200);
            buf.append("Info object, '");
            buf.append(requestObj);
            buf.append("', provided no results to choose from. Is a required ");
            buf.append("process available?");

            throw new ZeroResultsException(buf.toString());
        }

        return resultList;
    }

    private List getServiceURLs(Object requestObj) {
        List urls = Collections.synchronizedList(new ArrayList());
        if (null != serviceURLDAO) {
            for (ServiceURL serviceURL : serviceURLDAO.getServiceURLsForKey((String) requestObj)) {
                urls.add(serviceURL.getURL());
            }
        }
        return urls;
    }
}
