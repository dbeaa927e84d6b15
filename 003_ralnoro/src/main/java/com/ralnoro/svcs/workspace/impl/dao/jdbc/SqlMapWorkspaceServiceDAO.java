package com.ralnoro.svcs.workspace.impl.dao.jdbc;

import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.svcs.saslog.SASLogException;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;
import com.ralnoro.svcs.saslog.client.types.LogListingDeleteRequest;
import com.ralnoro.svcs.saslog.impl.persistence.jdbc.AbstractSqlMapSASLogDAO;

import java.util.Date;

import org.springframework.beans.factory.annotation.Qualifier;

/**
 * This class extends the {@link AbstractSqlMapSASLogDAO} class, adding 
 * additional functionality to support the Workspace Service. 
 *  <p>
 *  The Workspace Service needs to delete task entries when all 
 *  task items are deleted, so this class manages task entries as well.
 *  </p>
 * 
 */
@Qualifier("sas.svcs.workspace")
@ServerEnvironment
public class SqlMapWorkspaceServiceDAO extends AbstractSqlMapSASLogDAO 
{
	
	public SqlMapWorkspaceServiceDAO() {
		/*
		 *This constructor calls the constructor of the
		 *super-class passing the name of the namespace
		 */
		super("WSS");
	}

	/**
	 * This method records a task entry for the specified task 
	 * identifier with the given date.
	 *
	 * @param taskID
	 * @param dateTime
	 * @throws SASLogException
	 */
	
	public void readStarted(String taskID, Date dateTime) 
			throws SASLogException 
	{
		WorkspaceTask workspaceTask = new WorkspaceTask();
		workspaceTask.setTaskID(taskID);
		// The given time is stored as the task's completion date.
		workspaceTask.setCompletionDate(dateTime);
		insertTask(workspaceTask);
	}
	

	/**
	 * This method deletes the specified log listing.  The log listing 
	 * deletion request contains the task identifier, as well as 
	 * boolean values indicating whether to delete the log, the 
	 * listing, or both.
	 * 
	 * @param saslogListingDeleteRequest
	 * @throws SASLogException
	 */
	@Override
	public void deleteSASLogListing(
			LogListingDeleteRequest saslogListingDeleteRequest) 
			throws SASLogException 
	{
		// A null request or a null task ID does nothing and raises no error.
		if (null != saslogListingDeleteRequest)
		{
			String taskID = saslogListingDeleteRequest.getTaskID();
			if (null != taskID)
			{
				boolean isDeleteLog = saslogListingDeleteRequest.isDeleteLog();
				boolean isDeleteList = saslogListingDeleteRequest.isDeleteListing();
				// if delete all, just delete the task item
				if (isDeleteLog && isDeleteList)
				{
					// A full delete removes the task entry and does not call the superclass
					// delete.
					deleteTask(taskID);
				}
				else 
				{
					// part delete
					super.deleteSASLogListing(saslogListingDeleteRequest);
					// A segment of one line from line 1 is enough to learn whether any entries
					// remain.
					LogListSegment logListSegment = new LogListSegment();
					logListSegment.setTaskID(taskID);
					logListSegment.setStartLine(1);
					logListSegment.setLineCount(1);					
					// If neither flag is set, only the superclass delete runs and the task entry
					// is kept.
					if (isDeleteList)
					{
						// only the listing was deleted, so see if any log entries remain
						if (0 == getTaskLogEntries(logListSegment).getItems().size())
						{
							deleteTask(taskID);
						}
					}
					else if (isDeleteLog)
					{
						// only the log was deleted, so see if any list entries remain
						if (0 == getTaskListEntries(logListSegment).getItems().size())
						{
							deleteTask(taskID);
						}
					}
				}
			}
		}
	}

	
	/**
	 * Also used by readStarted to record new task entries.
	 */
	public void insertTask(WorkspaceTask workspaceTask) 
			throws SASLogException
	{
		getSqlMapClientTemplate().insert(getNamespaceQualifiedOperation("insertTask"), workspaceTask); //$NON-NLS-1$				
	}
}
