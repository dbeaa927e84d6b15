package com.ralnoro.svcs.saslog.impl.storedprocess;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.services.TransportException;
import com.ralnoro.services.storedprocess.Execution2Interface;
import com.ralnoro.services.storedprocess.SASLog;
import com.ralnoro.svcs.saslog.SASLogException;
import com.ralnoro.svcs.saslog.client.types.CarriageControlEnum;
import com.ralnoro.svcs.saslog.client.types.LineTypeEnum;
import com.ralnoro.svcs.saslog.client.types.LogLineItem;
import com.ralnoro.svcs.saslog.client.types.LogMessageTypeEnum;
import com.ralnoro.svcs.saslog.client.types.SASLogSummary;
import com.ralnoro.svcs.saslog.client.types.TaskLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLineItemList;
import com.ralnoro.svcs.saslog.impl.AbstractSASLogReader;
import com.ralnoro.svcs.saslog.impl.CarriageControlUtil;
import com.ralnoro.svcs.saslog.impl.LineTypeUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

/**
 * An implementation of a <tt>SASLogReader</tt> that reads the listing and log
 * from a <tt>StoredProcess</tt> execution.
 * 
 */
@SASScope
public class StoredProcessSASLogReader extends AbstractSASLogReader {

	/**
	 * The stored process execution used to get the log and listing.
	 */
	private Execution2Interface _storedProcess;
	

    /**
	 * Create a new instance of a <tt>SASLogReader</tt>.
	 *
	 * @param summary The <tt>SASLogSummary</tt> that will be used to configure
	 * the behavior of the SAS log reader
	 * 
	 * @param storedProcessExecution The storedprocess execution object that
	 * represents the execution of the stored process
	 */
	public StoredProcessSASLogReader (SASLogSummary summary,
									  Execution2Interface storedProcessExecution) {
		// Delegates with no task name, so the base class receives null.
		this(summary, storedProcessExecution,
			 null);
	}
	
	/**
	 * Create a new instance of a <tt>SASLogReader</tt>.
	 *
	 * @param summary The <tt>SASLogSummary</tt> that will be used to configure
	 * the behavior of the SAS log reader
	 * 
	 * @param storedProcessExecution The storedprocess execution object that
	 * represents the execution of the stored process
	 * 
	 * @param taskName The name of the task, may be <code>null</code>
	 */
	public StoredProcessSASLogReader (SASLogSummary summary,
									  Execution2Interface storedProcessExecution,
								      String taskName) {
		super(summary, taskName);
		setStoredProcessExecution(storedProcessExecution);
	}
    

	/**
	 * Set the <tt>Execution</tt> for this <tt>SASLogReader</tt>.
	 * 
	 * @param storedProcessExecution The stored process execution to read from
	 */
	public final void setStoredProcessExecution (final Execution2Interface storedProcessExecution) {
		// This method is final, so the constructor's call to it cannot reach a subclass override
		// before that subclass is initialised.
		_storedProcess = storedProcessExecution;
	}
	
