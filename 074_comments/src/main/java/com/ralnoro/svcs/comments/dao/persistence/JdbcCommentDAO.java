/*
 * Reads and writes comments as rows of SAS_COMMENT through a Spring NamedParameterJdbcTemplate,
 * which setDataSource must create before any other method runs. Each list query is built by query
 * from SELECT, a where clause and ORDER, and COMMENT_MAPPER maps it row by row. single keeps the
 * first row, and summary counts rows instead of listing them. The object-scoped methods share
 * ON_OBJECT and the parameters built by object. Retiring only stamps RETIRED_DTTM, which the finds
 * filter out, while delete removes rows.
 */
package com.ralnoro.svcs.comments.dao.persistence;

import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.client.ObjectCommentData;
import com.ralnoro.svcs.comments.dao.CommentDAOInterface;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.sql.DataSource;

import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * {@link CommentDAOInterface} on the SAS_COMMENT table.
 */
public class JdbcCommentDAO implements CommentDAOInterface {

	/**
	 * Ends in a space, as the where clauses do, because query joins the three parts without a
	 * separator.
	 */
	private static final String SELECT = "select * from SAS_COMMENT ";

	/** Comments on one object (and element, when one is given) that are not retired. */
	private static final String ON_OBJECT = "where OBJECT_TYPE_ID = :type and OBJECT_ID = :id"
		+ " and (cast(:element as varchar) is null or ELEMENT_ID = :element) and RETIRED_DTTM is null ";

	/**
	 * COMMENT_ID breaks ties between comments that have the same CREATED_DTTM, so their order is
	 * the same on every call.
	 */
	private static final String ORDER = "order by CREATED_DTTM, COMMENT_ID";

	/**
	 * getLong and getShort return 0 for SQL NULL, so a comment without a parent gets parentId 0
	 * and a missing priority becomes 0. A row that is not retired gets a null retiredOn.
	 */
	private static final RowMapper<Comment> COMMENT_MAPPER = new RowMapper<Comment>() {
		public Comment mapRow(ResultSet rs, int rowNum) throws SQLException {
			Comment c = new Comment();
			c.setId(rs.getLong("COMMENT_ID"));
			c.setUuid(rs.getString("COMMENT_UUID"));
			c.setObjectType(rs.getLong("OBJECT_TYPE_ID"));
			c.setObjectId(rs.getString("OBJECT_ID"));
			c.setElementId(rs.getString("ELEMENT_ID"));
			c.setParentId(rs.getLong("PARENT_ID"));
			c.setParentUuid(rs.getString("PARENT_UUID"));
			c.setAuthor(rs.getString("AUTHOR_NM"));
			c.setSubject(rs.getString("SUBJECT_TXT"));
			c.setText(rs.getString("COMMENT_TXT"));
			c.setPriority(rs.getShort("PRIORITY_NO"));
			c.setCreatedOn(rs.getTimestamp("CREATED_DTTM"));
			c.setRetiredOn(rs.getTimestamp("RETIRED_DTTM"));
			return c;
		}
	};

	/**
	 * Stays null until setDataSource is called, and every query and update goes through it.
	 */
	private NamedParameterJdbcTemplate jdbc;

	public void setDataSource(DataSource dataSource) {
		this.jdbc = new NamedParameterJdbcTemplate(dataSource);
	}

	/**
	 * Binds type, id and element for ON_OBJECT. A null element makes the cast test true, so every
	 * element of the object matches; with element "e1", only rows whose ELEMENT_ID is "e1" match.
	 */
	private static MapSqlParameterSource object(long type, String id, String elementId) {
		return new MapSqlParameterSource("type", type).addValue("id", id).addValue("element", elementId);
	}

	/**
	 * The where argument must end in a space, or its last word runs into "order by".
	 */
	private List<Comment> query(String where, MapSqlParameterSource params) {
		return jdbc.query(SELECT + where + ORDER, params, COMMENT_MAPPER);
	}

	/**
	 * Returns the first row in ORDER, or null when there is none; the id and uuid lookups use it.
	 */
	private Comment single(String where, MapSqlParameterSource params) {
		List<Comment> l = query(where, params);
		return l.isEmpty() ? null : l.get(0);
	}

	/**
	 * The uuid and the creation time are made here, not by the database. The same now is stored in
	 * the row and set on the comment, so the caller's object matches its row, and the id comes
	 * back as the generated key of column comment_id.
	 */
	public void create(Comment comment) {
		Date now = new Date();
		String uuid = UUID.randomUUID().toString();
		MapSqlParameterSource params = object(comment.getObjectType(), comment.getObjectId(), comment.getElementId())
			.addValue("uuid", uuid)
			.addValue("parentId", comment.getParentId())
			.addValue("parentUuid", comment.getParentUuid())
			.addValue("author", comment.getAuthor())
			.addValue("subject", comment.getSubject())
			.addValue("text", comment.getText())
			.addValue("priority", comment.getPriority())
			.addValue("created", new Timestamp(now.getTime()));
		KeyHolder key = new GeneratedKeyHolder();
		jdbc.update("insert into SAS_COMMENT (COMMENT_UUID, OBJECT_TYPE_ID, OBJECT_ID, ELEMENT_ID, PARENT_ID,"
			+ " PARENT_UUID, AUTHOR_NM, SUBJECT_TXT, COMMENT_TXT, PRIORITY_NO, CREATED_DTTM) values (:uuid, :type, :id,"
			+ " :element, :parentId, :parentUuid, :author, :subject, :text, :priority, :created)",
			params, key, new String[] { "comment_id" });
		comment.setId(key.getKey().longValue());
		comment.setUuid(uuid);
		comment.setCreatedOn(now);
	}

