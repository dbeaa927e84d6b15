package com.ralnoro.svcs.authentication.dao;

import java.io.Serializable;

/**
 * Represents the persisted form of an impersonation: the impersonated session, the delegation that
 * allows it, and the impersonator's login id and stored password (null when none was recovered).
 */
public final class ImpersonationData implements Serializable
{
   private static final long serialVersionUID = 1L;

   private String _sessionId;
   private DelegationData _delegationData;
   private String _impersonatorLoginId;
   private Object _impersonatorCredentials;

   public void setSessionId(String sessionId)
   {
      _sessionId = sessionId;
   }

   public String getSessionId()
   {
      return _sessionId;
   }

   public void setDelegationData(DelegationData delegationData)
   {
      _delegationData = delegationData;
   }

   public DelegationData getDelegationData()
   {
      return _delegationData;
   }

   public void setImpersonatorLoginId(String impersonatorLoginId)
   {
      _impersonatorLoginId = impersonatorLoginId;
   }

   public String getImpersonatorLoginId()
   {
      return _impersonatorLoginId;
   }

   public void setImpersonatorCredentials(Object impersonatorCredentials)
   {
      _impersonatorCredentials = impersonatorCredentials;
   }

   public Object getImpersonatorCredentials()
   {
      return _impersonatorCredentials;
   }
}
