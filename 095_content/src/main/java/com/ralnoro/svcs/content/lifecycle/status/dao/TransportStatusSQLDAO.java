/*
 * Stores OperationStatus objects through a MyBatis SQL session as one main row plus one row per
 * entry of the status's type-status map. Writes flatten the status with makeSQLStatus, which turns
 * enum states into ints and replaces nulls with empty strings or the epoch, and with
 * makeTypeStatuses. Reads reverse this with makeOperationStatus, which rebuilds the concrete
 * subtype from the stored class name. Every statement id is built under the LifecycleStatus
 * namespace. An update is a delete of both row kinds followed by a fresh create, so it runs as two
 * separate steps.
 */
package com.ralnoro.svcs.content.lifecycle.status.dao;

import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.svcs.common.client.dao.omr.mapping.DAOUtil;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ExportDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.ExportStatus;
import com.ralnoro.svcs.content.lifecycle.client.ImportDescriptor;
import com.ralnoro.svcs.content.lifecycle.client.ImportStatus;
import com.ralnoro.svcs.content.lifecycle.client.OperationStatus;
import com.ralnoro.svcs.content.lifecycle.client.OperationStatus.ExecutionState;
import com.ralnoro.svcs.content.lifecycle.client.ResultDescriptor.CompletionState;
import com.ralnoro.svcs.data.dao.mybatis.SQLSessionDAOSupport;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Qualifier;

/**
 * SQL session backed DAO that persists transport status records and their
 * per-type statuses.
 */

@Qualifier("sas.svcs.content.lifecycle")
@ServerEnvironment
public class TransportStatusSQLDAO extends SQLSessionDAOSupport implements TransportStatusDAO {

	/**
	 * Prefix of every mapped statement id used here; the ids must match the statement names
	 * registered under this namespace in the SQL mapping.
	 */
	public static final String LIFECYCLESTATUS_NAMESPACE = "LifecycleStatus";
	
    /**
     * Create a new transport status record.
     *
     * @param status the status to persist
     */
    public void createTransportStatus(OperationStatus status) {
    	
    	// The main row is inserted before its type rows, which carry the same request id.
    	TransportSQLStatus insertStatus = makeSQLStatus(status);
    	getSqlSession().insert(LIFECYCLESTATUS_NAMESPACE + ".insertLifecycleStatus", insertStatus);

    	// makeTypeStatuses returns null rather than an empty list when there are no type statuses,
    	// hence the null check; no type rows are written then.
    	List<TransportTypeSQLStatus> typeStatuses = makeTypeStatuses(status);
    	if (typeStatuses != null && typeStatuses.size() > 0) {
    		for (TransportTypeSQLStatus insertTypeStatus:typeStatuses) {
    	    	getSqlSession().insert(LIFECYCLESTATUS_NAMESPACE + ".insertLifecycleTypeStatus", insertTypeStatus);
    		}
    	}
    }
    
    /**
     * Get the status for the specified ID.
     *
     * @param requestId identifier for the desired status record
     * @return the OperationStatus object matching the request identifier
     */
    public OperationStatus getStatus(String requestId) {
    	// selectOne yields null when no row matches, and the method then returns null instead of
    	// throwing.
    	TransportSQLStatus status = (TransportSQLStatus)getSqlSession().selectOne(LIFECYCLESTATUS_NAMESPACE + ".getLifecycleStatus", requestId);
    	if (status == null) {
    		return null;
    	}

    	OperationStatus result = makeOperationStatus(status);

    	List<TransportTypeSQLStatus> typeStatuses = getSqlSession().selectList(LIFECYCLESTATUS_NAMESPACE + ".getLifecycleTypeStatus", requestId);

    	if (typeStatuses != null && typeStatuses.size() > 0) {
    		
    	}
    	return result;
    }
    
    /**
     * Delete the status record matching the passed identifier.
     *
     * @param requestId identifier for the status record
     */
    public void deleteStatus(String requestId) {
    	// Type rows for the request are removed first, then the main row. The returned row counts
    	// are not checked, so deleting an unknown id raises nothing.
    	int result = getSqlSession().delete(LIFECYCLESTATUS_NAMESPACE + ".deleteLifecycleTypeStatus", requestId);
    	result = getSqlSession().delete(LIFECYCLESTATUS_NAMESPACE + ".deleteLifecycleStatus", requestId); 
    }
    
    /**
     * Update the status record matching the identifier contained within the passed OperationStatus
     *
     * @param status the status record to be updated
     */
    public void updateStatus(OperationStatus status) {
    	// A null status is ignored rather than raising an error.
    	if (status == null) {
    		return;
    	}
    	
    	// Because this is delete-then-create, every column and every type row is rewritten from
    	// the passed status, and a request id with no existing record simply gets created.
    	deleteStatus(status.getRequestId());
    	createTransportStatus(status);
    }
    
