/*
 * Adds batched inserts on top of the session support: bulkUpdate splits a list into sublists and
 * passes each one as the parameter of one insert statement. The batch size is capped by
 * setBatchSize and by the list size, and falls back to 1 when the vendor is unknown or lacks bulk
 * insert.
 */
package com.ralnoro.svcs.data.dao.mybatis;

import com.ralnoro.svcs.data.vendor.DatabaseVendor;

import java.util.List;

public class BulkSQLSessionDAOSupport extends SQLSessionDAOSupport
{
  private static final int DEFAULT_BATCH_SIZE = 100;

  private int _batchSize = DEFAULT_BATCH_SIZE;
  
  public void setBatchSize(final int bs)
  {
    if(0 >= bs)
    {
      throw new IllegalArgumentException("Batch size must be greater than zero.");
    }
    _batchSize = bs;
  }
  
  public int getBatchSize()
  {
    return _batchSize;
  }
  
  /**
   * Returns the sum of the row counts reported by the inserts. With 250 entries and batch size
   * 100, two inserts cover indices 0 to 199, idx ends at 200, and the remaining 50 go in a third
   * insert. An empty list gives a batch size of 0, so nothing runs and 0 is returned.
   */
  public int bulkUpdate(final String sqlMapName, final List<?> entries)
  {
    int numInserts = 0;
    
    final int size = entries.size();
    final int batchSize = getBatchSizeForRequest(size);
    
    int idx;

    if(0 < batchSize)
    {
      // Holds the number of entries covered by full batches, not a count of batches.
      final int numBatches = (size / batchSize) * batchSize;
      for(idx = 0; idx < numBatches; idx += batchSize)
      {
        numInserts += getSqlSession().insert(sqlMapName, entries.subList(idx,  idx + batchSize));
      }
      
      final int rest = size - numBatches; // size % batchSize;
      if(0 < rest)
      {
        numInserts += getSqlSession().insert(sqlMapName, entries.subList(idx,  idx + rest));
      }
    }
    
    return numInserts;
  }
  
  private int getBatchSizeForRequest(final int size)
  {
    final DatabaseVendor databaseVendor = getDatabaseVendor();
    return (null == databaseVendor ? 1 : (databaseVendor.hasBulkInsert() ? Math.min(size, _batchSize) : 1));   
  }
}
