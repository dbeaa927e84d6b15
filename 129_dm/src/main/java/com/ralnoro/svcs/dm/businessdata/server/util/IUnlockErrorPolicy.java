/*
 * Declares how the result of the work done under a lock and the unlock result combine into one.
 */
package com.ralnoro.svcs.dm.businessdata.server.util;

import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;

public interface IUnlockErrorPolicy
{
  QueryResult execute(QueryResult qrCurrent, QueryResult qrUnlock);
}
