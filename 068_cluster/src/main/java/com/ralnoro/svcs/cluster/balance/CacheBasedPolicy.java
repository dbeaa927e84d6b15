package com.ralnoro.svcs.cluster.balance;

import com.ralnoro.collection.Pair;
import com.ralnoro.svcs.cluster.CacheInterface;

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

    public void remove(Object requestObj, Object picked) {
        List resultList = getList(requestObj);
        resultList.remove(picked);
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
            resultList = (List) cache.get(requestObj);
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
}