	/**
	 * There is no RETIRED_DTTM filter, so a retired comment is still found here.
	 */
	public Comment getById(long commentId) {
		return single("where COMMENT_ID = :c ", new MapSqlParameterSource("c", commentId));
	}

	public Comment getById(String uuid) {
		return single("where COMMENT_UUID = :c ", new MapSqlParameterSource("c", uuid));
	}

	public boolean exists(long commentId) {
		return null != getById(commentId);
	}

	public boolean exists(String uuid) {
		return null != getById(uuid);
	}

	public List<Comment> find(long objectType, String objectId) {
		return find(objectType, objectId, null);
	}

	public List<Comment> find(long objectType, String objectId, String elementId) {
		return query(ON_OBJECT, object(objectType, objectId, elementId));
	}

	/**
	 * For a null or empty list, this returns an empty immutable list without running a query.
	 * Spring expands :ids into one placeholder per element, and an empty "in ()" would not be
	 * valid SQL.
	 */
	public List<Comment> findMulti(long objectType, List objectIds) {
		if (null == objectIds || objectIds.isEmpty()) {
			return Collections.emptyList();
		}
		return query("where OBJECT_TYPE_ID = :type and OBJECT_ID in (:ids) and RETIRED_DTTM is null ",
			new MapSqlParameterSource("type", objectType).addValue("ids", objectIds));
	}

	/**
	 * There is no object id filter, so this matches the author's comments on every object of the
	 * type.
	 */
	public List<Comment> findByAuthor(long objectType, String author) {
		return query("where OBJECT_TYPE_ID = :type and AUTHOR_NM = :author and RETIRED_DTTM is null ",
			new MapSqlParameterSource("type", objectType).addValue("author", author));
	}

	public List<Comment> findByAuthor(long objectType, String objectId, String author) {
		return findWithAuthor(objectType, objectId, null, author);
	}

	public List<Comment> findWithAuthor(long objectType, String objectId, String elementId, String author) {
		return query(ON_OBJECT + "and AUTHOR_NM = :author ",
			object(objectType, objectId, elementId).addValue("author", author));
	}

	/**
	 * "between" includes both ends, so a comment created exactly at from or exactly at to is
	 * included.
	 */
	public List<Comment> findWithDates(long objectType, String objectId, String elementId, Date from, Date to) {
		return query(ON_OBJECT + "and CREATED_DTTM between :from and :to ",
			object(objectType, objectId, elementId).addValue("from", from).addValue("to", to));
	}

	public List<Comment> findAllSince(Date from) {
		return query("where CREATED_DTTM >= :from and RETIRED_DTTM is null ", new MapSqlParameterSource("from", from));
	}

	/**
	 * Selects by retirement time only, so comments created long before from still appear if they
	 * were retired after it.
	 */
	public List<Comment> findRetiredSince(Date from) {
		return query("where RETIRED_DTTM >= :from ", new MapSqlParameterSource("from", from));
	}

	public List<Comment> findWithSubject(long objectType, String objectId, String text) {
		return findWithSubject(objectType, objectId, null, text);
	}

	/**
	 * text goes to LIKE as given, so the caller supplies the wildcards: "%draft%" matches any
	 * subject that contains draft, while "draft" matches only that exact subject.
	 */
	public List<Comment> findWithSubject(long objectType, String objectId, String elementId, String text) {
		return query(ON_OBJECT + "and SUBJECT_TXT like :text ", object(objectType, objectId, elementId).addValue("text", text));
	}

	public List<Comment> findWithText(long objectType, String objectId, String text) {
		return findWithText(objectType, objectId, null, text);
	}

	public List<Comment> findWithText(long objectType, String objectId, String elementId, String text) {
		return query(ON_OBJECT + "and COMMENT_TXT like :text ", object(objectType, objectId, elementId).addValue("text", text));
	}

	public List<Comment> findWithSubjectOrText(long objectType, String objectId, String text) {
		return findWithSubjectOrText(objectType, objectId, null, text);
	}

	public List<Comment> findWithSubjectOrText(long objectType, String objectId, String elementId, String text) {
		return query(ON_OBJECT + "and (SUBJECT_TXT like :text or COMMENT_TXT like :text) ",
			object(objectType, objectId, elementId).addValue("text", text));
	}

