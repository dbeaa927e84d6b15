/*
 * Copies shared dimensions, using a name validator injected under the
 * "sharedDimensionNameValidator" qualifier. After the base copy steps, postCopyProcess opens a
 * child server, lets a SharedDimensionTransportManager update the shared dimensions of the copied
 * node, and logs the manager's messages into the copy result. The child server is destroyed in the
 * finally block whether or not the update succeeds.
 */
package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRCopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Copy DAO for shared dimensions
 *       
 */
@Repository
public class SharedDimensionCopyDAO extends BaseOMRCopyDAO {

	/**
	 * Set by Spring through the setter below; getNameValidator returns null until injection has
	 * happened.
	 */
	private NameValidator nameValidator;

	@Autowired
	public void setNameValidator(@Qualifier(value = "sharedDimensionNameValidator") NameValidator nameValidator) {
		this.nameValidator = nameValidator;
	}

	@Override
	protected NameValidator getNameValidator() {
		return nameValidator;
	}
	
	@Override
	protected void postCopyProcess(CopyNode node, CopyOperation operation, CopyResult result) throws ContentException {
		// The base copy runs first, so the shared-dimension update works on a node that has
		// already been copied.
		super.postCopyProcess(node, operation, result);

		ChildServerInterface childServer = null;
		try {
			childServer = getMetadataTemplate().getServer().newChild(true);
			
			SharedDimensionTransportManager<CopyNode> transportManager = new SharedDimensionTransportManager<CopyNode>(childServer);
			// The node is wrapped in a one-element list because the manager takes a list of nodes.
			// If the operation is not a TargetTransportOperation, the cast fails and the catch
			// below wraps the error in a ContentException.
			transportManager.updateSharedDimensions( Arrays.asList(node), (TargetTransportOperation)operation );
			logMessages((ContentOperation)operation, result, transportManager);
		} catch ( ContentException e ) {
			throw e;
		} catch (Exception e) {
			throw new ContentException(e);
		} finally {
			// childServer stays null when newChild threw, so there is nothing to destroy.
			if ( childServer != null ) {
				try {
					childServer.destroy();
				} catch (Exception e) {
				}
			}
		}
	}
}
