package com.ralnoro.svcs.admin.webapp.dao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.annotation.Transactional;

/**
 * Provides current user sessions from the SAS_USER_X_TICKET table.
 *
 */
public class JdbcUserSessionDao implements UserSessionDao {
	/** Logger */
	private static final Logger logger = Logger.getLogger(JdbcUserSessionDao.class);
	private static final String TABLE = "SAS_USER_X_TICKET";
	private static final String SEL_CURRENT_SESSIONS = "select * from " + TABLE;
	/** Map used to convert select names to nice model names. */
	private static final Map<String, String> keyConversionMap;
	/**
	 * Setup the conversion map.
	 */
	static {
		final Map<String, String> map = new HashMap<String, String>(4);
		map.put("ticket_id", "ticket");
		map.put("user_id", "userId");
		map.put("creation_dttm", "creationTime");
		// Wrapped as unmodifiable so the shared static map cannot be altered after class
		// initialisation.
		keyConversionMap = Collections.unmodifiableMap(map);
	}
	/** JDBC Template. */
	private JdbcTemplate jdbc;
	
	/**
	 * Constructor.
	 * @param dataSource the data source to use for the JDBC queries
	 */
	public JdbcUserSessionDao(final DataSource dataSource) {
		jdbc = new JdbcTemplate(dataSource);
	}

	/**
	 * Retrieves the list of current user sessions.
	 * @return a list of users containing the a map of attribute values keyed by the attribute name
	 */
	@Override
	@Transactional (readOnly = true)
	public List<Map<String, String>> getCurrentSessions() {
		try {
			final List<Map<String, Object>> objList = jdbc.queryForList(SEL_CURRENT_SESSIONS);
			final List<Map<String, String>> stringList = new ArrayList<Map<String, String>>(objList.size());
			for (Map<String, Object> objUser : objList) {
				final Map<String, String> user = new HashMap<String, String>(objUser.size());
				Map.Entry<String, Object> objEntry;
				for (Iterator<Map.Entry<String, Object>> it = objUser.entrySet().iterator(); it.hasNext(); ) {
					objEntry = it.next();
					// Column names are lowercased before lookup so they match the lowercase keys
					// in the conversion map whatever case the database reports; unmapped columns
					// keep their lowercased name.
					final String keyValue = objEntry.getKey().toLowerCase();
					user.put(key(keyValue), objEntry.getValue().toString());
				}
				stringList.add(user);
			}
			return stringList;
		} catch (DataAccessException e) {
			logger.error("Error retrieving list of current users from the database. Returning empty list.", e);
			// On any data access failure the caller gets an immutable empty list, the same result
			// as a table with no sessions.
			return Collections.emptyList();
		}
	}

    /**
     * Retrieves the key name to use based on conversion map if the from value is included.
     * @param from parameter to check in key conversion map
     * @return key name to use based on conversion map or from parameter if not found in key conversion map
     */
    private static String key(final String from) {
    	// Names not in the map pass through unchanged, so "ticket_id" becomes "ticket" while
    	// "host" stays "host".
    	if (!keyConversionMap.containsKey(from)) {
    		return from;
    	}
    	return keyConversionMap.get(from);
    }
}
