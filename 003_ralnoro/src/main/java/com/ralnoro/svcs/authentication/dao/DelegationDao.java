package com.ralnoro.svcs.authentication.dao;

import java.util.Set;

/**
 * Stores delegations. A delegation not found by its id is an IllegalArgumentException.
 */
public interface DelegationDao
{
   /** @return the delegation as stored, with its new id */
   DelegationData createDelegation(DelegationData delegation);

   void deleteDelegationById(String id);

   Set<DelegationData> getAllDelegations();

   DelegationData getDelegationById(String id);

   Set<DelegationData> getDelegationsByDelegate(String delegateName);

   Set<DelegationData> getDelegationsByDelegator(String delegatorName);

   Set<DelegationData> getDelegationsByPair(String delegateName, String delegatorName);

   void updateDelegation(DelegationData delegation);
}
