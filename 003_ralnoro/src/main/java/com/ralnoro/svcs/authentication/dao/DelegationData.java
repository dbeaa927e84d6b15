/*
 * Holds one delegation's persisted fields as plain mutable properties: the delegate and delegator
 * names, start and expiration dates, the delegator's subject, login id and stored credentials.
 * Equality first defers to the base class. It then compares id, names and dates by wrapping each
 * side in a Delegation and using its equals, and finally compares the two subjects list by list.
 * hashCode mixes the same five values and the subject with XOR and multiplication by 17. Login id
 * and credentials take part in neither equals nor hashCode.
 */
package com.ralnoro.svcs.authentication.dao;

import com.ralnoro.svcs.authentication.client.Delegation;
import com.ralnoro.svcs.authentication.client.SubjectMatter;
import com.ralnoro.svcs.commons.IdentifiableBase;

import java.security.Principal;
import java.util.Date;
import java.util.List;

/**
 * Represents the persisted form of a delegation.
 */
public final class DelegationData extends IdentifiableBase
{
   private static final long serialVersionUID = 1L;

   public void setDelegateName(String delegateName)
   {
      _delegateName = delegateName;
   }

   public String getDelegateName()
   {
      return _delegateName;
   }

   public void setDelegatorName(String delegatorName)
   {
      _delegatorName = delegatorName;
   }

   public String getDelegatorName()
   {
      return _delegatorName;
   }

   public void setStartDate(Date startDate)
   {
      _startDate = startDate;
   }

   public Date getStartDate()
   {
      return _startDate;
   }

   public void setExpirationDate(Date expirationDate)
   {
      _expirationDate = expirationDate;
   }

   public Date getExpirationDate()
   {
      return _expirationDate;
   }

   public void setDelegatorSubject(SubjectMatter delegatorSubject)
   {
      _delegatorSubject = delegatorSubject;
   }

   public SubjectMatter getDelegatorSubject()
   {
      return _delegatorSubject;
   }

   /** The login id with which the delegator is signed in for an impersonation. */
   public void setDelegatorLoginId(String delegatorLoginId)
   {
      _delegatorLoginId = delegatorLoginId;
   }

   public String getDelegatorLoginId()
   {
      return _delegatorLoginId;
   }

   /** The delegator's password as stored (encrypted or encoded), or null when none was recovered. */
   public void setDelegatorCredentials(String delegatorCredentials)
   {
      _delegatorCredentials = delegatorCredentials;
   }

   public String getDelegatorCredentials()
   {
      return _delegatorCredentials;
   }

   @Override
   public boolean equals(Object that)
   {
      // The delegation fields are compared only when the base class comparison succeeds; if it
      // fails, nothing else is evaluated.
      if (!super.equals(that))
      {
         return false;
      }

      DelegationData dd = (DelegationData)that;

      // Id, names and dates are compared by wrapping both sides in Delegation objects, so their
      // equality follows Delegation's equals rather than separate field checks here.
      Delegation dis =
         new Delegation(getId(), _delegateName, _delegatorName, _startDate, _expirationDate);

      Delegation dat =
         new Delegation(dd.getId(), dd.getDelegateName(), dd.getDelegatorName(),
                        dd.getStartDate(), dd.getExpirationDate());

      if (!objectEquals(dis, dat))
      {
         return false;
      }

      SubjectMatter ddDelegatorSubject = dd.getDelegatorSubject();
      // Subjects are compared by content through subjectEquals, which treats two null subjects as
      // equal.
      if (!subjectEquals(_delegatorSubject, ddDelegatorSubject))
      {
         return false;
      }

      return true;
   }

   @Override
   public int hashCode()
   {
      // Starts from the class hash and mixes in a Delegation built from the same id, names and
      // dates used in equals, then multiplies by 17 before folding in the subject. With a null
      // subject the result is (classHash ^ delegationHash) * 17.
      int hc = getClass().hashCode();

      Delegation dis =
         new Delegation(getId(), _delegateName, _delegatorName, _startDate, _expirationDate);
      hc ^= dis.hashCode();
      hc *= 17;

      if (_delegatorSubject != null)
      {
         hc ^= subjectHashCode(_delegatorSubject);
      }

      return hc;
   }

   private String _delegateName;
   private String _delegatorName;
   private Date _startDate;
   private Date _expirationDate;
   private SubjectMatter _delegatorSubject;
   /**
    * Login id and credentials are outside equals and hashCode, so two objects that differ only in
    * these compare equal.
    */
   private String _delegatorLoginId;
   private String _delegatorCredentials;

   private static boolean subjectEquals(SubjectMatter s1, SubjectMatter s2)
   {
      // The same reference, including both being null, counts as equal.
      if (s1 == s2) // Same pointer
      {
         return true;
      }

      if ((s1 == null) || (s2 == null))
      {
         return false;
      }

      // Lists are compared with List.equals, which is order-sensitive, so the same principals in a
      // different order make the subjects unequal. A pair of lists that are both null still
      // matches.
      List<Principal> p1 = s1.getPrincipals();
      List<Principal> p2 = s2.getPrincipals();
      if (!objectEquals(p1, p2))
      {
         return false;
      }

      List<Object> v1 = s1.getPrivateCredentials();
      List<Object> v2 = s2.getPrivateCredentials();
      if (!objectEquals(v1, v2))
      {
         return false;
      }

      List<Object> c1 = s1.getPublicCredentials();
      List<Object> c2 = s2.getPublicCredentials();
      if (!objectEquals(c1, c2))
      {
         return false;
      }

      return true;
   }

   private static boolean objectEquals(Object o1, Object o2)
   {
      // Null-safe equality: null equals only null; otherwise the first argument's equals decides.
      return ((o1 != null) ? o1.equals(o2) : (o2 == null));
   }

   private static int subjectHashCode(SubjectMatter s)
   {
      // Each list is folded in only when it is non-null, but the multiply by 17 runs regardless,
      // so a null list still shifts the later terms. For example, all three lists null yields
      // classHash * 17 * 17.
      int hc = s.getClass().hashCode();

      List<Principal> p = s.getPrincipals();
      if (p != null)
      {
         hc ^= p.hashCode();
      }
      hc *= 17;

      List<Object> v = s.getPrivateCredentials();
      if (v != null)
      {
         hc ^= v.hashCode();
      }
      hc *= 17;

      List<Object> c = s.getPublicCredentials();
      if (c != null)
      {
         hc ^= c.hashCode();
      }

      return hc;
   }
}
