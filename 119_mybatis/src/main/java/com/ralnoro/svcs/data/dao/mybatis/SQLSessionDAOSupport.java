package com.ralnoro.svcs.data.dao.mybatis;

import com.ralnoro.svcs.data.vendor.DatabaseVendor;
import com.ralnoro.svcs.data.vendor.DatabaseVendorUtils;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.ibatis.session.SqlSession;
import org.apache.log4j.Logger;
import org.mybatis.spring.support.SqlSessionDaoSupport;

/**
 * {@code SQLSessionDAOSupport} is an
 * {@link SqlSessionDaoSupport} for Data Access Objects based on an
 * SQLSession.
 */
public class SQLSessionDAOSupport 
   extends SqlSessionDaoSupport
{
   /**
    * {@code LOGGER} logs
    * {@link SQLSessionDAOSupport} events.
    */
   private static final Logger LOGGER =
      Logger.getLogger(SQLSessionDAOSupport.class);
   /**
    * {@code _databaseVendor} indicates who we are currently supporting.
    */
   private DatabaseVendor _databaseVendor;

   /**
    * {@code getDatabaseVendor} returns the vendor for the database
    * we are currently using.  It is possible to resolve this using either
    * passing in the Vendor from the context of the application or by
    * the properties that are passed into the JVM,
    * <p>
    * Use 'sas.database.vendor' to pass your existing vendor:
    * <p>
    * <code>-Dsas.database.vendor=MYSQL</code>
    * <p> or, if that property is not set or not valid, the
    * Connection retrieved from the SQLSession is passed to
    * {@code DatabaseVendorUtils#getVendor(Connection)} to determine
    * it.
    * <p>
    * @return {@link DatabaseVendor}.
    */
   public synchronized DatabaseVendor getDatabaseVendor()
   {
      // Only a null vendor triggers a lookup, so a resolved vendor is reused and a failed lookup
      // is retried on the next call.
      if (null == _databaseVendor)
      {
         final String vendor = System.getProperty("sas.database.vendor");
         if (null != vendor)
         {
            try
            {
               // The property is upper-cased so a value such as 'mysql' matches the enum constant.
               // An unknown name throws and falls through to the connection lookup.
               _databaseVendor =
                  DatabaseVendor.valueOf(vendor.toUpperCase());
               // Returning here means no connection is requested from the session.
               return _databaseVendor;
            }
            catch (final Exception e)
            {
               LOGGER.warn(
                  "Unable to determine database vendor by " +
                  "'sas.database.vendor' property.",
                  e);
            }
         }

         final SqlSession sqlSession = getSqlSession();
         if (null != sqlSession)
         {
            final Connection connection = sqlSession.getConnection();
            if (null != connection)
            {
               try
               {
                  _databaseVendor =
                     DatabaseVendorUtils.getVendor(connection);
               }
               catch (final SQLException e)
               {
                  // The vendor stays null here, so this method can return null.
                  LOGGER.error("Unable to determine database vendor.", e);
               }
            }
         }
      }

      return _databaseVendor;
   }

   /**
    * {@code setDatabaseVendor} allows the user to
    * specify the {@link DatabaseVendor} that this
    * DAO implementation supports.
    * <p>
    * @param databaseVendor {@link DatabaseVendor}.
    */
   public void setDatabaseVendor(final DatabaseVendor databaseVendor)
   {
      // A non-null vendor set here skips both lookups, while null makes the next get resolve it
      // again.
      _databaseVendor = databaseVendor;
   }
}
