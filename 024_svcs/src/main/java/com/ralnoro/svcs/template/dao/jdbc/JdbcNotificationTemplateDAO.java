/*
 * Persists notification templates in the SAS_TEMPLATE table, where each save adds a new row under
 * the same template ID with a higher VERSION, so most lookups select the row holding the maximum
 * version. The class supplies its base DAO with SQL strings, bind values, matching JDBC type
 * codes, a key generator name and a row mapper. Each bind array must line up position by position
 * with the placeholders of its SQL and with its type array. Creation writes version 1, updates
 * insert the old version plus one, and the inner row mapper turns any selected row back into a
 * template.
 */
package com.ralnoro.svcs.template.dao.jdbc;

import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.versioning.client.VersioningException;
import com.ralnoro.svcs.template.client.NotificationTemplate;

import java.io.UnsupportedEncodingException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * This class implements the DAO for the notification template objects.
 */
@Repository("jdbcNotificationTemplateDAO")
@Transactional
public class JdbcNotificationTemplateDAO extends
		AbstractJdbcNotificationDAO<NotificationTemplate> {
	/**
	 * Used only by the row mapper, to log an unknown stored encoding before it falls back to the
	 * platform default charset.
	 */
	private static final Logger logger = Logger
			.getLogger(JdbcNotificationTemplateDAO.class);

	/**
	 * A single mapper instance is shared by all queries; it keeps no fields, so reusing it carries
	 * no state between calls.
	 */
	private NotificationTemplateRowMapper rowMapper = new NotificationTemplateRowMapper();

	private static final String KEYGEN_NAME = "sasapp/notificationtemplate";

	private static final String TABLE_TEMPLATE = "SAS_TEMPLATE";

	private static final String COLUMN_ID = "TEMPLATE_ID";

	private static final String COLUMN_TEMPLATE = "TEMPLATE_TXT";

	private static final String COLUMN_TEMPLATE_NAME = "TEMPLATE_NM";

	private static final String COLUMN_DESC = "TEMPLATE_DESC";

	private static final String COLUMN_VERSION = "VERSION";

	private static final String COLUMN_ENCODING = "ENCODING_NM";

	private static final String COLUMN_CREATED_BY = "CREATED_BY";

	private static final String COLUMN_MODIFIED_BY = "MODIFIED_BY";

	private static final String COLUMN_CREATED_DATE = "CREATED_DTTM";

	private static final String COLUMN_MODIFIED_DATE = "MODIFIED_DTTM";

	private static final String COLUMN_CHECKIN_COMMENT = "CHECKIN_COMMENT_TXT";

	private static final String COLUMN_HTML_LETTERHEAD_ID = "HTML_LETTERHEAD_ID";

	private static final String COLUMN_TXT_LETTERHEAD_ID = "TXT_LETTERHEAD_ID";

	private static final String COLUMN_CONTENT_TYPE = "CONTENT_TYPE";

	/**
	 * Fourteen columns and fourteen placeholders, filled by getCreateSqlArgs and typed by
	 * getCreateSqlArgTypes in the same order. No check-in comment column is written, so a new
	 * template starts without one.
	 */
	private static final String CREATE_TEMPLATE_SQL = "INSERT INTO " + TABLE_TEMPLATE + "("
	    + COLUMN_ID + ", " //$NON-NLS-1$
	    + COLUMN_TEMPLATE_NAME + ", " //$NON-NLS-1$
	    + COLUMN_TEMPLATE + ", " //$NON-NLS-1$
	    + COLUMN_DESC + ", " //$NON-NLS-1$
		+ "LOCALE" + ", " //$NON-NLS-1$
	    + COLUMN_VERSION + ", " //$NON-NLS-1$
	    + COLUMN_ENCODING + ", " //$NON-NLS-1$
	    + COLUMN_HTML_LETTERHEAD_ID + ", " //$NON-NLS-1$
	    + COLUMN_TXT_LETTERHEAD_ID + ", " //$NON-NLS-1$
	    + COLUMN_CREATED_BY+ ", " //$NON-NLS-1$
	    + COLUMN_MODIFIED_BY+ ", " //$NON-NLS-1$
	    + COLUMN_CREATED_DATE+ ", " //$NON-NLS-1$
	    + COLUMN_MODIFIED_DATE +", "
	    + COLUMN_CONTENT_TYPE //$NON-NLS-1$
	    + ")" + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	

	/**
	 * Lists each locale that has at least one template row, once per locale, in sort order.
	 */
	private static final String FIND_ALL_LOCALE = 
		"SELECT DISTINCT " + "LOCALE" //$NON-NLS-1$
	    + " FROM " + TABLE_TEMPLATE //$NON-NLS-1$
	    + " order by " + "LOCALE"; //$NON-NLS-1$

	/**
	 * Takes four parameters: name and locale for the outer filter, then name and locale again for
	 * the subquery that finds the highest version. Only the latest row for that pair is returned,
	 * and none if the pair has no rows.
	 */
	private static final String FIND_BY_NAME_AND_LOCALE = "SELECT " //$NON-NLS-1$
	    + COLUMN_ID + ", " //$NON-NLS-1$
	    + COLUMN_TEMPLATE_NAME + ", " //$NON-NLS-1$
	    + COLUMN_TEMPLATE + ", " //$NON-NLS-1$
	    + COLUMN_DESC + ", " //$NON-NLS-1$
	    + "LOCALE" + ", " //$NON-NLS-1$
	    + COLUMN_VERSION + ", " //$NON-NLS-1$
	    + COLUMN_ENCODING + ", " //$NON-NLS-1$
	    + COLUMN_CREATED_BY+ ", " //$NON-NLS-1$
	    + COLUMN_MODIFIED_BY+ ", " //$NON-NLS-1$
	    + COLUMN_CREATED_DATE + ", " //$NON-NLS-1$
	    + COLUMN_MODIFIED_DATE +", "
	    + COLUMN_CHECKIN_COMMENT + ", "
	    + COLUMN_HTML_LETTERHEAD_ID + ", " 
	    + COLUMN_TXT_LETTERHEAD_ID + ", "
	    + COLUMN_CONTENT_TYPE 
	    //$NON-NLS-1$
	    + " FROM " + TABLE_TEMPLATE //$NON-NLS-1$
	    + " WHERE " //$NON-NLS-1$
	    + COLUMN_TEMPLATE_NAME + " = ?" + " AND " //$NON-NLS-1$
	    + "LOCALE" + " =?" + " AND " //$NON-NLS-1$
	    + COLUMN_VERSION//$NON-NLS-1$
		+""
	    + " = (SELECT MAX("+COLUMN_VERSION+") FROM " + TABLE_TEMPLATE + " WHERE " //$NON-NLS-1$
	    + COLUMN_TEMPLATE_NAME + " = ? AND " + "LOCALE"+" = ?)";
	
	
	/**
	 * Both placeholders take the same template ID; the subquery picks the maximum version, so only
	 * the current row of that ID comes back.
	 */
	private static final String FIND_BY_ID = "select " //$NON-NLS-1$
	    + COLUMN_ID + ", " //$NON-NLS-1$
	    + COLUMN_TEMPLATE_NAME + ", " //$NON-NLS-1$
	    + COLUMN_TEMPLATE + ", " //$NON-NLS-1$
	    + COLUMN_DESC + ", " //$NON-NLS-1$
	    + "LOCALE" + ", " //$NON-NLS-1$
	    + COLUMN_VERSION + ", " //$NON-NLS-1$
	    + COLUMN_ENCODING + ", " //$NON-NLS-1$
	    + COLUMN_CREATED_BY+ ", " //$NON-NLS-1$
	    + COLUMN_MODIFIED_BY+ ", " //$NON-NLS-1$
	    + COLUMN_CREATED_DATE + ", " //$NON-NLS-1$
	    + COLUMN_MODIFIED_DATE + ", " //$NON-NLS-1$
	    + COLUMN_CHECKIN_COMMENT + ", "
	    + COLUMN_HTML_LETTERHEAD_ID + ", " 
	    + COLUMN_TXT_LETTERHEAD_ID + ", "
	    + COLUMN_CONTENT_TYPE 
	    + " from " + TABLE_TEMPLATE //$NON-NLS-1$
	    + " WHERE " + COLUMN_ID + " = ?"//$NON-NLS-1$
		+ " AND " //$NON-NLS-1$
	    + COLUMN_VERSION + " = (SELECT MAX(" + COLUMN_VERSION + ") FROM " + TABLE_TEMPLATE + " WHERE " + COLUMN_ID + " = ?)"; //$NON-NLS-1$ //$NON-NLS-2$
	
	/**
	 * Returns the latest version of every template in one locale. The derived table T1 computes
	 * the highest version per name and locale, the join keeps only the rows of T that match it,
	 * and the single placeholder is the locale.
	 */
	private static final String FIND_BY_LOCALE = "SELECT " + COLUMN_ID + ", T."  //$NON-NLS-1$
	+ COLUMN_TEMPLATE_NAME + ", " //$NON-NLS-1$
	+ COLUMN_TEMPLATE + ", " //$NON-NLS-1$
	+ COLUMN_DESC + ", " //$NON-NLS-1$
	+ "T." + "LOCALE" + ", " //$NON-NLS-1$
	+ COLUMN_VERSION + ", " //$NON-NLS-1$
	+ COLUMN_CONTENT_TYPE + ", " //$NON-NLS-1$
	+ COLUMN_ENCODING + ", " //$NON-NLS-1$
	+ COLUMN_CREATED_BY+ ", " //$NON-NLS-1$
	+ COLUMN_MODIFIED_BY+ ", " //$NON-NLS-1$
	+ COLUMN_CREATED_DATE + ", " //$NON-NLS-1$
	+ COLUMN_MODIFIED_DATE +", "
	+ COLUMN_CHECKIN_COMMENT + ","
	+ COLUMN_HTML_LETTERHEAD_ID + ", " 
	+ COLUMN_TXT_LETTERHEAD_ID + " "
	+ "FROM "+TABLE_TEMPLATE + " T," //$NON-NLS-1$
	+ "(SELECT "+ COLUMN_TEMPLATE_NAME + ", " + "LOCALE" + ", MAX(" + COLUMN_VERSION + ") AS CURRV FROM " + TABLE_TEMPLATE + " GROUP BY "+ COLUMN_TEMPLATE_NAME + ", " + "LOCALE" + ")T1 WHERE T." + COLUMN_TEMPLATE_NAME + " = T1."+ COLUMN_TEMPLATE_NAME 
	+ " and T."+ "LOCALE" + " = T1." + "LOCALE" + " AND T."+COLUMN_VERSION +" = T1.CURRV and T."+ "LOCALE"+"=?";

	/**
	 * Returns every stored version of one name and locale, not only the latest.
	 */
	private static final String FIND_ALL_VERSIONS = "select * from "
        + TABLE_TEMPLATE + " where " + COLUMN_TEMPLATE_NAME + " = ?"
        + " and " + "LOCALE" + " =?";

	/**
	 * Reads one specific version, given the ID and the version number.
	 */
	private static final String FIND_BY_ID_VERSION = "select * from "
	    + TABLE_TEMPLATE + " where " + COLUMN_ID + " = ?" + " and "
	    + COLUMN_VERSION + "=?";

	/**
	 * Reads one specific version by name, locale and version number.
	 */
	private static final String FIND_BY_NAME_LOCALE_VERSION = "select * from "
	    + TABLE_TEMPLATE + " where " + COLUMN_TEMPLATE_NAME + " = ?"
	    + " and " + "LOCALE" + " =? "
	    + " and " + COLUMN_VERSION + "=?";

	/**
	 * Matches on ID alone, so it removes every version row stored under that ID.
	 */
	private static final String DELETE_BY_ID_SQL = 
		"DELETE FROM " + TABLE_TEMPLATE + " WHERE " + COLUMN_ID + " = ?";
	
	/**
	 * An update is an insert: the old row stays, and a new row with the same ID and the next
	 * version is added, which is what lets the MAX(VERSION) lookups return it. Its fifteen columns
	 * are ordered differently from the create statement: the letterhead IDs come before the
	 * version, and a check-in comment is added. getUpdateArgs and getUpdateArgTypes follow this
	 * order.
	 */
	private static final String UPDATE_TEMPLATE_SQL = "INSERT INTO " + TABLE_TEMPLATE
	    + "( " + COLUMN_ID + ", " + COLUMN_TEMPLATE_NAME + ", "
	    + COLUMN_TEMPLATE +  ","  + COLUMN_DESC +  "," + "LOCALE" + ", "
	    + COLUMN_HTML_LETTERHEAD_ID + ", " + COLUMN_TXT_LETTERHEAD_ID + ", "
	    + COLUMN_VERSION + ", " + COLUMN_ENCODING + ","	+ COLUMN_CREATED_BY
	    + "," + COLUMN_MODIFIED_BY + ", " + COLUMN_CREATED_DATE + ", "
	    + COLUMN_MODIFIED_DATE + ", " + COLUMN_CHECKIN_COMMENT + ", " + COLUMN_CONTENT_TYPE
	    + ") VALUES(" 
	    + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	
	public JdbcNotificationTemplateDAO() {
		super();
	}

	@Override
	public String getCreateSql() {
		return CREATE_TEMPLATE_SQL;
	}

	/**
	 * Builds the fourteen bind values for CREATE_TEMPLATE_SQL, using the ID passed in by the
	 * caller. The content stream is turned into text with the template's own encoding, and the
	 * version is fixed at 1. The current user and one timestamp fill both the created and the
	 * modified columns.
	 */
	@Override
	public Object[] getCreateSqlArgs(long id, NotificationTemplate template) {
		String t = getContent(template.getContentStream(), template.getEncoding());
		// The user name comes from the Spring Security context, so an authentication must be
		// present there when a template is created.
		String userId = SecurityContextHolder.getContext().getAuthentication().getName();
		Timestamp ts = new Timestamp(new Date().getTime());
		// Letterhead IDs are held as strings on the template and parsed here, so "12" becomes 12
		// while null stays null; a non-numeric string throws NumberFormatException.
		Object[] values = new Object[] {
				id,
		        template.getName(), 
		        t,
		        template.getDescription(),
		        getLocaleString(template.getLocale()),
		        1,
		        template.getEncoding(),
		        template.getHtmlLetterheadId() == null ? null : Integer.parseInt(template.getHtmlLetterheadId()),
		        template.getTxtLetterheadId() == null ? null : Integer.parseInt(template.getTxtLetterheadId()),
		        userId, userId, ts, ts,
		        template.getContentType()
		};
		return values;
	}

	/**
	 * One type per value of getCreateSqlArgs, in the same order; adding a column means editing
	 * this array, the value array and the SQL together.
	 */
	@Override
	public int[] getCreateSqlArgTypes() {
		int[] types = new int[] { Types.BIGINT, Types.VARCHAR, Types.VARCHAR,
				Types.VARCHAR, Types.VARCHAR, Types.BIGINT, Types.VARCHAR,
				Types.BIGINT, Types.BIGINT, Types.VARCHAR, Types.VARCHAR,
				Types.TIMESTAMP, Types.TIMESTAMP, Types.VARCHAR };
		return types;
	}

	@Override
	public String getKeyGenName() {
		return KEYGEN_NAME;
	}

	@Override
	public String getDeleteSql() {
		return DELETE_BY_ID_SQL;
	}

	@Override
	public String getFindByIdSql() {
		return FIND_BY_ID;
	}

	@Override
	public String getFindByIdAndVersionSql() {
		return FIND_BY_ID_VERSION;
	}

	@Override
	public String getFindByLocaleSql() {
		return FIND_BY_LOCALE;
	}
	
	@Override
	public String getFindByNameAndLocaleSql() {
		return FIND_BY_NAME_AND_LOCALE;
	}

	@Override
	public String getFindByNameLocaleVersionSql() {
		return FIND_BY_NAME_LOCALE_VERSION;
	}

	@Override
	public String getFindAllVersionsSql() {
		return FIND_ALL_VERSIONS;
	}

	@Override
	public String getFindAllLocaleSql() {
		return FIND_ALL_LOCALE;
	}

	/**
	 * Builds the bind values for UPDATE_TEMPLATE_SQL from the stored template and the edited one.
	 * The ID, name, locale, creator and creation date come from oldTemplate, so an update cannot
	 * rename a template or move it to another locale. Content, description, letterheads and
	 * check-in comment come from the new template as given.
	 */
	@Override
	public Object[] getUpdateArgs(NotificationTemplate oldTemplate, NotificationTemplate template) {

		String encoding = template.getEncoding();
		// A blank encoding in the edit falls back to the stored one, so the content is decoded as
		// it was before.
		if (StringUtils.isBlank(encoding)) {
		    encoding = oldTemplate.getEncoding();
		}

		String t = getContent(template.getContentStream(), encoding);
		// Version is held as a string; for example "3" becomes 4 for the new row.
		int version = Integer.parseInt(oldTemplate.getVersion());
		version = version + 1;

		String contentType = template.getContentType();
		// Same fallback as for encoding: a blank content type keeps the stored one.
		if (StringUtils.isBlank(contentType)) {
		    contentType = oldTemplate.getContentType();
		}
		Timestamp ts = new Timestamp(new Date().getTime());
		String modifiedBy = SecurityContextHolder.getContext().getAuthentication().getName();

		// Unlike encoding and content type, a null description or letterhead ID is written as null
		// rather than taken from the old row.
		Object[] values = new Object[] { 
				Long.parseLong(oldTemplate.getId()), 
				oldTemplate.getName(),
		        t,
		        template.getDescription(),
		        getLocaleString(oldTemplate.getLocale()),
		        template.getHtmlLetterheadId() == null ? null : Integer.parseInt(template.getHtmlLetterheadId()),
		        template.getTxtLetterheadId() == null ? null : Integer.parseInt(template.getTxtLetterheadId()),
		        version,
		        encoding, 
		        oldTemplate.getCreatedBy(), 
		        modifiedBy,
		        oldTemplate.getCreationDate(), 
		        ts,
		        template.getCheckinComment(),
		        contentType 
		};
		return values;
	}

	/**
	 * Matches getUpdateArgs position by position. The unlabeled entries are created-by,
	 * modified-by, modified date, check-in comment and content type.
	 */
	@Override
	public int[] getUpdateArgTypes() {
		int[] types = new int[] { Types.BIGINT, 
			    Types.VARCHAR, // name
			    Types.VARCHAR, // template_txt
			    Types.VARCHAR, // template_desc
			    Types.VARCHAR, // locale
			    Types.BIGINT,  // HTML_LETTERHEAD_ID
			    Types.BIGINT, // TXT_LETTERHEAD_ID
			    Types.BIGINT,  // version
			    Types.VARCHAR,  // encoding
			    Types.VARCHAR, 
			    Types.VARCHAR,
			    Types.TIMESTAMP,  // created_dt
			    Types.TIMESTAMP, 
			    Types.VARCHAR,
			    Types.VARCHAR
		};
		return types;
	}

	@Override
	public String getUpdateSql() {
		return UPDATE_TEMPLATE_SQL;
	}

	@Override
	public RowMapper<NotificationTemplate> getRowMapper() {
		return this.rowMapper;
	}

	/**
	 * Converts one result row into a template. Columns are read by name, so the mapper serves the
	 * explicit column lists and the select * queries alike, as long as every column it reads is
	 * present.
	 */
	private final class NotificationTemplateRowMapper implements
			RowMapper<NotificationTemplate> {

		@Override
		public NotificationTemplate mapRow(ResultSet rs, int rowNum)
				throws SQLException {
			NotificationTemplate template = new NotificationTemplate();
			// The ID is read as an int and stored as its decimal string, so 42 becomes "42".
			template.setId(Integer.toString(rs.getInt(COLUMN_ID)));
			template.setName(rs.getString(COLUMN_TEMPLATE_NAME));
			String encoding = rs.getString(COLUMN_ENCODING);
			// A blank stored encoding defaults to UTF-8 only for turning the text into bytes. The
			// encoding property is later set from the raw column value, which may stay null.
			if (StringUtils.isBlank(encoding)) {
				encoding = "UTF-8";
			}

			String content = rs.getString(COLUMN_TEMPLATE);

			// Blank content leaves the content stream unset.
			if (StringUtils.isNotBlank(content)) {
				try {
					template.setContentStream(content.getBytes(encoding));
				} catch (UnsupportedEncodingException e) {
					logger.warn(e.getMessage());
					template.setContentStream(content.getBytes());
				}
			}
			String description = rs.getString(COLUMN_DESC);
			if (StringUtils.isNotBlank(description)) {
				template.setDescription(description);
			}
			template.setLocale(LocaleUtil.getLocaleFromString(rs
					.getString("LOCALE")));
			// getInt returns 0 for SQL NULL, so 0 is treated as no letterhead and the property
			// stays null, matching the null written on create and update.
			int htmlLetterheadId = rs.getInt(COLUMN_HTML_LETTERHEAD_ID);
			if (htmlLetterheadId != 0)
				template.setHtmlLetterheadId(Integer.toString(htmlLetterheadId));

			int txtLetterheadId = rs.getInt(COLUMN_TXT_LETTERHEAD_ID);
			if (txtLetterheadId != 0)
				template.setTxtLetterheadId(Integer.toString(txtLetterheadId));

			// The object type code and type name are the same fixed values for every row.
			template.setObjectType(157L);
			template
					.setObjectTypeName("NotificationTemplate");
			// The version column becomes a string, which getUpdateArgs later parses and
			// increments.
			template.setVersion(Integer.toString(rs.getInt(COLUMN_VERSION)));
			template.setEncoding(rs.getString(COLUMN_ENCODING));
			template.setCreatedBy(rs.getString(COLUMN_CREATED_BY));
			template.setCreationDate(rs.getTimestamp(COLUMN_CREATED_DATE));
			template.setModifiedBy(rs.getString(COLUMN_MODIFIED_BY));
			template.setModifiedDate(rs.getTimestamp(COLUMN_MODIFIED_DATE));
			template.setCheckinComment(rs.getString(COLUMN_CHECKIN_COMMENT));
			template.setContentType(rs.getString(COLUMN_CONTENT_TYPE));

			return template;
		}
	}

	@Override
	public NotificationTemplate activate(String name, Locale locale, String version)
			throws ObjectNotFoundException, ObjectModifiedException,
			VersioningException {
		return null;
	}

}
