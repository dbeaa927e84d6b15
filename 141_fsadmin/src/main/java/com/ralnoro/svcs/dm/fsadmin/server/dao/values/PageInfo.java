/*
 * Holds a paging limit and offset; the default constructor sets both to 0.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

public class PageInfo
{

  public PageInfo()
  {
    this(0, 0);
  }

  public PageInfo(int inLimit, int inOffset)
  {
    limit = inLimit;
    offset = inOffset;
  }

  public int limit;
  public int offset;

}
