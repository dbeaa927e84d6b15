package com.ralnoro.svcs.authentication.client;

import java.util.Date;
import java.util.Set;

/**
 * Delegations of the caller: the caller (the delegator) lets a delegate act in the caller's name
 * from the start date until the expiration date (a null date has no bound); the delegate then
 * impersonates the delegator through the {@link ImpersonationService}.
 */
public interface DelegationService
{
    Delegation createDelegation(String delegateName, Date startDate, Date expirationDate);

    Delegation updateDelegation(String id, String delegateName, Date startDate, Date expirationDate);

    /** Also ends the impersonations that the delegation allowed. */
    void deleteDelegationById(String id);

    Set<Delegation> getAllDelegations();

    Delegation getDelegationById(String id);

    Set<Delegation> getDelegationsByDelegate(String delegateName);

    Set<Delegation> getDelegationsByDelegator(String delegatorName);
}
