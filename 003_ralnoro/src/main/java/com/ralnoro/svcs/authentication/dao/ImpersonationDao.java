package com.ralnoro.svcs.authentication.dao;

/**
 * Stores impersonations: who impersonates under a delegation, keyed by the impersonated session's
 * identifier.
 */
public interface ImpersonationDao
{
   /** @return the impersonation as stored */
   ImpersonationData createImpersonation(ImpersonationData impersonation);

   /** @return the impersonation of the session, or null when there is none */
   ImpersonationData getImpersonationById(String sessionId);

   void deleteImpersonationById(String sessionId);

   /** Ends the impersonations that the delegation allowed. */
   void deleteImpersonationsByDelegationId(String delegationId);
}
