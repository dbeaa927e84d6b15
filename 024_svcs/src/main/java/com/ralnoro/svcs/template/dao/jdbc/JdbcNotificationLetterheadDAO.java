/*
 * Supplies a generic JDBC notification base class with the SQL text, bind arguments, JDBC types
 * and row mapper for letterhead records in one table. A letterhead is keyed by name and locale,
 * and each save inserts a row rather than changing one. Create writes version 1, and update writes
 * a copy at the old version plus one that keeps the id, name, locale, creator and creation date.
 * The find queries return only the row with the highest version for the given id, or for the given
 * name and locale, unless a version is named. Rows read back are rebuilt with their text content
 * turned into bytes in the row's encoding.
 */
package com.ralnoro.svcs.template.dao.jdbc;

import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.versioning.client.VersioningException;
import com.ralnoro.svcs.template.client.NotificationLetterhead;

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

@Repository("jdbcNotificationLetterheadDAO")
@Transactional
public class JdbcNotificationLetterheadDAO extends AbstractJdbcNotificationDAO<NotificationLetterhead> {

    /**
     * Used only by the row mapper, to warn when a stored encoding name is not a charset Java
     * supports.
     */
    private static final Logger logger = Logger.getLogger(JdbcNotificationLetterheadDAO.class);

    /**
     * The mapper has no fields of its own, so this one instance is handed out for every query.
     */
    private NotificationLetterheadRowMapper rowMapper;

    {
        rowMapper = new NotificationLetterheadRowMapper();
    }

    // Table and column constants:
    private static final String KEYGEN_NAME = "sasapp/notificationletterhead";
    private static final String TABLE_LETTERHEAD = "SAS_LETTERHEAD";
    private static final String COLUMN_ID = "LETTERHEAD_ID";
    private static final String COLUMN_TEMPLATE = "LETTERHEAD_TXT";
    private static final String COLUMN_LETTERHEAD_NAME = "LETTERHEAD_NM";
    private static final String COLUMN_DESC = "LETTERHEAD_DESC";
    private static final String COLUMN_LOCALE = "LOCALE";
    private static final String COLUMN_VERSION = "VERSION";
    private static final String COLUMN_ENCODING = "ENCODING_NM";
    private static final String COLUMN_CREATED_BY = "CREATED_BY";
    private static final String COLUMN_MODIFIED_BY = "MODIFIED_BY";
    private static final String COLUMN_CREATED_DATE = "CREATED_DTTM";
    private static final String COLUMN_MODIFIED_DATE = "MODIFIED_DTTM";
    private static final String COLUMN_CHECKIN_COMMENT = "CHECKIN_COMMENT_TXT";
    private static final String COLUMN_CONTENT_TYPE = "CONTENT_TYPE";

    // @formatter:off
    private static final String CREATE_TEMPLATE_SQL = "insert into " + TABLE_LETTERHEAD + "("
        + COLUMN_ID + ", "
        + COLUMN_LETTERHEAD_NAME + ", "
        + COLUMN_TEMPLATE + ", "
        + COLUMN_DESC + ", "
        + COLUMN_LOCALE + ", "
        + COLUMN_VERSION + ", "
        + COLUMN_ENCODING + ", "
        + COLUMN_CREATED_BY + ", "
        + COLUMN_MODIFIED_BY + ", "
        + COLUMN_CREATED_DATE + ", "
        + COLUMN_MODIFIED_DATE + ", "
        + COLUMN_CONTENT_TYPE + ")"
        + "values(?,?,?,?,?,?,?,?,?,?,?,?)";

    /**
     * Gives each locale string once, across all names and versions in the table.
     */
    private static final String FIND_ALL_LOCALE = "select DISTINCT " + COLUMN_LOCALE
            + " from " + TABLE_LETTERHEAD;

