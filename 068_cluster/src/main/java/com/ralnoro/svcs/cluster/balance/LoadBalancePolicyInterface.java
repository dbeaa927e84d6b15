package com.ralnoro.svcs.cluster.balance;

public interface LoadBalancePolicyInterface {

    Object choose(Object requestObj);

    void remove(Object requestObj, Object toRemove);

}