	/**
	 * Finds direct replies only; replies to replies need another call for each level.
	 */
	public List<Comment> findWithParentId(long commentId) {
		return query("where PARENT_ID = :c and RETIRED_DTTM is null ", new MapSqlParameterSource("c", commentId));
	}

	public List<Comment> findWithParentId(String uuid) {
		return query("where PARENT_UUID = :c and RETIRED_DTTM is null ", new MapSqlParameterSource("c", uuid));
	}

	/**
	 * There is no "RETIRED_DTTM is null" guard, so retiring twice moves the date to the later
	 * call. An unknown id updates no row and raises nothing.
	 */
	public void retire(long commentId) {
		jdbc.update("update SAS_COMMENT set RETIRED_DTTM = :now where COMMENT_ID = :c",
			new MapSqlParameterSource("c", commentId).addValue("now", new Timestamp(System.currentTimeMillis())));
	}

	public void retire(String uuid) {
		jdbc.update("update SAS_COMMENT set RETIRED_DTTM = :now where COMMENT_UUID = :c",
			new MapSqlParameterSource("c", uuid).addValue("now", new Timestamp(System.currentTimeMillis())));
	}

	/**
	 * count(*) yields exactly one row even when nothing matches, as queryForObject needs; N is
	 * then 0 and LATEST is null. Only these two values are set, and objectId and objectType are
	 * left unset.
	 */
	private ObjectCommentData summary(String where, MapSqlParameterSource params) {
		return jdbc.queryForObject("select count(*) as N, max(CREATED_DTTM) as LATEST from SAS_COMMENT " + where, params,
			new RowMapper<ObjectCommentData>() {
				public ObjectCommentData mapRow(ResultSet rs, int rowNum) throws SQLException {
					ObjectCommentData data = new ObjectCommentData();
					data.setNumberOfComments(rs.getInt("N"));
					data.setMostRecentCommentDate(rs.getTimestamp("LATEST"));
					return data;
				}
			});
	}

	public ObjectCommentData getObjectCommentData(long objectType, String objectId) {
		return getObjectCommentData(objectType, objectId, null);
	}

	public ObjectCommentData getObjectCommentData(long objectType, String objectId, String elementId) {
		return summary(ON_OBJECT, object(objectType, objectId, elementId));
	}

	public ObjectCommentData getObjectCommentDataWithDates(long objectType, String objectId, Date from, Date to) {
		return getObjectCommentDataWithDates(objectType, objectId, null, from, to);
	}

	public ObjectCommentData getObjectCommentDataWithDates(long objectType, String objectId, String elementId, Date from, Date to) {
		return summary(ON_OBJECT + "and CREATED_DTTM between :from and :to ",
			object(objectType, objectId, elementId).addValue("from", from).addValue("to", to));
	}

	/**
	 * Removes every row of the object, retired or not and on every element, instead of retiring
	 * them.
	 */
	public void delete(long objectType, String objectId) {
		jdbc.update("delete from SAS_COMMENT where OBJECT_TYPE_ID = :type and OBJECT_ID = :id",
			object(objectType, objectId, null));
	}

	public int delete(long commentId) {
		return jdbc.update("delete from SAS_COMMENT where COMMENT_ID = :c", new MapSqlParameterSource("c", commentId));
	}

	/**
	 * An empty list returns 0 before any query, for the same empty "in ()" reason as findMulti.
	 */
	public int delete(List<Long> commentIds) {
		if (commentIds.isEmpty()) {
			return 0;
		}
		return jdbc.update("delete from SAS_COMMENT where COMMENT_ID in (:c)", new MapSqlParameterSource("c", commentIds));
	}

	/**
	 * Clears the text but keeps the row, its subject and its retired state.
	 */
	public void removeText(long commentId) {
		jdbc.update("update SAS_COMMENT set COMMENT_TXT = '' where COMMENT_ID = :c", new MapSqlParameterSource("c", commentId));
	}

	public void removeText(String uuid) {
		jdbc.update("update SAS_COMMENT set COMMENT_TXT = '' where COMMENT_UUID = :c", new MapSqlParameterSource("c", uuid));
	}

	/**
	 * update and updateComment write only the subject, the text and the priority; the author,
	 * object and parent stay as stored.
	 */
	private static MapSqlParameterSource changes(Comment comment) {
		return new MapSqlParameterSource("subject", comment.getSubject()).addValue("text", comment.getText())
			.addValue("priority", comment.getPriority());
	}

	public void update(Comment comment) {
		jdbc.update("update SAS_COMMENT set SUBJECT_TXT = :subject, COMMENT_TXT = :text, PRIORITY_NO = :priority"
			+ " where COMMENT_ID = :c", changes(comment).addValue("c", comment.getId()));
	}

	public void updateComment(Comment comment) {
		jdbc.update("update SAS_COMMENT set SUBJECT_TXT = :subject, COMMENT_TXT = :text, PRIORITY_NO = :priority"
			+ " where COMMENT_UUID = :c", changes(comment).addValue("c", comment.getUuid()));
	}
}
