package com.ralnoro.svcs.cluster.balance;

import com.ralnoro.svcs.authentication.scs.cluster.CacheInterface;

import java.util.List;
import java.util.Random;

/**
 * A policy that chooses at random among the choices for the requested key.
 */
public class RandomPolicy extends CacheBasedPolicy {

    private final Random rand = new Random();

    public RandomPolicy() {
    }

    public RandomPolicy(final CacheInterface cache) {
        super(cache);
    }

    public Object choose(Object requestObj) {
        List resultList = getList(requestObj);
        int size = resultList.size();
        return resultList.get(1 == size ? 0 : rand.nextInt(size));
    }
}
