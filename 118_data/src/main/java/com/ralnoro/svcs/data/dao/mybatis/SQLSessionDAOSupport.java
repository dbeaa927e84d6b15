/*
 * Extends Spring's SqlSessionDaoSupport with a lazily detected and cached database vendor, and
 * makes the session factory and template optional autowired dependencies. getDatabaseVendor reads
 * the vendor from the current session's connection; when that connection is closed it borrows one
 * from a fresh session and closes that session afterwards. If there is no session or no
 * connection, or an SQLException is logged, the vendor stays null and detection runs again on the
 * next call.
 */
package com.ralnoro.svcs.data.dao.mybatis;

import com.ralnoro.svcs.data.vendor.DatabaseVendor;
import com.ralnoro.svcs.data.vendor.DatabaseVendorUtils;

import java.sql.Connection;
import java.sql.SQLException;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.mybatis.spring.SqlSessionTemplate;
import org.mybatis.spring.SqlSessionUtils;
import org.mybatis.spring.support.SqlSessionDaoSupport;
import org.springframework.beans.factory.annotation.Autowired;

public class SQLSessionDAOSupport extends SqlSessionDaoSupport
{
  private final static Logger LOGGER = LogManager.getLogger(SQLSessionDAOSupport.class);

  private DatabaseVendor _databaseVendor;

  public SQLSessionDAOSupport()
  {
  }

  /**
   * Synchronized so concurrent callers detect the vendor once and share the cached value.
   */
  public synchronized DatabaseVendor getDatabaseVendor()
  {
    if(null == _databaseVendor)
    {
      final SqlSession sqlSession = getSqlSession();
      if(null != sqlSession)
      {
        Connection connection = sqlSession.getConnection();
        if(null != connection)
        {
          SqlSession freshSession = null;
          try
          {
            // A closed connection is replaced by one from a fresh session of the same factory
            if(connection.isClosed())
            {
              // Requires the session returned by getSqlSession to be a SqlSessionTemplate, because
              // the fresh session is built from its factory, executor type and exception
              // translator.
              final SqlSessionTemplate st = (SqlSessionTemplate)sqlSession;
              freshSession = SqlSessionUtils
                  .getSqlSession(st.getSqlSessionFactory(), st.getExecutorType(), st.getPersistenceExceptionTranslator());
              connection = freshSession.getConnection();
            }
            _databaseVendor = DatabaseVendorUtils.getVendor(connection);
          }
          catch(SQLException e)
          {
            LOGGER.error("Unable to determine database vendor.", e);
          }
          finally
          {
            // Only the session opened here is closed; the original session is left to its owner.
            if(null != freshSession)
            {
              SqlSessionUtils.closeSqlSession(freshSession, ((SqlSessionTemplate)sqlSession).getSqlSessionFactory());
            }
          }
        }
      }
    }
    return _databaseVendor;
  }

  /**
   * A preset vendor skips detection, and setting null makes the next getDatabaseVendor call detect
   * it again.
   */
  public void setDatabaseVendor(final DatabaseVendor vendor)
  {
    _databaseVendor = vendor;
  }

  /**
   * required = false lets the bean be created without a factory or template; getDatabaseVendor
   * checks for a null session in that case.
   */
  @Override
  @Autowired(required = false)
  public void setSqlSessionFactory(SqlSessionFactory sqlSessionFactory)
  {
    super.setSqlSessionFactory(sqlSessionFactory);
  }

  @Override
  @Autowired(required = false)
  public void setSqlSessionTemplate(SqlSessionTemplate sqlSessionTemplate)
  {
    super.setSqlSessionTemplate(sqlSessionTemplate);
  }
}
