/*
 * Stores string tags against object identities in two tables: SAS_TAG holds each tag name with its
 * generated ID, and SAS_TAG_MAPPING links a tag ID to an object type and object ID. Writes first
 * resolve tag names to IDs, creating missing tags through SqlInsert, and then batch-insert mapping
 * rows. Removal and lookups join on the tag name in SQL. Every query runs on the
 * NamedParameterJdbcTemplate built in setDataSource, so that setter must run before any other
 * method. Lookups return LinkedHashSets, which drop repeated rows but keep the order the query
 * produced.
 */
package com.ralnoro.svcs.tag.dao;

import com.ralnoro.svcs.commons.ObjectIdentity;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public class JdbcTagDao implements TagDao {
    private static final String FIND_TAG_ID = "select id from SAS_TAG where TAG = :tag";
    private static final String ADD_TAG = "insert into SAS_TAG (TAG) values (?)";
    private static final String ADD_TAG_MAPPING = "insert into SAS_TAG_MAPPING (TAG_ID, OBJECT_TYPE, OBJECT_ID) values (:tag_id, :object_type, :object_id)";
    /**
     * The subquery turns tag names into IDs, so names absent from SAS_TAG delete nothing. Only
     * mapping rows of the given object are removed, and the SAS_TAG rows stay.
     */
    private static final String REMOVE_TAG_MAPPINGS = "delete from SAS_TAG_MAPPING where TAG_ID in (select ID from SAS_TAG where TAG in (:tags)) and OBJECT_TYPE = :object_type and OBJECT_ID = :object_id";
    private static final String GET_TAGS_FOR_OBJECT = "select SAS_TAG.TAG from SAS_TAG inner join SAS_TAG_MAPPING on SAS_TAG.ID = SAS_TAG_MAPPING.TAG_ID where SAS_TAG_MAPPING.OBJECT_TYPE = :object_type and SAS_TAG_MAPPING.OBJECT_ID = :object_id";
    /**
     * DISTINCT returns an object once even when several requested tags map to it, and rows are
     * sorted by type, then ID.
     */
    private static final String GET_OBJECTS_FOR_TAGS = "select distinct SAS_TAG_MAPPING.OBJECT_TYPE, SAS_TAG_MAPPING.OBJECT_ID from SAS_TAG_MAPPING " +
    		"inner join SAS_TAG on SAS_TAG_MAPPING.TAG_ID = SAS_TAG.ID " +
    		"where SAS_TAG.TAG in (:tags) " +
    		"order by SAS_TAG_MAPPING.OBJECT_TYPE ASC, SAS_TAG_MAPPING.OBJECT_ID ASC";
    /**
     * An object matches only if its count of distinct matched tags equals the number of requested
     * tags, so repeated mapping rows are counted once. For tags {a, b}, tag_count is 2: an object
     * tagged a and b is returned, one tagged only a is not. A requested tag missing from SAS_TAG
     * means no object can match.
     */
    private static final String GET_OBJECTS_FOR_ALL_TAGS = 
    	"select mappings.OBJECT_TYPE, mappings.OBJECT_ID " +
    	"from SAS_TAG_MAPPING mappings " +
    	"inner join SAS_TAG tags on tags.ID = mappings.TAG_ID " +
    	"where (tags.TAG IN (:tags)) " +
    	"GROUP BY mappings.OBJECT_TYPE, mappings.OBJECT_ID " +
    	"having count(distinct tags.TAG) = :tag_count " +
    	"order by mappings.OBJECT_TYPE ASC, mappings.OBJECT_ID ASC";
    
    /**
     * Reads OBJECT_TYPE as a long and OBJECT_ID as a string, the two columns both object queries
     * select.
     */
    private static final RowMapper<ObjectIdentity> objIdRowMapper = new RowMapper<ObjectIdentity>() {
		@Override
		public ObjectIdentity mapRow(ResultSet rs, int rowNum) throws SQLException {
			return new ObjectIdentity(rs.getLong("OBJECT_TYPE"), rs.getString("OBJECT_ID"));
		}
	};

     
	NamedParameterJdbcTemplate jdbcTemplate;
    DataSource dataSource;
    
    /**
     * Keeps the raw DataSource because SqlInsert needs it to build its own statement, and wraps
     * the same source in the named-parameter template used by every query.
     */
    @Autowired
    public void setDataSource(DataSource dataSource) {
         this.dataSource = dataSource;
         this.jdbcTemplate = new NamedParameterJdbcTemplate(dataSource);
    }
          
    /**
     * Passes a one-element set, so single and bulk adds share one code path.
     */
    @Override
	public void addTag(ObjectIdentity objectIdentity, String tag) {
		addTags(objectIdentity, Collections.singleton(tag));
	}

	/**
	 * Resolves each tag name to an ID, creating the tag if needed, then writes all mapping rows in
	 * one batch. For tags {red, blue}, where red already has ID 7 and blue is new and gets ID 12,
	 * the batch inserts (7, type, id) and (12, type, id). An empty set gives an empty batch.
	 */
	@Override
	public void addTags(ObjectIdentity objectIdentity, Set<String> tags) {
		// There is one parameter source per tag, and index fills the array in the set's iteration
		// order.
		SqlParameterSource[] mappings = new SqlParameterSource[tags.size()];
		int index = 0;
		for (String tag : tags) {
			MapSqlParameterSource params = new MapSqlParameterSource("tag", tag);

			Long tagId = null;

			// Check to see if tag already exists in the system.
			List<Long> tagIds = this.jdbcTemplate.queryForList(FIND_TAG_ID, params, Long.class);
			// If several SAS_TAG rows carry this name, the first one returned is used.
			if (tagIds.size() > 0) {
				tagId = tagIds.get(0);
			} else {
				// Tag does not exist in the system so create a new entry in SAS_TAG.
				SqlInsert insert = new SqlInsert(dataSource, ADD_TAG, new int[] {java.sql.Types.VARCHAR}, "ID");
				// SqlInsert returns the key as a decimal string, so it is parsed back to a long
				// here.
				tagId = Long.parseLong(insert.insert(new Object[] {tag}));
			}
			
			MapSqlParameterSource mapping = new MapSqlParameterSource();
			mapping.addValue("tag_id", tagId);
			mapping.addValue("object_type", objectIdentity.getObjectType());
			mapping.addValue("object_id", objectIdentity.getId());
			mappings[index++] = mapping;
		}
		
		// Mapping rows are written only after every tag ID is known, so a failure while resolving
		// tags leaves no mappings from this call.
		this.jdbcTemplate.batchUpdate(ADD_TAG_MAPPING, mappings);
	}
	
	@Override
	public void removeTag(ObjectIdentity objectIdentity, String tag) {
		removeTags(objectIdentity, Collections.singleton(tag));
	}

	/**
	 * NamedParameterJdbcTemplate expands the collection bound to :tags into one placeholder per
	 * element inside the IN list.
	 */
	@Override
	public void removeTags(ObjectIdentity objectIdentity, Set<String> tags) {
		MapSqlParameterSource mappings = new MapSqlParameterSource();
		mappings.addValue("tags", tags);
		mappings.addValue("object_type", objectIdentity.getObjectType());
		mappings.addValue("object_id", objectIdentity.getId());
		
		this.jdbcTemplate.update(REMOVE_TAG_MAPPINGS, mappings);
	}

	@Override
	public Set<String> getTagsForObject(ObjectIdentity objectIdentity) {
		MapSqlParameterSource objMapping = new MapSqlParameterSource();
		objMapping.addValue("object_type", objectIdentity.getObjectType());
		objMapping.addValue("object_id", objectIdentity.getId());
		
		List<String> tags = this.jdbcTemplate.queryForList(GET_TAGS_FOR_OBJECT, objMapping, String.class);
		// GET_TAGS_FOR_OBJECT has no ORDER BY, so the set keeps whatever order the database
		// returns, and repeated mapping rows collapse to one entry.
		return new LinkedHashSet<String>(tags);
	}

	@Override
	public Set<ObjectIdentity> getObjectsForTag(String tag) {
		// A single tag goes through the any-tags query, so the same DISTINCT and type-then-ID
		// ordering apply.
		return getObjectsForAnyTags(Collections.singleton(tag));
	}

	@Override
	public Set<ObjectIdentity> getObjectsForAllTags(Set<String> tags) {
	    MapSqlParameterSource allTags = new MapSqlParameterSource(); 
	    allTags.addValue("tags", tags); 
	    // A Set holds distinct names, so its size equals the distinct-tag count that the HAVING
	    // clause must reach.
	    allTags.addValue("tag_count", tags.size()); 

	    List<ObjectIdentity> objectIdentities = this.jdbcTemplate.query(GET_OBJECTS_FOR_ALL_TAGS, allTags, objIdRowMapper);
		// LinkedHashSet keeps the type-then-ID order from the query.
		return new LinkedHashSet<ObjectIdentity>(objectIdentities);
	}

	@Override
	public Set<ObjectIdentity> getObjectsForAnyTags(Set<String> tags) {
		// Returns objects that carry at least one of the tags.
		List<ObjectIdentity> objectIdentities = this.jdbcTemplate.query(GET_OBJECTS_FOR_TAGS, new MapSqlParameterSource("tags", tags), objIdRowMapper);
		return new LinkedHashSet<ObjectIdentity>(objectIdentities);
	}
	
	
}
