/*
 * Stores and reads impersonations in the sas_impersonation table through Spring's JdbcTemplate. A
 * row keeps the session id, the numeric delegation id, the impersonator's login id and the
 * credentials as text. Reading a row loads its delegation through the injected delegation DAO, so
 * setDelegationDao must be called before getImpersonationById is used.
 */
package com.ralnoro.svcs.authentication.dao;

import java.util.List;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Impersonation data access object implemented using JDBC, on the table sas_impersonation; the
 * delegation of an impersonation is read through the delegation DAO.
 */
public class JdbcImpersonationDao extends JdbcDaoSupport implements ImpersonationDao
{
   private static final String _createImpersonationSql =
      "insert into sas_impersonation ( session_id , delegation_id , impersonator_login_id ," +
      " impersonator_credentials ) values (?,?,?,?)";

   private static final String _getImpersonationByIdSql =
      "select delegation_id , impersonator_login_id , impersonator_credentials" +
      " from sas_impersonation where session_id = ?";

   private static final String _deleteImpersonationByIdSql =
      "delete from sas_impersonation where session_id = ?";

   private static final String _deleteImpersonationsByDelegationIdSql =
      "delete from sas_impersonation where delegation_id = ?";

   /**
    * Used only when rows are read, to turn each stored delegation id back into its delegation.
    */
   private DelegationDao _delegationDao;

   public void setDelegationDao(DelegationDao delegationDao)
   {
      _delegationDao = delegationDao;
   }

   /**
    * Returns the same object it was given; nothing in it is changed by the insert.
    */
   public ImpersonationData createImpersonation(ImpersonationData impersonation)
   {
      // Credentials are stored as their toString() text, or as SQL null when absent, so they are
      // read back as a String whatever type was stored.
      Object credentials = impersonation.getImpersonatorCredentials();
      // The delegation id is parsed with Long.valueOf for the numeric column, so a non-numeric id
      // fails with a NumberFormatException before anything is written.
      getJdbcTemplate().update(_createImpersonationSql, impersonation.getSessionId(),
                               Long.valueOf(impersonation.getDelegationData().getId()),
                               impersonation.getImpersonatorLoginId(),
                               (credentials != null) ? credentials.toString() : null);
      return impersonation;
   }

   public ImpersonationData getImpersonationById(String sessionId)
   {
      // Each matching row also triggers a delegation lookup, and the session id is taken from the
      // argument because the query does not select it.
      List<ImpersonationData> idLst = getJdbcTemplate().query(_getImpersonationByIdSql, (rs, row) -> {
         ImpersonationData id = new ImpersonationData();
         id.setSessionId(sessionId);
         id.setDelegationData(_delegationDao.getDelegationById(Long.toString(rs.getLong(1))));
         id.setImpersonatorLoginId(rs.getString(2));
         id.setImpersonatorCredentials(rs.getString(3));
         return id;
      }, sessionId);
      // Only the first row is used; a session with no row gives null.
      return idLst.isEmpty() ? null : idLst.get(0);
   }

   public void deleteImpersonationById(String sessionId)
   {
      getJdbcTemplate().update(_deleteImpersonationByIdSql, sessionId);
   }

   public void deleteImpersonationsByDelegationId(String delegationId)
   {
      // The id is parsed to a Long to match the numeric column, as in createImpersonation.
      getJdbcTemplate().update(_deleteImpersonationsByDelegationIdSql, Long.valueOf(delegationId));
   }
}
