package com.ralnoro.svcs.content.storedprocessreport.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.util.List;

/**
 * An interface describing the actions that can be performed against a SAS
 * Stored Process Report object.
 */
public interface StoredProcessReportService {
	/**
	 * Defines the content type that represents the StoredProcessReport types.
	 */
	public static final long TYPE_STOREDPROCESSREPORT = 114;

	/**
	 * Create method for the Stored Process Report Object.
	 * 
	 * @param identity
	 *            an object defining the ancestor's identity.
	 * @param storedProcessReport
	 *            the Stored Process Report object to create.
	 * @return the newly created StoredProcessReport object.
	 * @throws ObjectNotFoundException
	 *             If one of the ancestors doesn't exist, or isn't a container.
	 * @throws ObjectExistsException
	 *             If the <code>storedProcessReport</code> object would
	 *             redefine an existing object.
	 * @throws ValidationException
	 *             The <code>storedProcessReport</code> object is incomplete, or
	 *             contains an erroneous value.
	 */
	public StoredProcessReport createStoredProcessReport(
			ObjectIdentity identity, StoredProcessReport storedProcessReport)
			throws ObjectNotFoundException, ObjectExistsException,
			ValidationException;

	/**
	 * Update method for the Stored Process Report Object.
	 * 
	 * @param storedProcessReport
	 *            the Stored Process Report object to update.
	 * @return The updated StoredProcessReport object.
	 * @throws ObjectModifiedException
	 *             The <code>storedProcessReport</code> object was changed by
	 *             someone else and needs to be updated to reflect their changes
	 *             prior to being updated.
	 * @throws ObjectNotFoundException
	 *             The specified <code>storedProcessReport</code> did not exist
	 *             at the time of update.
	 */
	public StoredProcessReport updateStoredProcessReport(
			StoredProcessReport storedProcessReport)
			throws ObjectNotFoundException, ObjectModifiedException;

	/**
	 * Delete method for the Stored Process Report Object.
	 * 
	 * @param storedProcessReport
	 *            the Stored Process Report object to delete.
	 * 
	 * @throws ObjectNotFoundException
	 *             The <code>storedProcessReport</code> object was not found at
	 *             the time of delete.
	 */
	public void deleteStoredProcessReport(
			StoredProcessReport storedProcessReport)
			throws ObjectNotFoundException;

	/**
	 * Gets a stored process report by id.
	 * 
	 * @param identity
	 *            the id of the stored process report.
	 * @return the stored process report.
	 */
	public StoredProcessReport getStoredProcessReportById(
			ObjectIdentity identity);

	/**
	 * Gets a stored process report descriptor by id.
	 * 
	 * @param identity
	 *            the id of the stored process report.
	 * @return the stored process report.
	 */
	public StoredProcessReport getStoredProcessReportDescriptor(
			ObjectIdentity identity);

	/**
	 * Gets a stored process report by path.
	 * 
	 * @param path
	 *            the path of the stored process report.
	 * @return the stored process report.
	 */
	public StoredProcessReport getStoredProcessReportByPath(String path);

	/**
	 * Refreshes and returns the Stored Process Report output.
	 * 
	 * @param storedProcessReport
	 *            the stored process report descriptor.
	 * @param forceUpdate
	 *            forces the stored process to run.
	 * @return the Stored Process Report output.
	 */
	public StoredProcessReportOutput refreshOutput(
			StoredProcessReport storedProcessReport, boolean forceUpdate);

	/**
	 * Gets a list of stored process reports.
	 * 
	 * @return a list of stored process reports.
	 */
	public List<StoredProcessReport> getAllStoredProcessReports();

	/**
	 * Deletes the generations of stored process report output for the specified
	 * stored process report.
	 * 
	 * @param storedProcessReport
	 *            the stored process report.
	 * @param generations
	 *            the stored process report output generations.
	 * @throws ObjectNotFoundException
	 *             The <code>storedProcessReport</code> object was not found at
	 *             the time of delete.
	 */
	public void deleteStoredProcessReportGenerations(
			StoredProcessReport storedProcessReport, long[] generations)
			throws ObjectNotFoundException;
}
