/*
 * Runs a single-row insert and returns the generated key of the named column as a decimal string.
 * JdbcTagDao builds one of these for each new tag.
 */
package com.ralnoro.svcs.tag.dao;

import javax.sql.DataSource;

import org.springframework.jdbc.object.SqlUpdate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

public class SqlInsert extends SqlUpdate {
	private String keyColumnName;

	public SqlInsert(DataSource ds, String sql, int[] types, String keyColumnName) {
		super(ds, sql, types);
		this.keyColumnName = keyColumnName;
	}

	public String insert(Object[] params) {
		KeyHolder holder = new GeneratedKeyHolder();

		// Key retrieval is switched on at call time, and the driver is asked for the key column by
		// its lower-cased name.
		setReturnGeneratedKeys(true);
		setGeneratedKeysColumnNames(new String[] { keyColumnName.toLowerCase() });
		update(params, holder);

		// The key map is read with the name as given. When that lookup yields no Number, the code
		// falls back to getKey(), which expects a single key.
		Object keyObj = holder.getKeys().get(keyColumnName);
		Number keyNum = null;
		if (keyObj instanceof Number) {
			keyNum = (Number) keyObj;
		} else {
			keyNum = holder.getKey();
		}

		return Long.toString(keyNum.longValue());
	}
}
