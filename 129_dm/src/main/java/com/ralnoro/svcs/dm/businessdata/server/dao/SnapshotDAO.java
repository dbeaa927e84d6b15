package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Snapshot;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ISnapshotMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbSnapshot;
import com.ralnoro.svcs.dm.businessdata.server.util.DAOUtil;
import com.ralnoro.svcs.dm.businessdata.server.util.DefaultSchema;
import com.ralnoro.svcs.identity.client.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class SnapshotDAO extends BaseBusinessDataDAO
{
  /**
   * The error messages hard-code "100", so they must change with this value.
   */
  private static final int MAX_SNAPSHOT_NAME_LENGTH = 100;
    
  //prefix of the schema created for each snapshot, followed by a guid
  public static final String SNAPSHOT_SCHEMA_NAME_PREFIX = "snapshot_";

  @Log
  private Logger _logger;

  @Autowired
  private ISnapshotMapper _mapper;

  @Autowired
  DefaultSchema adhocDefaultSchema;
  
  @Autowired
  private UserDAO _userDAO;

  /**
   * Returns all snapshots.
   * 
   * @return all snapshots
   */
  public Snapshot[] getAll()
  {
    _logger.debug("Start getAll");
  
    ArrayList<Snapshot> snapshots = new ArrayList<Snapshot>();
    List<MbSnapshot> mbSnapshots = _mapper.getAll();
    
    // A null list from the mapper gives an empty array, never null.
    if (mbSnapshots != null)
    {
      snapshots.ensureCapacity(mbSnapshots.size());
      
      for (MbSnapshot mbSnapshot : mbSnapshots)
      {
        snapshots.add(toSnapshot(mbSnapshot));
      }      
    }      
    
    _logger.debug("End getAll");
    return snapshots.toArray(new Snapshot[0]);
  }

  /**
   * Returns all snapshots created by a user.
   * 
   * @param createdById
   * 
   * @return all snapshots created by a user, or empty array
   */
  public Snapshot[] getByCreatedById(String createdById)
  {
    _logger.debug("Start get where createdById: {}", createdById);
  
    ArrayList<Snapshot> snapshots = new ArrayList<Snapshot>();
    List<MbSnapshot> mbSnapshots = _mapper.getByCreatedById(createdById);
    
    if (mbSnapshots != null)
    {
      snapshots.ensureCapacity(mbSnapshots.size());
      
      for (MbSnapshot mbSnapshot : mbSnapshots)
      {
        snapshots.add(toSnapshot(mbSnapshot));
      }      
    }      
    
    return snapshots.toArray(new Snapshot[0]);
  }

  /**
   * Returns all snapshots updated by a user.
   * 
   * @param updatedById
   * 
   * @return all snapshots updated by a user, or empty array
   */
  public Snapshot[] getByUpdatedById(String updatedById)
  {
    _logger.debug("Start get where updatedById: {}", updatedById);
  
    ArrayList<Snapshot> snapshots = new ArrayList<Snapshot>();
    List<MbSnapshot> mbSnapshots = _mapper.getByUpdatedById(updatedById);
    
    if (mbSnapshots != null)
    {
      snapshots.ensureCapacity(mbSnapshots.size());
      
      for (MbSnapshot mbSnapshot : mbSnapshots)
      {
        snapshots.add(toSnapshot(mbSnapshot));
      }      
    }      
    
    return snapshots.toArray(new Snapshot[0]);
  }

  /**
   * Returns a snapshot.
   * 
   * @param id
   * 
   * @return a snapshot, or <code>null</code> if not found.
   */
  public Snapshot get(int id)
  {
    _logger.debug("Start get where id: {}", id);

    Snapshot snapshot = null;
    MbSnapshot mbSnapshot = _mapper.getById(id);

    if (mbSnapshot != null)
    {
      snapshot = toSnapshot(mbSnapshot);
    }
    
    _logger.debug("End get where snapshot: {}", snapshot);
    return snapshot;
  }

  /**
   * Returns a snapshot by name, or <code>null</code> if the name is null or not found.
   */
  public Snapshot get(String name){

      _logger.debug("Start get where name: {}", name);

      Snapshot snapshot = null;

      if (name != null) {
          MbSnapshot mbSnapshot = _mapper.getByName(name);
          // toSnapshot returns null for a null row, so an unknown name gives null here.
          snapshot = toSnapshot(mbSnapshot);
      }

      _logger.debug("End get where snapshot: {}", snapshot);
      return snapshot;
  }


  
  /**
   * Deletes a snapshot.
   * 
   * @param id
   * 
   * @return success or warning no row deleted
   */
  public QueryResult delete(int id)
  {
    _logger.debug("Start delete where id: {}", id);
    
    MbSnapshot mbSnapshot = _mapper.getById(id);
    
    // A missing snapshot is returned as warning code 3 without any exception.
    if (mbSnapshot == null)
    {
      //row was not deleted
      return new QueryResult(3, "No snapshot rows deleted.", id);
    }

    QueryResult qr = deleteImpl(mbSnapshot);
    DAOUtil.throwIf(qr);
    
    // This replaces the schema name that dropSchema's success result carried, so callers get back
    // the id they passed.
    qr.data = id;
    
    return qr;
  }

    /**
     * Deletes a snapshot.
     *
     * @param name
     *
     * @return success or warning no row deleted
     */
    public QueryResult delete(String name)
    {
        _logger.debug("Start delete where name: {}", name);

        MbSnapshot mbSnapshot = _mapper.getByName(name);

        if (mbSnapshot == null)
        {
            //row was not deleted
            return new QueryResult(3, "No snapshot rows deleted.", name);
        }

        QueryResult qr = deleteImpl(mbSnapshot);
        DAOUtil.throwIf(qr);

        // This replaces the schema name from dropSchema with the name the caller passed.
        qr.data = name;

        return qr;
    }

  
  /**
   * Creates a snapshot and the associated schema snapshot_{guid}, copying the default schema to this new schema.
   * 
   * @param snapshot
   * @param userId
   * 
   * @return the new snapshot
   */
  public QueryResult create(Snapshot snapshot, String userId)
  {    
    _logger.debug("Start create : {}", snapshot);
    
    // isBlank rejects null, empty and whitespace-only names.
    if (StringUtils.isBlank(snapshot.name))
    {
      //snapshot name is required
      return new QueryResult(56, "Snapshot name must be specified.");
    }
    else
    {
      // The trimmed name is written back into the caller's object and is the one stored, so "  a
      // " is saved as "a".
      snapshot.name = snapshot.name.trim();
      
      // The limit applies after trimming: 100 characters pass and 101 are rejected.
      if(snapshot.name.length() > MAX_SNAPSHOT_NAME_LENGTH)
      {
        return new QueryResult(65, "Snapshot name exceeds maximum length of 100", snapshot.name);
      }
    }
    
    //name must be unique
    MbSnapshot mbSs = _mapper.getByName(snapshot.name);
    
    if (mbSs != null)
    {
      return new QueryResult(57, "Snapshot name already exists.");
    }
    
    mbSs = new MbSnapshot();

    mbSs.name = snapshot.name;
    mbSs.description = snapshot.description;
    
    // The schema name is "snapshot_" plus a random UUID lowercased with its hyphens turned into
    // underscores. That is 9 + 36 = 45 characters, with underscores only.
    mbSs.schemaName = SNAPSHOT_SCHEMA_NAME_PREFIX + UUID.randomUUID().toString().toLowerCase().replace("-", "_");
    
    // One Date instance serves as both the create and update dates, so they are equal on creation.
    mbSs.updateDate = mbSs.createDate = new Date();
    mbSs.updatedByID = mbSs.createdByID = userId;

    // This calls the mapper directly rather than copySchema below, so there are no existence
    // checks. The fresh UUID name is what keeps the target distinct. The copy runs before the
    // insert, so if the copy throws, no row is left pointing at a missing schema.
    _mapper.copySchema(adhocDefaultSchema.getName(), mbSs.schemaName);
    _mapper.insert(mbSs);
    
    QueryResult qr = QueryResult.createSuccessResult(toSnapshot(mbSs));

    _logger.debug("End create: {}", snapshot);
    return qr;
  }

  /**
   * Copies sourceSchema to targetSchema.
   *
   * @param sourceSchemaName
   * @param targetSchemaName
   * 
   * @return QueryResult with the target schema name
   */
  public QueryResult copySchema(String sourceSchemaName, String targetSchemaName)
  {
    if (!_mapper.schemaExists(sourceSchemaName))
    {
      String msg = "Schema does not exist.";
      _logger.warn(msg);
      return new QueryResult(59, msg, sourceSchemaName);
    }
    else if (_mapper.schemaExists(targetSchemaName))
    {
      String msg = "Target schema already exists.";
      _logger.warn(msg);
      return new QueryResult(60, msg, targetSchemaName);
    }

    String msg = _mapper.copySchema(sourceSchemaName, targetSchemaName);
    _logger.debug(msg);
    
    return QueryResult.createSuccessResult(targetSchemaName);
  }

  /**
   * Drops the schema identified by schemaName.
   * Returns an error QueryResult if the schema doesn't exist to be dropped.
   *
   * @param schemaName
   * 
   * @return QueryResult
   */
  public QueryResult dropSchema(String schemaName)
  {
    if (!_mapper.schemaExists(schemaName))
    {
      String msg = "Schema does not exist.";
      _logger.warn(msg);
      return new QueryResult(59, msg);
    }

    _mapper.dropSchemaCascade(schemaName);
    
    return QueryResult.createSuccessResult(schemaName);
  }
  
  /**
   * Updates a snapshot.
   * 
   * @param snapshot
   * @param userId
   * 
   * @return QueryResult with the updated snapshot
   */
  public QueryResult update(Snapshot snapshot, String userId)
  {    
    _logger.debug("Start update : {}", snapshot);
    
    if (StringUtils.isBlank(snapshot.name))
    {
      //snapshot name is required
      return new QueryResult(56, "Snapshot name must be specified.");
    }
    else
    {
      snapshot.name = snapshot.name.trim();
      
      if(snapshot.name.length() > MAX_SNAPSHOT_NAME_LENGTH)
      {
        return new QueryResult(65, "Snapshot name exceeds maximum length of 100", snapshot.name);
      }
    }
    
    MbSnapshot mbSs = _mapper.getById(snapshot.id);
    
    if (mbSs == null)
    {
      return new QueryResult(7, "Snapshot not found.");
    }
    
    //name must be unique
    if(!mbSs.name.equals(snapshot.name))
    {
      if (_mapper.getByName(snapshot.name) != null)
      {
        return new QueryResult(57, "Snapshot name already exists.");
      }
    }
    
    mbSs.name = snapshot.name;
    mbSs.description = snapshot.description;

    mbSs.updateDate = new Date();
    mbSs.updatedByID = userId;
    
    int numUpdated = _mapper.update(mbSs);
    
    QueryResult qr;
    
    // The row can disappear between getById and update, which yields 0 updated rows.
    if(numUpdated == 0)
    {
      qr = new QueryResult(7, "Snapshot not updated.");
    }
    else
    {
      snapshot = toSnapshot(mbSs);
      qr = QueryResult.createSuccessResult(snapshot);
    }    
    
    _logger.debug("End update: {}", snapshot);
    return qr;
  }
  
  private QueryResult deleteImpl(MbSnapshot mbSnapshot)
  {
    QueryResult qr;
    int numDeleted = _mapper.deleteById(mbSnapshot.id);
    
    if (numDeleted == 0)
    {
      //row was not deleted
      qr = new QueryResult(3, "No snapshot rows deleted.", mbSnapshot.id);
      
      _logger.warn("End delete where id: {}, num delete: {}", mbSnapshot.id, numDeleted);
    }
    else
    {
      //only delete its schema if the snapshot was successfully deleted
      qr = dropSchema(mbSnapshot.schemaName);
    }
    
    return qr;
  }
  
  /**
   * Each conversion looks up at most two users, and only one when creator and updater match.
   */
  private Snapshot toSnapshot(MbSnapshot src)
  {
    Snapshot tgt = null;
    
    if (src != null)
    {
      tgt = new Snapshot();
      tgt.createDate = src.createDate;
      tgt.createdByID = src.createdByID;
      tgt.createdByName = getUserName(src.createdByID);
      tgt.description = src.description;
      tgt.id = src.id;
      tgt.name = src.name;
      tgt.updateDate = src.updateDate;
      tgt.updatedByID = src.updatedByID;
      
      String updatedByName = tgt.createdByName;
      
      //if the same user -> the creator and the last updater - don't need to lookup the user name twice
      if(!StringUtils.equals(src.createdByID, src.updatedByID))
      {
        updatedByName = getUserName(src.updatedByID);
      }

      tgt.updatedByName = updatedByName;
      tgt.schemaName = src.schemaName;
    }
    
    return tgt;
  }
  
  private String getUserName(String userId)
  {
    User user = _userDAO.getUser(userId);
    // When no user is found, the raw id stands in as the display name.
    return user != null ? user.getDisplayName() : userId;
  }
}