    /*
     *
     * private methods
     */
    /**
     * Take an instance of TransportSQLStatus and make an OperationStatus containing
     * the same field values.
     * 
     * @param status the TransportSQLStatus containing the values
     * @return the newly made OperationStatus
     */
    private OperationStatus makeOperationStatus(TransportSQLStatus status) {
    	
    	DAOUtil util = new DAOUtil();
    	OperationStatus result = null;
    	String statusClass = status.getStatusClass();

		// The stored class name, written by makeSQLStatus from status.getClass().getName(), is
		// handed to DAOUtil.newInstance. A null result raises a RuntimeException, and a class that
		// is not an OperationStatus fails on the cast.
		result = (OperationStatus)util.newInstance(statusClass);
		if (result == null) {
	    	throw new RuntimeException("status could not be instantiated");	
		}
	    result.setCompletedDate(status.getCompletedDate());
	    result.setRequestId(status.getRequestId());
	    result.setRequestorIdentity(status.getRequestorId());
	    // Execution state comes back through intToExecState, so a stored 3 becomes RUNNING.
	    result.setState(intToExecState(status.getExecutionStatus()));
	    result.setSubmittedDate(status.getSubmittedDate());

		// Export and import subtypes each get a fresh descriptor filled from the row's completion
		// state, log id and counts; only the export descriptor receives the package id.
		if (result instanceof ExportStatus) {
	    	ExportDescriptor ed = new ExportDescriptor();

			ed.setCompletionState(intToCompletionState(status.getCompletionStatus()));
	    	ed.setContentLogId(status.getContentLogId());
			ed.setErrorCount(status.getErrorCount());
			// A ContentException is always attached, built from the stored message, which
			// makeSQLStatus stores as an empty string when there was none.
			ed.setException(new ContentException(status.getExceptionMessage()));
			ed.setPackageId(status.getPackageId());
			ed.setWarningCount(status.getWarningCount());
	    	
	    	((ExportStatus)result).setDescriptor(ed);
	    }
		
		// import status
		if (result instanceof ImportStatus) {
	    	ImportDescriptor id = new ImportDescriptor();

			id.setCompletionState(intToCompletionState(status.getCompletionStatus()));
	    	id.setContentLogId(status.getContentLogId());
			id.setErrorCount(status.getErrorCount());
			id.setException(new ContentException(status.getExceptionMessage()));
			id.setWarningCount(status.getWarningCount());
			
	    	((ImportStatus)result).setDescriptor(id);
	    }

    	return result;
    }
    
    /**
     * Take an instance of OperationStatus and package fields in a TransportSQLStatus
     * 
     * @param status the OperationStatus containing the values
     * @return the newly made TransportSQLStatus
     */
    private TransportSQLStatus makeSQLStatus(OperationStatus status) {
    	TransportSQLStatus result = new TransportSQLStatus();
    	
	    result.setCompletedDate(status.getCompletedDate());
	    result.setExecutionStatus(executionStateToInt(status.getState()));
	    result.setRequestId(status.getRequestId());
	    result.setRequestorId(status.getRequestorIdentity());
	    result.setSubmittedDate(status.getSubmittedDate());
	    // The runtime class name is saved so that getStatus can recreate the same subtype.
	    result.setStatusClass(status.getClass().getName());
    	
	    // content log id may be null
		if (status instanceof ExportStatus) {
	    	ExportStatus exportStatus = (ExportStatus)status;
	    	ExportDescriptor ed = exportStatus.getDescriptor();
	    	
	    	// Without a descriptor, the completion status and both counts stay at 0, and the text
	    	// fields stay null until the defaults below apply.
	    	if (ed != null) {
	    		result.setCompletionStatus(completionStateToInt(ed.getCompletionState()));
	    		result.setContentLogId(ed.getContentLogId());
	    		result.setPackageId(ed.getPackageId());
	    		result.setWarningCount(ed.getWarningCount());
	    		result.setErrorCount(ed.getErrorCount());
		    	ContentException te = ed.getException();
		    	if (te != null) {
		    		// Only the exception's message is kept, and TransportSQLStatus trims it to its
		    		// first 255 characters.
		    		result.setExceptionMessage(te.getMessage());
		    	}
	    	}
	    } else if (status instanceof ImportStatus) {
	    	// Import descriptors carry no package id, so for imports that column always gets the
	    	// empty-string default below.
	    	ImportStatus importStatus = (ImportStatus)status;
	    	ImportDescriptor id = importStatus.getDescriptor();
	    	
	    	if (id != null) {
	    		result.setCompletionStatus(completionStateToInt(id.getCompletionState()));
	    		result.setContentLogId(id.getContentLogId());
	    		result.setWarningCount(id.getWarningCount());
	    		result.setErrorCount(id.getErrorCount());
		    	ContentException te = id.getException();
		    	if (te != null) {
		    		result.setExceptionMessage(te.getMessage());
		    	}
	    	}
	    }
		
	    // avoid NULL parameters; substitute for null any default values that shouldn't be NULL 
	    if (result.getRequestId() == null) {
	    	result.setRequestId("");
	    }
	    if (result.getRequestorId() == null) {
	    	result.setRequestorId("");
	    }
	    if (result.getContentLogId() == null) {
	    	result.setContentLogId("");
	    }
	    if (result.getPackageId() == null) {
	    	result.setPackageId("");
	    }
	    if (result.getExceptionMessage() == null) {
	    	result.setExceptionMessage("");
	    }
	    if (result.getStatusClass() == null) {
	    	result.setStatusClass("");
	    }
	    if (result.getCompletedDate() == null) {
	    	// A missing date is stored as the epoch (new Date(0)) rather than NULL, so a later
	    	// read returns that instant, not null.
	    	result.setCompletedDate(new java.util.Date(0));
	    }
	    if (result.getSubmittedDate() == null) {
	    	result.setSubmittedDate(new java.util.Date(0));
	    }

    	return result;
    }
    
