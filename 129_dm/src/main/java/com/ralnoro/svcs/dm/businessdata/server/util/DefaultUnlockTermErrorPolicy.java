/*
 * Picks which result to report after an unlock: the unlock result if it failed, otherwise the
 * current result.
 */
package com.ralnoro.svcs.dm.businessdata.server.util;

import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;

public class DefaultUnlockTermErrorPolicy implements IUnlockErrorPolicy
{
  @Override
  public QueryResult execute(QueryResult qrCurrent, QueryResult qrUnlock)
  {
    return DAOConstants.ResultsInfo.succeeded(qrUnlock) ? qrCurrent : qrUnlock;
  }
}
