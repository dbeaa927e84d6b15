/*
 * Stores and retrieves DelegationData rows in one table through Spring's JdbcTemplate. Every
 * public operation first calls checkDataSource, which rejects one JDBC URL scheme, and then runs
 * its statement. Dates are written as epoch milliseconds, with Long.MIN_VALUE and Long.MAX_VALUE
 * marking a missing start or expiration, and the delegator subject is written as a Java-serialized
 * BLOB. Login id and credentials travel separately: create and update write them with a second
 * update keyed by id, and every select passes its mapped rows through withDelegatorLogins, which
 * queries them row by row. Multi-row lookups return unmodifiable sets.
 */
package com.ralnoro.svcs.authentication.dao;

import com.ralnoro.svcs.authentication.client.SubjectMatter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementCreator;
import org.springframework.jdbc.core.PreparedStatementCreatorFactory;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;
import org.springframework.jdbc.core.support.SqlLobValue;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.JdbcUtils;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.jdbc.support.MetaDataAccessException;
import org.springframework.jdbc.support.lob.DefaultLobHandler;
import org.springframework.jdbc.support.lob.LobHandler;

/**
 * Delegation data access object implemented using JDBC.
 */
public class JdbcDelegationDao extends JdbcDaoSupport implements DelegationDao
{
   private static final String _tableNameSasDelegation = "sas_delegation";

   /**
    * These column names are shared by the SQL strings below and by the row mapper, which reads
    * columns by name.
    */
   private static final String _columnNameId = "delegation_id";
   private static final String _columnNameDelegateName = "delegate_name";
   private static final String _columnNameDelegatorName = "delegator_name";
   private static final String _columnNameStartDate = "start_date";
   private static final String _columnNameExpirationDate = "expiration_date";
   private static final String _columnNameDelegatorSubject = "delegator_subject";

   /**
    * Start and expiration are BIGINT because they hold Date.getTime() milliseconds rather than SQL
    * dates; the subject column holds serialized bytes.
    */
   private static final int _columnTypeId = Types.BIGINT;
   private static final int _columnTypeDelegateName = Types.VARCHAR;
   private static final int _columnTypeDelegatorName = Types.VARCHAR;
   private static final int _columnTypeStartDate = Types.BIGINT;
   private static final int _columnTypeExpirationDate = Types.BIGINT;
   private static final int _columnTypeDelegatorSubject = Types.BLOB;

   /**
    * The id column is left out because the database generates it; createDelegation reads it back
    * through a KeyHolder.
    */
   private static final String _createDelegationSql =
      "insert into " + _tableNameSasDelegation +
      " ( " + _columnNameDelegateName +
      " , " + _columnNameDelegatorName +
      " , " + _columnNameStartDate +
      " , " + _columnNameExpirationDate +
      " , " + _columnNameDelegatorSubject +
      " ) values (?,?,?,?,?)";

   /**
    * Type codes are bound by position, so they must stay in the same order as their SQL
    * placeholders; the same holds for every type array here.
    */
   private static final int[] _createDelegationArgt =
   {
      _columnTypeDelegateName,
      _columnTypeDelegatorName,
      _columnTypeStartDate,
      _columnTypeExpirationDate,
      _columnTypeDelegatorSubject
   };

   private static final String _deleteDelegationByIdSql =
      "delete from " + _tableNameSasDelegation +
      " where " + _columnNameId + " = ?";

   private static final int[] _deleteDelegationByIdArgt =
   {
      _columnTypeId
   };

   /**
    * This select is unfiltered; its column list is the one DelegationDataRowMapper reads by name.
    */
   private static final String _getAllDelegationsSql =
      "select " + _columnNameId +
      " , " + _columnNameDelegateName +
      " , " + _columnNameDelegatorName +
      " , " + _columnNameStartDate +
      " , " + _columnNameExpirationDate +
      " , " + _columnNameDelegatorSubject +
      " from " + _tableNameSasDelegation;

   private static final String _getDelegationByIdSql =
      "select " + _columnNameId +
      " , " + _columnNameDelegateName +
      " , " + _columnNameDelegatorName +
      " , " + _columnNameStartDate +
      " , " + _columnNameExpirationDate +
      " , " + _columnNameDelegatorSubject +
      " from " + _tableNameSasDelegation +
      " where " + _columnNameId + " = ?";

   private static final int[] _getDelegationByIdArgt =
   {
      _columnTypeId
   };

