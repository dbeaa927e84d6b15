/*
 * Maps session ids to Token rows in a SAS_TOKEN table through Spring's named-parameter JDBC
 * template, so each Map call runs one or more SQL statements rather than working on memory. Writes
 * read the existing row first, so put and remove can return the previous Token as the Map contract
 * expects. Reads build Token objects with one shared row mapper. The collection views are fresh
 * copies built from full-table selects.
 */
package com.ralnoro.svcs.authentication.token;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcDaoSupport;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * An extensible JDBC-backed implementation of a {@code Map<String, Token>}.
 * 
 * It works on a table {@code SAS_TOKEN} with the columns {@code SESSION_ID}, {@code TOKEN} and
 * {@code EXPIRES}.
 */
public class JdbcTokenMap extends NamedParameterJdbcDaoSupport implements Map<String, Token> {
    /**
     * The named parameters :session_id, :token and :expires are filled from MapSqlParameterSource
     * keys written without the colon.
     */
    private static final String INSERT_TOKEN = "insert into SAS_TOKEN (SESSION_ID, TOKEN, EXPIRES) values (:session_id, :token, :expires)";
    private static final String SELECT_BY_SESSIONID = "select SESSION_ID, TOKEN, EXPIRES from SAS_TOKEN where SAS_TOKEN.SESSION_ID = :session_id";
    private static final String UPDATE_BY_SESSIONID = "update SAS_TOKEN set EXPIRES = :expires, TOKEN = :token where SESSION_ID = :session_id";
    private static final String DELETE_BY_SESSIONID = "delete from SAS_TOKEN where SESSION_ID = :session_id";

    /**
     * Used only by getExpiration, which reads this one column instead of mapping a whole Token.
     */
    private static final String SELECT_EXPIRES_BY_SESSIONID = "select EXPIRES from SAS_TOKEN where SAS_TOKEN.SESSION_ID = :session_id";

    private static final String SELECT_SIZE = "select count(*) from SAS_TOKEN";
    /**
     * Counts rows whose secret equals a given value; containsValue treats any non-zero count as a
     * match.
     */
    private static final String SELECT_TOKEN_COUNT = "select count(SAS_TOKEN.SESSION_ID) from SAS_TOKEN where SAS_TOKEN.TOKEN = :token";
    /**
     * Has no WHERE clause, so it deletes every row.
     */
    private static final String CLEAR = "delete from SAS_TOKEN";

    private static final String SELECT_SESSIONIDS = "select SESSION_ID from SAS_TOKEN";

    private static final String SELECT_TOKENS = "select SESSION_ID, TOKEN, EXPIRES from SAS_TOKEN";

    /**
     * Reads the current row, then updates it when present or inserts one otherwise, and returns
     * the old Token or null; a first call for session s1 inserts and returns null, and a second
     * call replaces both secret and expiry and returns the first values.
     */
    @Transactional
    public Token insertOrUpdateToken(String sessionId, String token, long expiresTime) {
        Token oldToken = retrieveToken(sessionId);

        MapSqlParameterSource params = new MapSqlParameterSource();
        params.addValue("session_id", sessionId);
        params.addValue("token", token);
        params.addValue("expires", expiresTime);

        if (null != oldToken) {
            getNamedParameterJdbcTemplate().update(UPDATE_BY_SESSIONID, params);
        } else {
            getNamedParameterJdbcTemplate().update(INSERT_TOKEN, params);
        }
        return oldToken;
    }

    /**
     * Reused for the parameterless full-table select in values().
     */
    private final static MapSqlParameterSource EMPTY_PARM_MAP = new MapSqlParameterSource();

    /**
     * EXPIRES is read with getLong, so a SQL NULL in that column maps to 0.
     */
    private static RowMapper<Token> TOKEN_ROW_MAPPER = new RowMapper<Token>() {
        @Override
        public Token mapRow(ResultSet rs, int row) throws SQLException {
            return new Token(rs.getString("SESSION_ID"), rs.getString("TOKEN"), rs.getLong("EXPIRES"));
        }
    };

