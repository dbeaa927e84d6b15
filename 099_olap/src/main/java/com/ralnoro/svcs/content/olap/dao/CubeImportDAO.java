package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.InvalidModelContentsException;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;
import com.ralnoro.text.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * <p>
 * The <code><b>CubeImportDAO</b></code> class extends from the
 * {@link BaseOMRImportDAO} class to allow the cube metadata to support
 * the application of importing in the content lifecycle model.
 * </p>
 */
@Repository
public class CubeImportDAO extends BaseOMRImportDAO {
	
	private NameValidator nameValidator;

	public CubeImportDAO() {
	    super("Cube");
    }

	/**
	 * The cube and job checks test different type codes, so each node is handled by at most one of
	 * the two passes.
	 */
	private boolean isCube(ImportNode node) {
		long objectType = node.getObjectType();
		return 129L == objectType;
	}
	
	private boolean isJobCube(ImportNode node) {
		long objectType = node.getObjectType();
		return 138L == objectType;
	}
	
	@Autowired
	public void setNameValidator(@Qualifier("cubeNameValidator") NameValidator nameValidator) {
		this.nameValidator = nameValidator;
	}
	
	protected NameValidator getNameValidator() {
		return nameValidator;
	}
	
	/**
	 * Overrides the base
	 * {@link CubeImportDAO#validateContents(List, ImportOperation)}
	 * function. Verifies that every cube in the imported package has its
	 * job included and enabled, and that every cube job has its cube
	 * included and enabled.
	 */
	@Override
	public void validateContents(List<ImportNode> importNodes,
			ImportOperation operation) throws ContentException {

		super.validateContents(importNodes, operation);

		// Compare each Job/Cube entry in the import package against the cube
		// and job entries.
		String packageid = operation.getPackageId();		
		ExportPackage exportPackage = exportPackageService.getPackageById(new ObjectIdentity(
		        159L, packageid));

		ExportTypeSubpackage typeSubpackage = getSubpackage(exportPackage);
		Properties props = typeSubpackage.getAttributes();

		InvalidModelContentsException invalidException = null;
		// Maps job id to cube id. Only validateCube fills it, and only for jobs that are present
		// in the operation and not disabled.
		Map<String, String> jobToCubeCache = new HashMap<String, String>(importNodes.size());

		// All cubes must be checked before any job, because the job pass reads the cache this pass
		// fills. Merging the loops would reject jobs listed before their cube.
		for (ImportNode node : importNodes) {
			if (isCube(node)) {
				// verify cube is associated with a job
				try {
					// Failures are collected per node, so one exception reports every cube and job
					// that lacks its partner.
					validateCube(operation, props, jobToCubeCache, node);
				} catch (InvalidModelContentsException e) {
					if (invalidException == null) {
						invalidException = new InvalidModelContentsException();
					}
					invalidException.addInvalidNode(node, e.getMessage());
				}
			}
		}

		for (ImportNode node : importNodes) {
			if (isJobCube(node)) {
				// verify job is associated with a cube
				try {
					validateJob(operation, jobToCubeCache, node);
				} catch (InvalidModelContentsException e) {
					if (invalidException == null) {
						invalidException = new InvalidModelContentsException();
					}
					invalidException.addInvalidNode(node, e.getMessage());
				}
			}
		}

		if (invalidException != null) {
			throw invalidException;
		}
	}

	private void validateCube(ImportOperation operation, Properties props,
			Map<String, String> jobToCubeCache, ImportNode node) throws InvalidModelContentsException {

		// The message shows Unknown when the package holds no job for this cube or the job is not
		// in the operation.
		String jobName = "Unknown";
		boolean jobFound = false;
		// The package attributes map the cube id to its job id.
		String jobId = props.getProperty(node.getId());
		if (jobId != null) {
			ImportNode jobNode = operation.getOperationNode(jobId);
			if (jobNode != null) {
				jobName = jobNode.getName();              
				if (!TransportUtil.isDisabled(jobNode)) {
					jobFound = true;
					// A disabled job is never cached, so that job later fails its own check too.
					// If two cubes share a job, the cube checked last is the one kept.
					jobToCubeCache.put(jobId, node.getId());
				}
			}
		}
		
		if (!jobFound) {
			// No job found for cube
			String msg = Message.format(RB.getStringResource(
					"CubeImportDAO.JobNotIncluded.fmt.txt",
					operation.getLocale()), jobName, node
					.toString());
			throw new InvalidModelContentsException(msg);
		}
	}

	private void validateJob(ImportOperation operation,
			Map<String, String> jobToCubeCache, ImportNode node) throws InvalidModelContentsException {
		String cubeName = "Unknown";
		boolean cubeFound = false;
		// The cube is checked again for being disabled because validateCube caches an entry
		// whether or not its cube is disabled.
		String cubeId = jobToCubeCache.get(node.getId());
		if (cubeId != null) {
			// cube corresponding to job found
			ImportNode cubeNode = operation.getOperationNode(cubeId);
			if (cubeNode != null) {
				cubeName = cubeNode.getName();
				if (!TransportUtil.isDisabled(cubeNode)) {
					cubeFound = true;
				}
			} 
		}
		
		if (!cubeFound) {
			// cube not found
			String msg = Message.format(RB.getStringResource(
					"CubeImportDAO.CubeNotIncluded.fmt.txt",
					operation.getLocale()), cubeName,
					node.toString());
			throw new InvalidModelContentsException(msg);
		}
	}
	
	/**
	 * Overrides the base
	 * {@link CubeImportDAO#postImportProcess(List, ImportOperation)}
	 * function. After the base import, the cube jobs are updated in a
	 * separate transaction using the cube/job associations stored in the
	 * package.
	 */
	@Override
	protected void postImportProcess(List<ImportNode> importNodes,
			ImportOperation operation) throws ContentException {
		// The base import completes first. The jobs are then updated in a separate child
		// transaction, using the cube/job attributes stored at export.
		super.postImportProcess(importNodes, operation);

		String packageid = operation.getPackageId();
		ExportPackage exportPackage = exportPackageService.getPackageById(new ObjectIdentity(
		        159L, packageid));
		ExportTypeSubpackage typeSubpackage = getSubpackage(exportPackage);
		Properties props = typeSubpackage.getAttributes();

		ChildServerInterface childServer = null;

		try {
			// Create a new transaction for importing the job.
			childServer = createNewTransaction();
			CubeTargetTransportManager<ImportNode> transportManager = new CubeTargetTransportManager<ImportNode>(
					childServer);
			transportManager.updateObjects(importNodes, (TargetTransportOperation) operation, props);
		} catch (Exception e) {
			throw new ContentException(e);
		} finally {
			// The child server is destroyed on success and on failure alike. Errors from destroy
			// are dropped so they cannot replace the original exception.
			if (childServer != null) {
				try {
					childServer.destroy();
				} catch (Exception ignore) {

				}
			}
		}
	}
}
