/*
 * Presents the SAS_TOKEN table as a map from session id to secret string by wrapping a
 * JdbcTokenMap and converting each Token to or from its secret. Reads run under a class-level
 * read-only transaction, while clear, put, putAll and remove declare a read-write one. Tokens
 * written through this class always carry an expiration of 0.
 */
package com.ralnoro.svcs.authentication.token;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import org.springframework.transaction.annotation.Transactional;

/**
 *
 * A JDBC-backed {@code Map<String, String>} of session ids to token secrets, delegating to a
 * {@link JdbcTokenMap}. It is populated at configuration time with a DataSource.
 * 
 * It works on a table {@code SAS_TOKEN} with the columns {@code SESSION_ID}, {@code TOKEN} and
 * {@code EXPIRES}.
 */
@Transactional(readOnly = true)
public class JdbcTokenStore implements Map<String, String> {
    /**
     * Usable only after setDataSource has passed the data source to it.
     */
    private JdbcTokenMap delegate = new JdbcTokenMap();

    public  void setDataSource(DataSource dataSource) {
        delegate.setDataSource(dataSource);
    }

    @Override
    @Transactional
    public void clear() {
        delegate.clear();
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return delegate.containsValue(value);
    }

    @Override
    public Set<Entry<String, String>> entrySet() {
        // Each Token entry is rebuilt as an immutable entry from session id to secret, a copy that
        // does not write back.
        Set<Map.Entry<String, Token>> tokenSet = delegate.entrySet();
        Set<Map.Entry<String, String>> entrySet = new HashSet<Entry<String, String>>(tokenSet.size());
        for (Entry<String, Token> entry : tokenSet) {
            entrySet.add(new AbstractMap.SimpleImmutableEntry<String, String>(entry.getKey(), entry.getValue().getSecret()));
        }
        return entrySet;
    }

    @Override
    public String get(Object key) {
        Token token = delegate.get(key);
        if (null != token) {
            return token.getSecret();
        }
        return null;
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public Set<String> keySet() {
        return delegate.keySet();
    }

    @Override
    @Transactional
    public String put(String key, String value) {
        // The new row gets expiration 0 and the previous secret, if any, is returned;
        // put("s1","a") then put("s1","b") returns null and then "a".
        Token token = delegate.put(key, new Token(key, value, 0));
        if (null != token) {
            return token.getSecret();
        }
        return null;
    }

    @Override
    @Transactional
    public void putAll(Map<? extends String, ? extends String> m) {
        // Builds Tokens with expiration 0 under the same keys; the delegate then writes each one
        // with its own select and insert or update.
        Map<String, Token> tokenMap = new HashMap<String, Token>(m.size());
        for (Entry<? extends String, ? extends String> entry : m.entrySet()) {
            tokenMap.put(entry.getKey(), new Token(entry.getKey(), entry.getValue(), 0));
        }
        delegate.putAll(tokenMap);
    }

    @Override
    @Transactional
    public String remove(Object key) {
        // Returns the deleted row's secret, or null when the key was absent or not a String.
        Token token = delegate.remove(key);
        if (null != token) {
            return token.getSecret();
        }
        return null;
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Collection<String> values() {
        // Loads every row and keeps only the secrets, in a detached list.
        Collection<Token> tokenVals = delegate.values();

        List<String> vals = new ArrayList<String>(tokenVals.size());
        for (Token token : tokenVals) {
            vals.add(token.getSecret());
        }
        return vals;
    }
}