    /**
     * Takes four parameters: name and locale for the outer filter, then name and locale again for
     * the subquery. For example, if name A in locale en has versions 1, 2 and 3, only the version
     * 3 row comes back, and no row comes back when the pair is absent.
     */
    private static final String FIND_BY_NAME_AND_LOCALE = "select " + COLUMN_ID + ", "
        + COLUMN_LETTERHEAD_NAME + ", "
        + COLUMN_TEMPLATE + ", "
        + COLUMN_DESC + ", "
        + COLUMN_LOCALE + ", "
        + COLUMN_VERSION + ", "
        + COLUMN_ENCODING + ", "
        + COLUMN_CREATED_BY + ", "
        + COLUMN_MODIFIED_BY + ", "
        + COLUMN_CREATED_DATE + ", "
        + COLUMN_MODIFIED_DATE + ", "
        + COLUMN_CHECKIN_COMMENT + ", " 
        + COLUMN_CONTENT_TYPE + " "
        + "from " + TABLE_LETTERHEAD + " "
        + "WHERE " + COLUMN_LETTERHEAD_NAME + " = ? "
        + "AND " + COLUMN_LOCALE + " =? "
        + "AND " + COLUMN_VERSION
        + " = (SELECT MAX(" + COLUMN_VERSION
        + ") FROM " + TABLE_LETTERHEAD + " WHERE " + COLUMN_LETTERHEAD_NAME
        + " = ? " + "AND " + COLUMN_LOCALE + " = ?)";
    
    /**
     * The id is bound twice. An update inserts a new row with the same id, so several rows can
     * share an id, and the subquery keeps the one with the highest version.
     */
    private static final String FIND_BY_ID = "select " + COLUMN_ID + ", "
        + COLUMN_LETTERHEAD_NAME + ", "
        + COLUMN_TEMPLATE + ", "
        + COLUMN_DESC + ", "
        + COLUMN_LOCALE + ", "
        + COLUMN_VERSION + ", "
        + COLUMN_ENCODING + ", "
        + COLUMN_CREATED_BY + ", "
        + COLUMN_MODIFIED_BY + ", "
        + COLUMN_CREATED_DATE + ", "
        + COLUMN_MODIFIED_DATE + ", "
        + COLUMN_CHECKIN_COMMENT + ", " 
        + COLUMN_CONTENT_TYPE + " "
        + "from " + TABLE_LETTERHEAD + " "
        + "WHERE " + COLUMN_ID + " = ? "
        + "AND " + COLUMN_VERSION
        + " = (SELECT MAX(" + COLUMN_VERSION
        + ") FROM " + TABLE_LETTERHEAD + " WHERE " + COLUMN_ID
        + "=?)";
    
    /**
     * Joins the table to the highest version of each name and locale pair, then filters on the
     * bound locale, which yields one row per name in that locale. The name, locale and version
     * columns are prefixed with T because the derived table T1 has columns with the same names.
     */
    private static final String FIND_BY_LOCALE = "SELECT "
        + COLUMN_ID + ", T."
        + COLUMN_LETTERHEAD_NAME + ", "
        + COLUMN_TEMPLATE + ", "
        + COLUMN_DESC + ", T."
        + COLUMN_LOCALE + ", T."
        + COLUMN_VERSION + ", "
        + COLUMN_CONTENT_TYPE + ", "
        + COLUMN_ENCODING + ", "
        + COLUMN_CREATED_BY + ", "
        + COLUMN_MODIFIED_BY + ", "
        + COLUMN_CREATED_DATE + ", "
        + COLUMN_MODIFIED_DATE + ", "
        + COLUMN_CHECKIN_COMMENT + " "
        + "FROM " + TABLE_LETTERHEAD + " T, "
        + "(SELECT " + COLUMN_LETTERHEAD_NAME + ", " + COLUMN_LOCALE + ", "
        + "MAX(" + COLUMN_VERSION + ") AS CURRV FROM " + TABLE_LETTERHEAD + " GROUP BY " + COLUMN_LETTERHEAD_NAME + ", "
        + COLUMN_LOCALE + ")T1 "
        + "WHERE T." + COLUMN_LETTERHEAD_NAME + " = T1." + COLUMN_LETTERHEAD_NAME + " and T." + COLUMN_LOCALE + " = T1." + COLUMN_LOCALE + " "
        + "AND T." + COLUMN_VERSION + " = T1.CURRV and T." + COLUMN_LOCALE + "=?";
    
    /**
     * Every version of a letterhead shares its id, so this removes all of its rows at once.
     */
    private static final String DELETE_BY_ID_SQL = "DELETE FROM " + TABLE_LETTERHEAD + " WHERE " + COLUMN_ID + " = ?";