    /**
     * Returns the first matching row, or null when there is none; if several rows share the id,
     * the rest are ignored.
     */
    @Transactional(readOnly = true)
    public Token retrieveToken(String sessionId) {
        List<Token> list = getNamedParameterJdbcTemplate().query(SELECT_BY_SESSIONID, new MapSqlParameterSource("session_id", sessionId), TOKEN_ROW_MAPPER);
        if (list.size() > 0) {
           return list.get(0);
        }
        return null;
    }

    /**
     * Reads the row before deleting it so the removed Token can be returned; a missing id yields
     * null and a delete that affects no rows.
     */
    @Transactional
    public Token deleteToken(String sessionId) {
        Token oldToken = retrieveToken(sessionId);
        getNamedParameterJdbcTemplate().update(DELETE_BY_SESSIONID, new MapSqlParameterSource("session_id", sessionId));
        return oldToken;
    }

    /**
     * Returns null rather than throwing when no row exists for the session id.
     */
    @Transactional(readOnly = true)
    public Long getExpiration(String sessionId) {
        List<Long> expirations = getNamedParameterJdbcTemplate().queryForList(SELECT_EXPIRES_BY_SESSIONID, new MapSqlParameterSource("session_id", sessionId), Long.class);
        if (expirations.size() == 0) {
            return null;
        }
        return expirations.get(0);
    }

    @Override
    public int size() {
        // Counts the rows on every call; nothing is cached.
        return getJdbcTemplate().queryForObject(SELECT_SIZE, Integer.class);
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public boolean containsKey(Object key) {
        // Non-String keys can never match, so they return false without a query.
        if (key instanceof String) {
            return retrieveToken((String)key) != null;
        }
        return false;
    }

    @Override
    public boolean containsValue(Object value) {
        if (value instanceof String) {
            return getNamedParameterJdbcTemplate().queryForObject(SELECT_TOKEN_COUNT, new MapSqlParameterSource("token", (String)value), Integer.class) != 0;
        }
        return false;
    }

    @Override
    public Token get(Object key) {
        if (key instanceof String) {
            return retrieveToken((String)key);
        }

        return null;
    }

    /**
     * The map key, not token.getSessionId(), is written as SESSION_ID; the token's secret and
     * expiration fill the other two columns.
     */
    @Override
    public Token put(String sessionId, Token token) {
        return insertOrUpdateToken(sessionId, token.getSecret(), token.getExpirationTime());
    }

    @Override
    public Token remove(Object key) {
        if (key instanceof String) {
            return deleteToken((String)key);
        }
        return null;
    }

    @Override
    public void putAll(Map<? extends String, ? extends Token> m) {
        // Each entry goes through put, so every entry costs a select plus an insert or an update.
        for (Map.Entry<? extends String, ? extends Token> entry : m.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void clear() {
        getJdbcTemplate().update(CLEAR);
    }

    @Override
    public Set<String> keySet() {
        // Returns a detached copy; removing from it does not delete any rows.
        Set<String> ret = new HashSet<String>();

        ret.addAll(getJdbcTemplate().queryForList(SELECT_SESSIONIDS, String.class));

        return ret;
    }

    @Override
    public Collection<Token> values() {
        // Loads every row on each call.
        return getNamedParameterJdbcTemplate().query(SELECT_TOKENS, EMPTY_PARM_MAP, TOKEN_ROW_MAPPER);
    }

    @Override
    public Set<Entry<String, Token>> entrySet() {
        Collection<Token> tokens = values();

        Set<Map.Entry<String, Token>> entrySet = new HashSet<Map.Entry<String,Token>>(tokens.size());
        for (Token token : tokens) {
            // Entries are immutable, so setValue throws UnsupportedOperationException and the set
            // never writes back to the table.
            entrySet.add(new AbstractMap.SimpleImmutableEntry<String, Token>(token.getSessionId(), token));
        }

        return entrySet;
    }
}
