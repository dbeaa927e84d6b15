/*
 * Stores, reads and deletes rows of the PWRCS table, keyed either by the generated CRED_ID or by
 * CRED_AUTHDOMAIN. setJdbcTemplate must run before any other method, because it sets both the
 * template used by the queries and deletes and the SimpleJdbcInsert used by createPassword. Writes
 * run in the internalTransactionManager transaction, and the two reads override that as read-only.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.simple.SimpleJdbcInsert;
import org.springframework.transaction.annotation.Transactional;

/**
 * This class provides a DAO for password information.
 *
 */
@Transactional( value="internalTransactionManager" )
public class PasswordDAO implements IPasswordDAO {
	/**
	 * These names are concatenated into the SQL text, while the caller's values are always bound
	 * as ? parameters.
	 */
	private static final String PW_TABLE_NAME = "PWRCS";
	private static final String PW_ID = "CRED_ID";
	private static final String PW_COLUMN = "CRED_PASS";
	private static final String PW_DOMAIN = "CRED_AUTHDOMAIN";
	private JdbcTemplate template;
	protected SimpleJdbcInsert insert;
	@Resource(name="internalJdbcTemplate")
	public void setJdbcTemplate(JdbcTemplate jdbcTemplate) {
        this.template = jdbcTemplate;
        // Only CRED_PASS and CRED_AUTHDOMAIN are written; the database generates CRED_ID, which
        // executeAndReturnKey hands back.
        insert = new SimpleJdbcInsert(this.template)
                    .withTableName(PW_TABLE_NAME)
                    .usingGeneratedKeyColumns(PW_ID)
                    .usingColumns(PW_COLUMN, PW_DOMAIN);
    } 

	public void deletePasswordByKey( Object pwKey ) {
		// The affected row count is discarded, so a key with no row is not reported.
		template.update("delete from " + PW_TABLE_NAME + " where " + PW_ID + "=?", new Object[] {pwKey});
	}

	public void deletePasswordByDomain( Object pwAuthDomain ) {
		template.update("delete from " + PW_TABLE_NAME + " where " + PW_DOMAIN + "=?", new Object[] {pwAuthDomain});
	}

	@Transactional( value="internalTransactionManager", readOnly=true )
	public Object getPassword( Object pwKey ) {
		try {
			// No matching row raises EmptyResultDataAccessException, caught below to return null;
			// more than one row raises a different exception that propagates.
			String pw = template.queryForObject("select " + PW_COLUMN + " from " + PW_TABLE_NAME + " where " + PW_ID + "=?", String.class, new Object[] {pwKey});
			return pw;
		} catch (EmptyResultDataAccessException e) {
			// returning null in this exception is okay.
		}
		return null;
	}

	@Transactional( value="internalTransactionManager", readOnly=true )
	public Object getPasswordByDomain( Object pwAuthDomain ) {
		try {
			// If several rows share this domain, queryForObject throws rather than choosing one.
			String pw = template.queryForObject("select " + PW_COLUMN + " from " + PW_TABLE_NAME + " where " + PW_DOMAIN + "=?", String.class, new Object[] {pwAuthDomain});
			return pw;
		} catch (EmptyResultDataAccessException e) {
			// returning null in this exception is okay.
		}
		return null;
	}


	public Number createPassword( Object password, Object authDomain ) {
		Map<String,Object> params = new HashMap<String,Object>( 2 );
        params.put(PW_COLUMN, password );
        params.put(PW_DOMAIN, authDomain );
        // The map keys must be the column names given to usingColumns; the key's concrete Number
        // type comes from the JDBC driver.
        Number pwKey = insert.executeAndReturnKey(params);
		return pwKey;
	}
}