    /**
     * Despite the name, this is an insert: an update stores a new versioned row. It has thirteen
     * placeholders because, unlike create, it also writes the check-in comment, and its column
     * order must match getUpdateArgs and getUpdateArgTypes.
     */
    private static final String UPDATE_TEMPLATE_SQL = "INSERT INTO "
            + TABLE_LETTERHEAD + "( "
            + COLUMN_ID + ", "
            + COLUMN_LETTERHEAD_NAME + ", "
            + COLUMN_TEMPLATE + ", "
            + COLUMN_DESC + ", "
            + COLUMN_LOCALE + ", "
            + COLUMN_VERSION + ", "
            + COLUMN_ENCODING + ", "
            + COLUMN_CREATED_BY + ", "
            + COLUMN_MODIFIED_BY + ", "
            + COLUMN_CREATED_DATE + ", "
            + COLUMN_MODIFIED_DATE + ", "
            + COLUMN_CHECKIN_COMMENT + ", "
            + COLUMN_CONTENT_TYPE + ") "
            + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
    
    // returns all versions for letterheads with a given name and locale
    private static final String FIND_ALL_VERSIONS = "select * from " + TABLE_LETTERHEAD + " " 
                            + "where " + COLUMN_LETTERHEAD_NAME + " = ? and " 
                            + COLUMN_LOCALE + " =?";
    
    // find version by id
    private static final String FIND_BY_ID_VERSION = "select * from " + TABLE_LETTERHEAD + " " 
                            + "where " + COLUMN_ID + " = ? and " 
                            + COLUMN_VERSION + "=?"; 
    
    // find by name, locale, and version
    private static final String FIND_BY_NAME_LOCALE_VERSION = "select * from " + TABLE_LETTERHEAD + " "
                            + "where " + COLUMN_LETTERHEAD_NAME + " = ? and " 
                            + COLUMN_LOCALE + " =? " 
                            + " and " + COLUMN_VERSION + "=?";
    // @formatter:on

    @Override
    public String getCreateSql() {
        return CREATE_TEMPLATE_SQL;
    }

    /**
     * (Not Implemented)
     */
    @Override
    public NotificationLetterhead activate(String name, Locale locale, String version) throws ObjectNotFoundException, ObjectModifiedException,
            VersioningException {

        return null;
    }

    /**
     * Values follow the column order of the create insert. The version is always 1, both user
     * columns get the name from the current Spring Security authentication, and both dates get the
     * same timestamp. The content stream is turned into text with the letterhead's own encoding,
     * and no check-in comment is stored.
     */
    @Override
    public Object[] getCreateSqlArgs(long id, NotificationLetterhead letterhead) {
        Timestamp ts = new Timestamp(new Date().getTime());
        String userId = SecurityContextHolder.getContext().getAuthentication().getName();
        String content = getContent(letterhead.getContentStream(), letterhead.getEncoding());
        return new Object[] { id, letterhead.getName(), content, letterhead.getDescription(),
                getLocaleString(letterhead.getLocale()), 1, letterhead.getEncoding(), userId, userId, ts, ts,
                letterhead.getContentType() };
    }

