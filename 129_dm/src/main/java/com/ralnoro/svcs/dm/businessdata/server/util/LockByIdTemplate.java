/*
 * Runs a command while a DAO lock on an ID is held, always unlocking afterwards and letting the
 * injected unlock policy choose the returned result.
 */
package com.ralnoro.svcs.dm.businessdata.server.util;

import com.ralnoro.dm.services.session.spi.model.User;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.server.dao.ILockableByIdDAO;

import org.springframework.beans.factory.annotation.Autowired;

public class LockByIdTemplate
{
  public ILockableByIdDAO dao;
  public User user;
  public int lockId;
  public int userId;

  @Autowired
  public IUnlockErrorPolicy unlockPolicy;

  public QueryResult tryExecute(int lockId, String user, AbstractExecuteCommand it)
  {
    // Lock for process to begin.
    QueryResult qr = dao.lock(lockId, user);
    // If locking fails, the command never runs and the lock result is returned as is.
    if (DAOConstants.ResultsInfo.succeeded(qr))
    {
      try
      {
        qr = (QueryResult) it.execute();
      }
      finally
      {
        // Unlock at the end of process.
        QueryResult qrUnlock = dao.unlock(lockId, user, false);
        // Runs in finally, so the lock is released even when the command throws; the exception
        // still propagates.
        qr = unlockPolicy.execute(qr, qrUnlock);
      }
    }

    return qr;
  }

  public void execute(User user, int lockId, String Id, AbstractExecuteCommand it)
  {
    // Id is handed on as the lock owner string.
    QueryResult qr = tryExecute(lockId, Id, it);
    // A failed result is raised as a DAORuntimeException that carries it.
    if (DAOConstants.ResultsInfo.failed(qr))
      throw new DAORuntimeException(qr);
  }
}