	/**
	 * Read the listing generated from the SAS server for the
	 * specified task.
	 *
	 * @param taskID The identifier for the task 
	 *
	 * @throws SASLogException Thrown if the listing cannot be parsed
	 * for any reason
	 */
	public void readListing (String taskID) throws SASLogException {
        // Counts lines across all chunks, numbering them from 1. It becomes the listing total only
        // if the whole read succeeds.
        int linesRead = 0;
        Exception exception = null;
        try {
            boolean isFinished = false;
            int bufferSize = getBufferSize();
            // The listing is fetched in chunks of at most bufferSize lines, repeated until a chunk
            // comes back short or empty.
            SASLog sasLog = _storedProcess.getSASListing(bufferSize);
            while (!isFinished && sasLog.getLines().length > 0) {
            	int numLines = sasLog.getLinesAvailable();
            	// A chunk shorter than the buffer is taken as the last one. With bufferSize 100
            	// and 250 lines, chunks of 100, 100 and 50 arrive, and the 50 ends the loop. If
            	// the total is an exact multiple, one more fetch ends it, on zero lines or an
            	// empty array.
            	if (numLines < bufferSize) {
                    isFinished = true;
            	}
            	// Lines are indexed up to getLinesAvailable, not the array length, so a count of
            	// zero adds nothing.
            	if (0 < numLines) {
	                List<TaskLineItem> list = new ArrayList<TaskLineItem>(numLines);
	                for (int i = 0; i < numLines; i++) {
	                    list.add(this.newListingLineItem (taskID,
	                    		replaceNonUnicodeCharacters(sasLog.getLines()[i]),
	                    		LineTypeUtil.toLineTypeEnum(sasLog.getLineTypes()[i]),
	                            CarriageControlUtil.toCarriageControlEnum(sasLog.getCarriageControls()[i]),
	                            ++linesRead)); 

	                }
	                // Each chunk is inserted as its own TaskLineItemList.
	                TaskLineItemList taskLineItemList = new TaskLineItemList();
	                taskLineItemList.setItems(list);
	                insertTaskListEntries(taskLineItemList);
            	}
                sasLog = _storedProcess.getSASListing(bufferSize);
            }
        } 
        catch (TransportException e) {
            exception = e;
        } 
        catch (RemoteException e) {
            exception = e;
        }
        catch (IllegalStateException e) {
            exception = e;
        }
        finally {
            // All three failure types are wrapped alike. Throwing here skips setNumListingLines,
            // so a partial read leaves the count unset.
            if (null != exception) {
                throw new SASLogException ("", exception);
            }
        }
        setNumListingLines(linesRead);
    }

	/**
	 * Read the log generated from the SAS server for the
	 * specified task.
	 *
	 * @param taskID The identifier for the task 
	 *
	 * @throws SASLogException Thrown if the log cannot be parsed
	 * for any reason
	 */
    public void readLog (String taskID) throws SASLogException {
        // Same chunked read as readListing, but lines go to processLogLines per chunk, each tagged
        // SAS_LOG.
        int linesRead = 0;
        Exception exception = null;
        try {
            boolean isFinished = false;
            int bufferSize = getBufferSize();
        	SASLog sasLog = _storedProcess.getSASLog(bufferSize);
            while (!isFinished && sasLog.getLines().length > 0) {
            	final int numLines = sasLog.getLinesAvailable();
            	if (numLines < bufferSize) {
                    isFinished = true;
            	}
            	if (0 < numLines) {
	                List<LogLineItem> list = new ArrayList<LogLineItem>(numLines);
	                for (int i = 0; i < numLines; i++) {
	                    String text = replaceNonUnicodeCharacters(sasLog.getLines()[i]); 
	                    LineTypeEnum lineType = LineTypeUtil.toLineTypeEnum(sasLog.getLineTypes()[i]);
	                    CarriageControlEnum carriageControl = CarriageControlUtil.toCarriageControlEnum(sasLog.getCarriageControls()[i]);
	                    // The pre-increment keeps numbering continuous across chunks, starting at
	                    // 1.
	                    list.add(newLogLineItem(text, lineType, carriageControl, ++linesRead, LogMessageTypeEnum.SAS_LOG));                    
	                }
	                processLogLines (taskID, list);
            	}
                sasLog = _storedProcess.getSASLog(bufferSize);
            }
        } 
        catch (TransportException e) {
            exception = e;
        } 
        catch (RemoteException e) {
            exception = e;
        } catch (IllegalStateException e) {
            exception = e;
        }
        finally {
            if (null != exception) {
                // The message carries the task ID. setNumLogLines is skipped on failure.
                throw new SASLogException ("Unable to read log for task[ID=" + taskID + ']', exception);
            }
        }
        setNumLogLines(linesRead);
    }
	
}
