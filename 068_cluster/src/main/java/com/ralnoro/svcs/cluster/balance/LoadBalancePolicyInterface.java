package com.ralnoro.svcs.cluster.balance;

public interface LoadBalancePolicyInterface {

    Object choose(Object requestObj);

    void remove(Object requestObj, Object toRemove);

    /** Records that a call to the picked instance completed. */
    void affirm(Object requestObj, Object picked);

}
