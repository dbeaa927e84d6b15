/*
 * Implements the shared JDBC logic for notification content DAOs. It uses Spring's JdbcTemplate,
 * and subclasses supply the SQL text, bind arguments, SQL types, key-generator name and row
 * mapper. create checks the input and rejects a name that already exists in the same locale. It
 * then takes a new id from the keygen service, inserts the row and reads it back by that id.
 * Lookups turn Spring's EmptyResultDataAccessException into ObjectNotFoundException. List queries
 * for a locale, and for the set of locales, also throw when the result is empty. update and create
 * return the row as stored, not the object that was passed in.
 */
package com.ralnoro.svcs.template.dao.jdbc;

import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.versioning.client.VersioningException;
import com.ralnoro.svcs.keygen.client.KeygenServiceInterface;
import com.ralnoro.svcs.template.client.NotificationContent;
import com.ralnoro.svcs.template.dao.NotificationContentDAO;

import java.io.UnsupportedEncodingException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.support.JdbcDaoSupport;
import org.springframework.transaction.annotation.Transactional;

/**
 * Contains the common methods for NotificationDAO using Jdbc. Subclasses
 * implement the methods that are still abstract here.
 */
public abstract class AbstractJdbcNotificationDAO<T extends NotificationContent> extends JdbcDaoSupport
		implements NotificationContentDAO<T> {
	private static final Logger logger = Logger.getLogger(AbstractJdbcNotificationDAO.class);
	/**
	 * Set through the autowired setter; create needs it to draw new ids.
	 */
	private KeygenServiceInterface keyGenService;

	/**
	 * Column read by getAvailableLocales; the SQL from getFindAllLocaleSql must return it.
	 */
	protected static final String COLUMN_LOCALE = "LOCALE";

	@Autowired
	public void setKeygenService(KeygenServiceInterface keygenService) {
		this.keyGenService = keygenService;
	}

	/**
	 * Builds the locale key used in SQL from language and country. Example: Locale("en","US")
	 * gives "en_US" and Locale("fr") gives "fr". A variant is never included.
	 */
	protected String getLocaleString(Locale locale) {
		String lang = locale.getLanguage();
		String country = locale.getCountry();

		return StringUtils.isBlank(country) ? lang : lang + "_" + country;
	}

	/**
	 * Decodes stored bytes to text and returns null for null bytes. It uses the platform default
	 * charset when the encoding is null or not supported, for example when the encoding is an
	 * unknown name.
	 */
	protected String getContent(byte[] contentStream, String encoding) {
		if (contentStream == null) {
			return null;
		}

		try {
			if (encoding != null) {
				return new String(contentStream, encoding);
			}
		} catch (UnsupportedEncodingException e) {
			// fall through
		}

		return new String(contentStream);
	}

	/**
	 * The argument arrays must match the placeholders used here: the find-by-id SQL binds the id
	 * twice, and the name lookups bind four values without a version and three with one.
	 */
	public abstract String getCreateSql();

	public abstract Object[] getCreateSqlArgs(long id, T t);

	public abstract int[] getCreateSqlArgTypes();

	public abstract String getKeyGenName();

	public abstract String getDeleteSql();

	public abstract String getFindByIdSql();

	public abstract String getFindByIdAndVersionSql();

	public abstract String getFindByLocaleSql();

	public abstract String getFindByNameAndLocaleSql();

	public abstract String getFindByNameLocaleVersionSql();

	public abstract String getFindAllVersionsSql();

	public abstract String getFindAllLocaleSql();

	public abstract Object[] getUpdateArgs(T oldT, T t);

	public abstract int[] getUpdateArgTypes();

	public abstract String getUpdateSql();

	public abstract RowMapper<T> getRowMapper();

	@Override
	@Transactional
	public T create(T t)
			throws ObjectNotFoundException, ObjectExistsException, ValidationException {
		// A missing locale or blank name is an unchecked RuntimeException, not a
		// ValidationException.
		if (t.getLocale() == null) {
			logger.error("Locale value cannot be null");
			throw new RuntimeException("Locale value cannot be null");
		}

		if (StringUtils.isBlank(t.getName())) {
			logger.error("Template Name cannot be null");
			throw new RuntimeException("Template Name cannot be null");
		}

		T temp = null;

		try {
			// Only ObjectNotFoundException means the name is free; a found row in the same locale
			// aborts with ObjectExistsException.
			temp = findByName(null, t.getName(), t.getLocale());
		} catch (ObjectNotFoundException ex) {
			// we are checking if template exists
			// do nothing
		}

		if (temp != null) {
			throw new ObjectExistsException("Template " + t.getName() + 
					" already exists in locale " + t.getLocale(), null);
		}

		// Defaults the encoding to UTF-8 on the passed object itself, before the insert arguments
		// are built from it.
		if (t.getEncoding() == null) {
			t.setEncoding("UTF-8");
		}

		// Draws one id from the generator named by the subclass; this id becomes the primary key
		// used below to read back the new row.
		long templateId = keyGenService.next(getKeyGenName(), 1);

		getJdbcTemplate().update(getCreateSql(), getCreateSqlArgs(templateId, t), getCreateSqlArgTypes());

		return findById(Long.toString(templateId));
	}

	@Override
	@Transactional
	public boolean delete(T t) throws ObjectNotFoundException {
		// Returns false for null or when no row matched. The id must parse as an int, or
		// NumberFormatException is thrown.
		if (t == null) {
			return false;
		}

		int rows = getJdbcTemplate().update(getDeleteSql(), new Object[] { Integer.parseInt(t.getId()) });

		if (rows > 0) {
			return true;
		} else {
			return false;
		}
	}

	private T _findById(String sql, String id, String version) throws ObjectNotFoundException {
		T template = null;

		try {
			// With a blank version the find-by-id SQL gets the id at both placeholders; otherwise
			// it gets id and version, both parsed as int. queryForObject throws
			// EmptyResultDataAccessException for no row, which is rethrown as
			// ObjectNotFoundException with the id.
			if (StringUtils.isBlank(version)) {
				Object[] args = new Object[] { Integer.parseInt(id), Integer.parseInt(id) };
				template = getJdbcTemplate().queryForObject(getFindByIdSql(), args, getRowMapper());
			} else {
				Object[] args = new Object[] { Integer.parseInt(id), Integer.parseInt(version) };
				template = getJdbcTemplate().queryForObject(getFindByIdAndVersionSql(), args, getRowMapper());
			}
		} catch (EmptyResultDataAccessException ex) {
			throw new ObjectNotFoundException("Template not found " + ex.getMessage(), id);
		}

		return template;
	}

	@Override
	@Transactional(readOnly = true)
	public T findById(String id) throws ObjectNotFoundException {
		return _findById(getFindByIdSql(), id, null);
	}

	@Override
	public T findById(String id, String version) throws ObjectNotFoundException {
		return _findById(getFindByIdAndVersionSql(), id, version);
	}

	@Override
	@Transactional(readOnly = true)
	public List<T> findByLocale(Locale locale) throws ObjectNotFoundException {
		if (locale == null) {
			logger.error("Locale value cannot be null");
			throw new RuntimeException("Locale value cannot be null");
		}

		String l = getLocaleString(locale);
		// An empty result becomes ObjectNotFoundException rather than an empty list.
		List<T> templates = getJdbcTemplate().query(getFindByLocaleSql(), new Object[] { l }, getRowMapper());

		if (templates == null || templates.size() == 0) {
			throw new ObjectNotFoundException("No templates are available for locale " + l, null);
		}

		return templates;
	}

	public T _findByName(String sql, String name, Locale locale, String version) throws ObjectNotFoundException {
		if (locale == null) {
			logger.error("Locale value cannot be null");
			throw new RuntimeException("Locale value cannot be null");
		}

		if (StringUtils.isBlank(name)) {
			logger.error("Template Name cannot be null");
			throw new RuntimeException("Template Name cannot be null");
		}

		String l = getLocaleString(locale);
		T template = null;
		Object[] args;

		// With no version the name and locale key are bound twice, four values in all. With a
		// version the arguments are name, locale key and the version parsed as int, for example
		// ("welcome", "en_US", 3).
		if (StringUtils.isBlank(version)) {
			args = new Object[] { name, l, name, l };
		} else {
			args = new Object[] { name, l, Integer.parseInt(version) };
		}

		try {
			template = getJdbcTemplate().queryForObject(sql, args, getRowMapper());
		} catch (EmptyResultDataAccessException ex) {
			throw new ObjectNotFoundException("Template " + name + " not available in locale " + locale, null);
		}

		return template;
	}

	@Override
	@Transactional(readOnly = true)
	public T findByName(String path, String name, Locale locale)
			throws ObjectNotFoundException {
		// The path argument is not used; lookup is by name and locale only.
		return _findByName(getFindByNameAndLocaleSql(), name, locale, null);
	}

	@Override
	@Transactional(readOnly = true)
	public T findByName(String name, Locale locale, String version) throws ObjectNotFoundException {
		return _findByName(getFindByNameLocaleVersionSql(), name, locale, version);
	}

	@Override
	@Transactional(readOnly = true)
	public List<T> getAllVersions(String name, Locale locale) throws ObjectNotFoundException {
		// Returns the query result as it is, possibly empty, and binds the locale via toString.
		return getJdbcTemplate().query(getFindAllVersionsSql(), new Object[] { name, locale.toString() }, getRowMapper());
	}

	@Override
	@Transactional(readOnly = true)
	public List<Locale> getAvailableLocales() throws ObjectNotFoundException {
		// Each row's LOCALE string is parsed back to a Locale; an empty result throws
		// ObjectNotFoundException.
		List<Locale> locales = getJdbcTemplate().query(getFindAllLocaleSql(), new RowMapper<Locale>() {
			@Override
			public Locale mapRow(ResultSet rs, int rowNum) throws SQLException {
				return LocaleUtil.getLocaleFromString(rs.getString(COLUMN_LOCALE));
			}
		});

		if (locales == null || locales.size() == 0) {
			throw new ObjectNotFoundException("No locales are available ", null);
		}

		return locales;
	}

	@Override
	@Transactional
	public T update(T t) throws ObjectNotFoundException, ObjectModifiedException, VersioningException {
		// The current row is looked up by name and locale, and ObjectNotFoundException is thrown
		// if there is none. The subclass builds the update arguments from both the old and the new
		// object, and the row is then read again to return the stored state.
		T oldTemp = findByName(null, t.getName(), t.getLocale());
		getJdbcTemplate().update(getUpdateSql(), getUpdateArgs(oldTemp, t), getUpdateArgTypes());

		return findByName(null, t.getName(), t.getLocale());
	}
}