	/**
	 * Builds one type row per map entry, copying the raw request id, using the map key as the type
	 * and the int form of the state; it returns null for a null or empty map. For example, an
	 * entry 7 to RUNNING yields a row with type 7 and status 3.
	 */
	private List<TransportTypeSQLStatus> makeTypeStatuses(OperationStatus status) {
		
		List<TransportTypeSQLStatus> result = null;

		Map<Long, ExecutionState> statusMap = status.getTypeStatuses();

		
		if (statusMap != null && statusMap.size() > 0) {
			result = new ArrayList<TransportTypeSQLStatus>();

			for (Map.Entry<Long, ExecutionState> nextEntry:statusMap.entrySet()) {
				TransportTypeSQLStatus ttss = new TransportTypeSQLStatus();

				ttss.setRequestId(status.getRequestId());
				ttss.setStatus(executionStateToInt(nextEntry.getValue()));
				ttss.setType(nextEntry.getKey());
				
				result.add(ttss);
			}
		}

		return result;
	}
	
    /**
     * Maps the five known execution states to 0 through 4, and anything else, null included, to
     * -1.
     */
    private int executionStateToInt(ExecutionState state) {

		if (state == ExecutionState.NOT_STARTED) {
			return 0;
    	} else if (state == ExecutionState.SUBMITTED) {
    		return 1;
    	} else if (state == ExecutionState.VALIDATING) {
    		return 2;
    	} else if (state == ExecutionState.RUNNING) {
    		return 3;
    	} else if (state == ExecutionState.COMPLETED) {
    		return 4;
    	} else {
    		return -1;
    	}
    }
    
    /**
     * Inverse of executionStateToInt for 0 to 3; every other value, 4 and also negatives, becomes
     * COMPLETED.
     */
    private ExecutionState intToExecState(int state) {
    	if (state == 0) {
    		return ExecutionState.NOT_STARTED;
    	} else if (state == 1) {
    		return ExecutionState.SUBMITTED;
    	} else if (state == 2) {
    		return ExecutionState.VALIDATING;
    	} else if (state == 3) {
    		return ExecutionState.RUNNING;
    	} else {
    		return ExecutionState.COMPLETED;
    	}
    }
    
	/**
	 * Null or an unlisted state encodes as -1, which intToCompletionState reads back as UNKNOWN.
	 */
	private int completionStateToInt(CompletionState state) {
		if (state == CompletionState.ERROR) {
			return 0;
    	} else if (state == CompletionState.EXCEPTION) {
    		return 1;
    	} else if (state == CompletionState.SUCCESS) {
    		return 2;
    	} else if (state == CompletionState.UNKNOWN) {
    		return 3;
    	} else if (state == CompletionState.WARNING) {
    		return 4;
    	} else {
    		return -1;
    	}
    }
    
    /**
     * There is no branch for 3, so it and every other unmatched value, -1 included, fall through
     * to UNKNOWN; that keeps the round trip for UNKNOWN intact.
     */
    private CompletionState intToCompletionState(int state) {
    	if (state == 0) {
    		return CompletionState.ERROR;
    	} else if (state == 1) {
    		return CompletionState.EXCEPTION;
    	} else if (state == 2) {
    		return CompletionState.SUCCESS;
    	} else if (state == 4) {
    		return CompletionState.WARNING;
    	} else {
    		// unknown or unmapped value
    		return CompletionState.UNKNOWN;
    	}
    }
}
