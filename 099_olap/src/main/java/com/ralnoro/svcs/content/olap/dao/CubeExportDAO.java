/*
 * Adds cube handling to the base repository export. Before export, it looks up the job linked to
 * each exported cube and stores that link as an attribute in the package's type subpackage, keyed
 * by the cube. It then saves the package. Validation runs each cube node or cube-job node through
 * a CubeSourceTransportManager built on the template's server. It gathers every failure into one
 * exception that is thrown after all nodes are checked.
 */
package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.InvalidModelContentsException;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRExportDAO;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;

import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * <p>
 * The <code><b>CubeExportDAO</b></code> class extends from the
 * {@link BaseOMRExportDAO} class to allow the OLAP Cube metadata to
 * support the application of exporting in the content lifecycle model.
 * </p>
 */
@Repository
public class CubeExportDAO extends BaseOMRExportDAO {
	public CubeExportDAO() {
		super("Cube");
	}
	
	@Override
	protected void preExportProcess(List<ExportNode> exportNodes, ExportOperation operation)
			throws ContentException {
		// The base pre-export steps run before any cube/job attributes are added.
		super.preExportProcess(exportNodes, operation);
		
		// Use the package's ExportTypeSubpackage to record the association
		// between each exported cube and its job.
		String packageid = operation.getPackageId();
		// The package is loaded by its id so the attribute additions below can be saved by the
		// update at the end of this method.
		ExportPackage exportPackage = exportPackageService
		        .getPackageById(new ObjectIdentity(159L, packageid));
		ExportTypeSubpackage typeSubpackage = getSubpackage(exportPackage);
		MetadataTemplate metaTemplate = getMetadataTemplate();
		CubeSourceTransportManager<ExportNode> transportManager = null;
		try {
			ServerInterface server = metaTemplate.getServer();
			// If the transport manager cannot be built, the export is aborted with a checked
			// ContentException before any attribute is written.
			transportManager = new CubeSourceTransportManager<ExportNode>(server);
		} catch (Exception e) {
			throw new ContentException(e.getLocalizedMessage(), e);
		}

		for (ExportNode node : exportNodes) {
			if (transportManager.isCube(node)) {
				// Fetch the cube together with the associations leading to its job
				BrowseMetadataInterface browseCube = metaTemplate.fetchBrowseMetadataById(
						node.getId(), "<Templates><Cube><TargetClassifierMaps/></Cube><ClassifierMap><Steps/></ClassifierMap><TransformationActivity><Jobs/></TransformationActivity><TransformationStep><Activities/></TransformationStep></Templates>");
				// A cube that cannot be fetched, or has no associated job, is skipped, so the
				// package holds no entry for it.
				if (browseCube != null) {
					// Get Job for given cube           
					BrowseMetadataInterface jobForCube = transportManager.getAssociatedJob(browseCube);
					if (jobForCube != null) {
						// Store the association between the cube and its job,
						// each identified by its repository id and native type.
						String cubeId = browseCube.getReposId() + "/" + browseCube.getNativeType();   // Cube                         
						String jobId = jobForCube.getReposId() + "/" + jobForCube.getNativeType();    // Job 
						typeSubpackage.addAttribute(cubeId, jobId);						    
					}
				}
			}
		}

		try {
			// Saves the added attributes; a failure here is rethrown as the unchecked
			// ContentRuntimeException, unlike the checked exception raised above.
			exportPackage = exportPackageService.update(exportPackage);
		} catch (Exception ex) {
			throw new ContentRuntimeException(ex.getMessage(), ex);
		}
	}

	@Override
	public void validateContents(List<ExportNode> exportNodes, ExportOperation operation)
			throws ContentException {
		// If base validation throws, no cube or job checks are run.
		super.validateContents(exportNodes, operation);

		CubeSourceTransportManager<ExportNode> transportManager = null;
		try {
			ServerInterface server = getMetadataTemplate().getServer();
			transportManager = new CubeSourceTransportManager<ExportNode>(server);
		} catch (Exception e) {
			throw new ContentException(e.getLocalizedMessage(), e);
		}

		// The exception stays null until the first failure, so a null value after the loop means
		// every node passed.
		InvalidModelContentsException invalidException = null;
		for (ExportNode node : exportNodes) {
			try {
				if (transportManager.isCube(node)) {
					// Because of the else-if, a node seen as a cube is not also checked as a cube
					// job.
					transportManager.validateCube(node, (ContentOperation) operation);
				} else if (transportManager.isJobCube(node)) {
					transportManager.validateJob(node, (ContentOperation) operation);
				}
			} catch (InvalidModelContentsException e) {
				if (invalidException == null) {
					invalidException = new InvalidModelContentsException();
				}
				invalidException.addInvalidNode(node, e.getMessage());
			}
		}
		if (invalidException != null) {
			throw invalidException;
		}
	}
}