    @Override
    public int[] getCreateSqlArgTypes() {
        // Twelve types that line up one for one with getCreateSqlArgs. The id and the version are
        // bound as BIGINT and the two dates as TIMESTAMP.
        return new int[] { Types.BIGINT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
                Types.BIGINT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR, Types.TIMESTAMP, Types.TIMESTAMP, 
                Types.VARCHAR};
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
    
    @Override
    public Object[] getUpdateArgs(NotificationLetterhead oldObj, NotificationLetterhead newObj) {
        // A blank encoding on the new object falls back to the stored row's encoding.
        String newEncoding = newObj.getEncoding();
        if (StringUtils.isBlank(newEncoding)) {
            newEncoding = oldObj.getEncoding();
        }
        // Versions are held as strings, so "3" becomes 4 here. A version string that is not a
        // number makes parseInt throw NumberFormatException.
        int newVersion = Integer.parseInt(oldObj.getVersion()) + 1;
        String newContentType = newObj.getContentType(); 
        // A blank content type likewise keeps the stored one.
        if(StringUtils.isBlank(newContentType)){
            newContentType = oldObj.getContentType();
        }
        Timestamp ts = new Timestamp(new Date().getTime());
        String userId = SecurityContextHolder.getContext().getAuthentication().getName();
        String content = getContent(newObj.getContentStream(), newObj.getEncoding());
        // The id, name, locale, creator and creation date come from the old object, so the new row
        // joins the same version chain. The description, check-in comment and content come from
        // the new object, and the modifier and modified date are the current user and time.
        return new Object[] { Long.parseLong(oldObj.getId()), oldObj.getName(), content, newObj.getDescription(),
                oldObj.getLocale().toString(), newVersion, newEncoding, oldObj.getCreatedBy(), userId,
                oldObj.getCreationDate(), ts, newObj.getCheckinComment(), newContentType };
    }

    @Override
    public int[] getUpdateArgTypes() {
        // Thirteen types, in the same order as the values from getUpdateArgs.
        return new int[] { Types.BIGINT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
                Types.VARCHAR, Types.BIGINT, Types.VARCHAR, Types.VARCHAR, Types.VARCHAR,
                Types.TIMESTAMP, Types.TIMESTAMP, Types.VARCHAR, Types.VARCHAR };
    }

    @Override
    public String getUpdateSql() {
        return UPDATE_TEMPLATE_SQL;
    }

    @Override
    public RowMapper<NotificationLetterhead> getRowMapper() {
        return rowMapper;
    }

    /**
     * Rebuilds a letterhead from a row, reading every column by name. It therefore works for the
     * explicit column lists and for the select-star queries.
     */
    private final class NotificationLetterheadRowMapper implements RowMapper<NotificationLetterhead> {
        @Override
        public NotificationLetterhead mapRow(ResultSet rs, int rowNum) throws SQLException {
            NotificationLetterhead letterhead = new NotificationLetterhead();
            // The id is read as a long and kept as a string.
            letterhead.setId(Long.toString(rs.getLong(COLUMN_ID)));
            letterhead.setName(rs.getString(COLUMN_LETTERHEAD_NAME));

            // This default of UTF-8 applies only to turning the text into bytes. The encoding
            // stored on the object later is the raw column value, which may be blank.
            String encoding = rs.getString(COLUMN_ENCODING);
            if (StringUtils.isBlank(encoding)) {
                encoding = "UTF-8";
            }

            String content = rs.getString(COLUMN_TEMPLATE);
            // When the text is null or blank, no content stream is set on the letterhead.
            if (StringUtils.isNotBlank(content)) {
                try {
                    letterhead.setContentStream(content.getBytes(encoding));
                } catch (UnsupportedEncodingException e) {
                    logger.warn(e.getMessage());
                    // With a charset name Java does not know, the bytes come from the platform
                    // default charset instead.
                    letterhead.setContentStream(content.getBytes());
                }
            }

            String desc = rs.getString(COLUMN_DESC);
            // A blank description is left unset rather than copied.
            if (StringUtils.isNotBlank(desc)) {
                letterhead.setDescription(desc);
            }

            // The locale column holds a string, which LocaleUtil converts into a Locale.
            letterhead.setLocale(LocaleUtil.getLocaleFromString(rs.getString(COLUMN_LOCALE)));
            // Every mapped letterhead gets the same fixed object type number and type name,
            // whatever the row contains.
            letterhead.setObjectType(158L);
            letterhead.setObjectTypeName("NotificationLetterhead");
            // The version is stored as a string, and getUpdateArgs turns it back into a number for
            // the next version.
            letterhead.setVersion(Integer.toString(rs.getInt(COLUMN_VERSION)));
            letterhead.setEncoding(rs.getString(COLUMN_ENCODING));
            letterhead.setCreatedBy(rs.getString(COLUMN_CREATED_BY));
            letterhead.setCreationDate(rs.getTimestamp(COLUMN_CREATED_DATE));
            letterhead.setModifiedBy(rs.getString(COLUMN_MODIFIED_BY));
            letterhead.setModifiedDate(rs.getTimestamp(COLUMN_MODIFIED_DATE));
            letterhead.setCheckinComment(rs.getString(COLUMN_CHECKIN_COMMENT));
            letterhead.setContentType(rs.getString(COLUMN_CONTENT_TYPE));
            return letterhead;
        }
    }
}