   private static final String _getDelegationByDelegateSql =
      "select " + _columnNameId +
      " , " + _columnNameDelegateName +
      " , " + _columnNameDelegatorName +
      " , " + _columnNameStartDate +
      " , " + _columnNameExpirationDate +
      " , " + _columnNameDelegatorSubject +
      " from " + _tableNameSasDelegation +
      " where " + _columnNameDelegateName + " = ?";

   private static final int[] _getDelegationByDelegateArgt =
   {
      _columnTypeDelegateName
   };

   private static final String _getDelegationByDelegatorSql =
      "select " + _columnNameId +
      " , " + _columnNameDelegateName +
      " , " + _columnNameDelegatorName +
      " , " + _columnNameStartDate +
      " , " + _columnNameExpirationDate +
      " , " + _columnNameDelegatorSubject +
      " from " + _tableNameSasDelegation +
      " where " + _columnNameDelegatorName + " = ?";

   private static final int[] _getDelegationByDelegatorArgt =
   {
      _columnTypeDelegatorName
   };

   /**
    * Both names must match; the argument array supplies the delegate first and the delegator
    * second.
    */
   private static final String _getDelegationByPairSql =
      "select " + _columnNameId +
      " , " + _columnNameDelegateName +
      " , " + _columnNameDelegatorName +
      " , " + _columnNameStartDate +
      " , " + _columnNameExpirationDate +
      " , " + _columnNameDelegatorSubject +
      " from " + _tableNameSasDelegation +
      " where " + _columnNameDelegateName + " = ?" +
      " AND " + _columnNameDelegatorName + " = ?";

   private static final int[] _getDelegationByPairArgt =
   {
      _columnTypeDelegateName,
      _columnTypeDelegatorName
   };

   private static final String _updateDelegationSql =
      "update " + _tableNameSasDelegation +
      " set " + _columnNameDelegateName + " = ?" +
      " , " + _columnNameDelegatorName + " = ?" +
      " , " + _columnNameStartDate + " = ?" +
      " , " + _columnNameExpirationDate + " = ?" +
      " , " + _columnNameDelegatorSubject + " = ?" +
      " where " + _columnNameId + " = ?";

   /**
    * The id binds last because it fills the where placeholder that follows the five set
    * placeholders.
    */
   private static final int[] _updateDelegationArgt =
   {
      _columnTypeDelegateName,
      _columnTypeDelegatorName,
      _columnTypeStartDate,
      _columnTypeExpirationDate,
      _columnTypeDelegatorSubject,
      _columnTypeId
   };

   /**
    * The delegator's login id and stored password (049's services keep them with a delegation) are
    * written after the row itself and read for each row that the statements above select.
    */
   private static final String _setDelegatorLoginSql =
      "update " + _tableNameSasDelegation + " set delegator_login_id = ? , delegator_credentials = ?" +
      " where " + _columnNameId + " = ?";

   /**
    * withDelegatorLogins reads the result by position: column 1 is the login id, column 2 the
    * credentials.
    */
   private static final String _getDelegatorLoginSql =
      "select delegator_login_id , delegator_credentials from " + _tableNameSasDelegation +
      " where " + _columnNameId + " = ?";

   /**
    * Used only to log a metadata lookup failure in checkDataSource.
    */
   private static final Logger _logger = Logger.getLogger(JdbcDelegationDao.class);

   /**
    * The same handler writes the subject through SqlLobValue and reads it back in the row mapper.
    */
   private LobHandler _lobHandler = new DefaultLobHandler();
   /**
    * This is an inner class so it can reach _lobHandler; one instance is reused by every select.
    */
   private DelegationDataRowMapper _rowMapper = new DelegationDataRowMapper();

