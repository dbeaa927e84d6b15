package com.ralnoro.svcs.content.storedprocessreport.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.content.framework.client.ExtendedContentNode;
import com.ralnoro.svcs.content.storedprocess.client.StoredProcess;
import com.ralnoro.svcs.content.storedprocesscommon.client.SimpleReferenceList;

import java.io.Serializable;

/**
 * Defines a Stored Process Report object.
 */
public class StoredProcessReport extends ExtendedContentNode implements Serializable {
	/**
	 * Bumping this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Stored Process Report Version.
	 */
	public static enum Version {
		/**
		 * Version 1
		 */
		V1
	}

	/**
	 * Define the StoredProcessReport version
	 */
	private Version _version = Version.V1;

	/**
	 * Reference to the StoredProcess
	 */
	private Reference<StoredProcess> _storedProcess;

	/**
	 * Output List
	 */
	private SimpleReferenceList<StoredProcessReportOutputMetadata> _output;

	/**
	 * Maximum Saved Output
	 */
	private int _maximumSavedOutput = 1;

	/**
	 * Expiration Policy
	 */
	private StoredProcessReportExpirationPolicy _expirationPolicy;

	/**
	 * Stored Process Report constructor
	 */
	public StoredProcessReport() {
	}

	/**
	 * Returns the stored process.
	 * 
	 * @return the stored process.
	 */
	public Reference<StoredProcess> getStoredProcess() {
		// Created lazily, so this never returns null; passing null to setStoredProcess makes the
		// next call build a fresh empty reference.
		if (_storedProcess == null) {
			_storedProcess = new Reference<StoredProcess>();
		}

		return _storedProcess;
	}

	/**
	 * Sets the stored process.
	 * 
	 * @param storedProcess
	 *            the stored process.
	 */
	public void setStoredProcess(Reference<StoredProcess> storedProcess) {
		_storedProcess = storedProcess;
	}

	/**
	 * Returns the output list.
	 * 
	 * @return the output list.
	 */
	public SimpleReferenceList<StoredProcessReportOutputMetadata> getOutput() {
		// Same lazy rule as the stored process. Callers can add to the returned list directly, and
		// the report keeps it.
		if (_output == null) {
			_output = new SimpleReferenceList<StoredProcessReportOutputMetadata>();
		}
		return _output;
	}

	/**
	 * Sets the output list.
	 * 
	 * @param output
	 *            the output list.
	 */
	public void setOutput(
			SimpleReferenceList<StoredProcessReportOutputMetadata> output) {
		_output = output;
	}

	/**
	 * Gets the maximum number of saved output.
	 * 
	 * @return the maximum number of saved output.
	 */
	public int getMaximumSavedOutput() {
		return _maximumSavedOutput;
	}

	/**
	 * Sets the maximum number of saved output.
	 * 
	 * @param maximumSavedOutput
	 *            the maximum number of saved output.
	 */
	public void setMaximumSavedOutput(int maximumSavedOutput) {
		// No range check here. Zero or negative values are stored as given, and the default is 1.
		_maximumSavedOutput = maximumSavedOutput;
	}

	/**
	 * Gets the expiration policy.
	 * 
	 * @return the expiration policy.
	 */
	public StoredProcessReportExpirationPolicy getExpirationPolicy() {
		// A lazily created policy has every field at its default, including a null period. It is
		// not a NONE period.
		if (_expirationPolicy == null) {
			_expirationPolicy = new StoredProcessReportExpirationPolicy();
		}
		return _expirationPolicy;
	}

	/**
	 * Sets the expiration policy.
	 * 
	 * @param expirationPolicy
	 *            the expiration policy.
	 */
	public void setExpirationPolicy(
			StoredProcessReportExpirationPolicy expirationPolicy) {
		_expirationPolicy = expirationPolicy;
	}

	/**
	 * Gets the Stored Process Report version.
	 * 
	 * @return the Stored Process Report version.
	 */
	public Version getVersion() {
		return _version;
	}

	/**
	 * Sets the Stored Process Report version.
	 * 
	 * @param version
	 *            the Stored Process Report version.
	 */
	public void setVersion(Version version) {
		// Null is accepted and replaces the V1 default. Nothing restores V1 after that.
		_version = version;
	}
}