   /*
    * (non-Javadoc)
    * 
    * @see com.ralnoro.svcs.authentication.dao.DelegationDao#createDelegation(com
    * .sas.svcs.authentication.dao.DelegationData)
    */
   public DelegationData createDelegation(DelegationData delegation)
   {
      // Throws before any SQL runs when the URL names the rejected scheme.
      checkDataSource();
      JdbcTemplate jdbcTemplate = getJdbcTemplate();

      PreparedStatementCreatorFactory pscf =
         new PreparedStatementCreatorFactory(_createDelegationSql, _createDelegationArgt);

      // Key retrieval is limited to the id column, so holder.getKey() has a single value to
      // return.
      pscf.setReturnGeneratedKeys(true);

      String[] genKeyNameArr =
      {
         _columnNameId
      };
      pscf.setGeneratedKeysColumnNames(genKeyNameArr);

      KeyHolder holder = new GeneratedKeyHolder();

      String delegateName = delegation.getDelegateName();
      String delegatorName = delegation.getDelegatorName();

      Date startDate = delegation.getStartDate();

      // A null start is written as Long.MIN_VALUE and a null expiration as Long.MAX_VALUE; mapRow
      // turns exactly these values back into null.
      long start = ((startDate != null) ? startDate.getTime() : Long.MIN_VALUE);

      Date expirationDate = delegation.getExpirationDate();

      long expiration =
         ((expirationDate != null) ? expirationDate.getTime() : Long.MAX_VALUE);

      SubjectMatter subject = delegation.getDelegatorSubject();
      // A null subject still serializes, as a null reference, and reads back as null.
      byte[] subjectArr = serializeSubject(subject);
      SqlLobValue subjectBlob = new SqlLobValue(subjectArr, _lobHandler);

      Object[] argv =
      {
         delegateName,
         delegatorName,
         start,
         expiration,
         subjectBlob
      };

      PreparedStatementCreator psc = pscf.newPreparedStatementCreator(argv);

      // Runs the insert and fills holder with the generated id.
      jdbcTemplate.update(psc, holder);

      Number keyNum = holder.getKey();
      // The id is kept as a decimal string, so a generated 42 becomes "42"; other methods parse it
      // back with Long.valueOf.
      String id = Long.toString(keyNum.longValue());

      // Don't return the database select value
      DelegationData d = new DelegationData();
      // The result is built from the arguments plus the new id, so it holds the caller's Date and
      // SubjectMatter references rather than values read back from the table.
      d.setDelegateName(delegateName);
      d.setDelegatorName(delegatorName);
      d.setStartDate(startDate);
      d.setExpirationDate(expirationDate);
      d.setDelegatorSubject(subject);
      d.setId(id);
      d.setDelegatorLoginId(delegation.getDelegatorLoginId());
      d.setDelegatorCredentials(delegation.getDelegatorCredentials());
      // Must follow setId because the login update is keyed by the id; it runs as a separate
      // statement after the insert.
      setDelegatorLogin(d);

      return d;
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ralnoro.svcs.authentication.dao.DelegationDao#deleteDelegationById
    * (java.lang.String)
    */
   public void deleteDelegationById(String id)
   {
      checkDataSource();
      JdbcTemplate jdbcTemplate = getJdbcTemplate();

      // Long.valueOf throws NumberFormatException for a non-numeric id before any SQL runs.
      Object[] argv =
      {
         Long.valueOf(id)
      };

      int rows =
         jdbcTemplate.update(_deleteDelegationByIdSql, argv, _deleteDelegationByIdArgt);

      // Zero deleted rows means the id did not exist, which is reported as an
      // IllegalArgumentException.
      if (rows == 0)
      {
         throw notFoundByIdException(id);
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ralnoro.svcs.authentication.dao.DelegationDao#getAllDelegations()
    */
   public Set<DelegationData> getAllDelegations()
   {
      checkDataSource();
      JdbcTemplate jdbcTemplate = getJdbcTemplate();

      // Each returned row costs one more query in withDelegatorLogins to fill its login fields.
      List<DelegationData> ddLst = withDelegatorLogins(jdbcTemplate.query(_getAllDelegationsSql, _rowMapper));

      return listToSet(ddLst);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ralnoro.svcs.authentication.dao.DelegationDao#getDelegationById(java
    * .lang.String)
    */
   public DelegationData getDelegationById(String id)
   {
      checkDataSource();
      JdbcTemplate jdbcTemplate = getJdbcTemplate();

      Object[] argv =
      {
         Long.valueOf(id)
      };

      List<DelegationData> ddLst = withDelegatorLogins(
         jdbcTemplate.query(_getDelegationByIdSql, argv, _getDelegationByIdArgt, _rowMapper));

      int ddLstL = ((ddLst != null) ? ddLst.size() : 0);

      // An empty result is reported as not found; otherwise the first row is returned.
      if (ddLstL == 0)
      {
         throw notFoundByIdException(id);
      } else
      {
         return ddLst.get(0);
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.ralnoro.svcs.authentication.dao.DelegationDao#getDelegationsByDelegate
    * (java.lang.String)
    */
   public Set<DelegationData> getDelegationsByDelegate(String delegateName)
   {
      checkDataSource();
      JdbcTemplate jdbcTemplate = getJdbcTemplate();

      Object[] argv =
      {
         delegateName
      };

      List<DelegationData> ddLst = withDelegatorLogins(
         jdbcTemplate.query(_getDelegationByDelegateSql, argv, _getDelegationByDelegateArgt,
                            _rowMapper));

      // Converted to an unmodifiable set, so rows equal under DelegationData.equals collapse to
      // one.
      return listToSet(ddLst);
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.ralnoro.svcs.authentication.dao.DelegationDao#getDelegationsByDelegator
    * (java.lang.String)
    */
   public Set<DelegationData> getDelegationsByDelegator(String delegatorName)
   {
      checkDataSource();
      JdbcTemplate jdbcTemplate = getJdbcTemplate();

      Object[] argv =
      {
         delegatorName
      };

      List<DelegationData> ddLst = withDelegatorLogins(
         jdbcTemplate.query(_getDelegationByDelegatorSql, argv, _getDelegationByDelegatorArgt,
                            _rowMapper));

      return listToSet(ddLst);
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.ralnoro.svcs.authentication.dao.DelegationDao#getDelegationsByPair(java
    * .lang.String, java.lang.String)
    */
   public Set<DelegationData> getDelegationsByPair(String delegateName, String delegatorName)
   {
      checkDataSource();
      JdbcTemplate jdbcTemplate = getJdbcTemplate();

      Object[] argv =
      {
         delegateName,
         delegatorName
      };

      List<DelegationData> ddLst = withDelegatorLogins(
         jdbcTemplate.query(_getDelegationByPairSql, argv, _getDelegationByPairArgt,
                            _rowMapper));

      return listToSet(ddLst);
   }

   /*
    * (non-Javadoc)
    * 
    * @see com.ralnoro.svcs.authentication.dao.DelegationDao#updateDelegation(com
    * .sas.svcs.authentication.dao.DelegationData)
    */
   public void updateDelegation(DelegationData delegation)
   {
      checkDataSource();
      JdbcTemplate jdbcTemplate = getJdbcTemplate();

      String delegateName = delegation.getDelegateName();
      String delegatorName = delegation.getDelegatorName();

      Date startDate = delegation.getStartDate();

      // Uses the same null-date markers as createDelegation, so the row mapper can restore null.
      long start = ((startDate != null) ? startDate.getTime() : Long.MIN_VALUE);

      Date expirationDate = delegation.getExpirationDate();

      long expiration =
         ((expirationDate != null) ? expirationDate.getTime() : Long.MAX_VALUE);

      SubjectMatter subject = delegation.getDelegatorSubject();
      byte[] subjectArr = serializeSubject(subject);
      SqlLobValue subjectBlob = new SqlLobValue(subjectArr, _lobHandler);

      String id = delegation.getId();

      // The id comes last to match the where clause of the update.
      Object[] argv =
      {
         delegateName,
         delegatorName,
         start,
         expiration,
         subjectBlob,
         Long.valueOf(id)
      };

      int rows = jdbcTemplate.update(_updateDelegationSql, argv, _updateDelegationArgt);

      // Zero updated rows means the id is unknown; the exception is thrown before the login fields
      // are written.
      if (rows == 0)
      {
         throw notFoundByIdException(id);
      }
      // Overwrites login id and credentials with whatever the argument holds, including null.
      setDelegatorLogin(delegation);
   }

   private void setDelegatorLogin(DelegationData delegation)
   {
      // The varargs form lets the driver infer parameter types. The id string goes through
      // Long.valueOf, so a non-numeric id throws NumberFormatException.
      getJdbcTemplate().update(_setDelegatorLoginSql, delegation.getDelegatorLoginId(),
                               delegation.getDelegatorCredentials(), Long.valueOf(delegation.getId()));
   }

   private List<DelegationData> withDelegatorLogins(List<DelegationData> ddLst)
   {
      // Mutates each element in place and returns the same list. The lambda is a row callback run
      // once per result row; if no row matches, the two fields keep their previous values.
      for (DelegationData dd : ddLst)
      {
         getJdbcTemplate().query(_getDelegatorLoginSql, rs -> {
            dd.setDelegatorLoginId(rs.getString(1));
            dd.setDelegatorCredentials(rs.getString(2));
         }, Long.valueOf(dd.getId()));
      }
      return ddLst;
   }

   // Private classes and methods

   private final class DelegationDataRowMapper implements RowMapper<DelegationData>
   {
      // Override
      public DelegationData mapRow(ResultSet rs, int row) throws SQLException
      {
         // Columns are read by name, so each select above must list every one of them.
         long id = rs.getLong(_columnNameId);
         String delegateName = rs.getString(_columnNameDelegateName);
         String delegatorName = rs.getString(_columnNameDelegatorName);

         // JDBC getLong returns 0 for SQL NULL, which becomes the Date at epoch 0. Only the exact
         // markers map to null: an expiration of Long.MAX_VALUE yields null, while 1000 yields a
         // Date one second after the epoch.
         long start = rs.getLong(_columnNameStartDate);
         Date startDate = ((start != Long.MIN_VALUE) ? (new Date(start)) : null);

         long expiration = rs.getLong(_columnNameExpirationDate);
         Date expirationDate = ((expiration != Long.MAX_VALUE) ? (new Date(expiration)) : null);

         // Reads the BLOB through the shared handler; deserializeSubject turns a malformed stream
         // into an IllegalArgumentException.
         byte[] delegatorSubjectArr =
            _lobHandler.getBlobAsBytes(rs, _columnNameDelegatorSubject);
         SubjectMatter delegatorSubject = deserializeSubject(delegatorSubjectArr);

         DelegationData dd = new DelegationData();
         dd.setId(Long.toString(id));
         dd.setDelegateName(delegateName);
         dd.setDelegatorName(delegatorName);
         dd.setStartDate(startDate);
         dd.setExpirationDate(expirationDate);
         dd.setDelegatorSubject(delegatorSubject);

         return dd;
      }
   }

   private void checkDataSource()
   {
      try
      {
         DataSource dataSource = getDataSource();
         // Reads the connection URL from the database metadata.
         String url = (String)JdbcUtils.extractDatabaseMetaData(dataSource, "getURL");

         // For a URL of the form jdbc:subprotocol:rest, tokens[1] is the subprotocol; for example,
         // jdbc:h2:mem:test gives h2.
         String[] tokens = url.split(":");
         String driverScheme = "sastkts";

         // A case-insensitive match against driverScheme rejects the data source with a
         // RuntimeException, so no statement runs.
         if (driverScheme.equalsIgnoreCase(tokens[1]))
         {
            throw new RuntimeException("The Delegation Service does not support this JDBC driver:" +
                                       " " + driverScheme);
         }
      } catch (MetaDataAccessException mdae)
      {
         // If the metadata cannot be read, the check is skipped with a warning and the operation
         // goes ahead.
         _logger.warn("Unable to get DatabaseMetaData", mdae);
      }
   }

   private static byte[] serializeSubject(SubjectMatter subject)
   {
      try
      {
         ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
         ObjectOutputStream objectStream = new ObjectOutputStream(byteStream);
         objectStream.writeObject(subject);
         // flush pushes ObjectOutputStream's buffered block data into byteStream before the bytes
         // are copied; without it the array could be incomplete.
         objectStream.flush();
         return byteStream.toByteArray();
      } catch (IOException ioe)
      {
         // The IOException is wrapped in an unchecked exception, so callers do not declare it.
         throw new RuntimeException(ioe);
      }
   }

   private static SubjectMatter deserializeSubject(byte[] subjectArr)
   {
      try
      {
         ByteArrayInputStream byteStream = new ByteArrayInputStream(subjectArr);
         ObjectInputStream objectStream = new ObjectInputStream(byteStream);
         // The cast throws ClassCastException if the stream holds another type.
         return (SubjectMatter)objectStream.readObject();
      } catch (IOException ioe)
      {
         // A corrupt or truncated stream becomes an IllegalArgumentException without the
         // IOException as cause; a missing class becomes a RuntimeException that keeps its cause.
         throw new IllegalArgumentException("Could not deserialize delegator subject.");
      } catch (ClassNotFoundException cnfe)
      {
         throw new RuntimeException(cnfe);
      }
   }

   private static IllegalArgumentException notFoundByIdException(String id)
   {
      // The exception is returned rather than thrown, so call sites read throw
      // notFoundByIdException(id).
      return new IllegalArgumentException("No delegation with ID " + id + " was found.");
   }

   private static Set<DelegationData> listToSet(List<DelegationData> ddLst)
   {
      Set<DelegationData> ddSet = null;

      // Null or empty input yields the shared immutable empty set.
      if ((ddLst == null) || (ddLst.isEmpty()))
      {
         ddSet = Collections.emptySet();
      } else
      {
         // HashSet relies on DelegationData.equals and hashCode, so duplicates collapse and order
         // is lost; the wrapper then makes the result read-only.
         ddSet = new HashSet<DelegationData>(ddLst);
         ddSet = Collections.unmodifiableSet(ddSet);
      }

      return ddSet;
   }
}
