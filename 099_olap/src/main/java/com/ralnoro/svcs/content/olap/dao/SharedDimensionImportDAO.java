/*
 * Imports shared dimensions through the base OMR importer, with an injected name validator and a
 * SharedDimensionMerger for nested nodes. validateContents runs the base checks, then rejects each
 * overwriting node whose target dimension is used by a cube that has a next generation. All such
 * failures go into a single InvalidModelContentsException, thrown at the end. After the base
 * post-import steps, postImportProcess opens a transaction, lets a SharedDimensionTransportManager
 * update the shared dimensions of every imported node and log its messages, and closes the
 * transaction in a finally block.
 */
package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.InvalidModelContentsException;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.NestedNodeMerger;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.text.Message;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Import DAO for shared dimensions
 *       
 */
@Repository
public class SharedDimensionImportDAO extends BaseOMRImportDAO {

    /**
     * Instantiates an instance of this class
     */
	public SharedDimensionImportDAO() {
		// The type name is passed to the base importer.
		super("SharedDimension");
	}

	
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
	protected NestedNodeMerger getNodeMerger(ImportOperation operation) {
		// A new merger is built on each call, so its caches belong to this operation alone. It
		// receives the metadata template here because it reads target dimensions through it.
		SharedDimensionMerger merger = new SharedDimensionMerger(operation);
		merger.setMetadataTemplate(getMetadataTemplate());
		
		return merger;
	}

	@Override
	public void validateContents(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
		super.validateContents(nodes, operation);
		
		MetadataTemplate metaTemplate = getMetadataTemplate();
		// Created lazily, so nothing is thrown when every node passes.
		InvalidModelContentsException invalidException = null;
		for (ImportNode node : nodes) {
			// Only nodes that overwrite an existing target are checked, since only they have a
			// target dimension to inspect.
			if ( TransportUtil.isOverwriting(node) ) {
				// The template fetches the target's cubes that have a non-empty CubeName, along
				// with each cube's NextGeneration.
				BrowseMetadataInterface browseDimension = metaTemplate.fetchBrowseMetadataById(node.getTargetId(), SHAREDDIMENSION_VALIDATE_TEMPLATE);
				if ( browseDimension != null ) {
					List<BrowseMetadataInterface> cubes = (List<BrowseMetadataInterface>)browseDimension.get("Cubes");
					if ( cubes != null && !cubes.isEmpty() ) {
						for (BrowseMetadataInterface browseCube : cubes) {
							List<BrowseMetadataInterface> nextGenList = (List<BrowseMetadataInterface>)browseCube.get("NextGeneration");
							if ( nextGenList != null && !nextGenList.isEmpty() ) {
								// addInvalidNode is called once for each cube with a next
								// generation, so a dimension used by two such cubes gets two
								// calls.
								if ( invalidException == null ) {
									invalidException = new InvalidModelContentsException();
								}
								String msg = Message.format(RB.getStringResource("SharedDimensionImportDAO.NextGen.fmt.txt", operation.getLocale()), node.toString());
								invalidException.addInvalidNode(node, msg);
							}
						}
					}
				}
			}
		}
		
		if ( invalidException != null ) {
			throw invalidException;
		}
	}
	
	
	
	@Override
	protected void postImportProcess(List<ImportNode> nodes, ImportOperation operation) throws ContentException {
		super.postImportProcess(nodes, operation);

		ChildServerInterface childServer = null;
		try {
			// Paired with closeTransaction in the finally block; closeTransaction also receives
			// null if this call threw.
			childServer = createNewTransaction();
			
			SharedDimensionTransportManager<ImportNode> transportManager = new SharedDimensionTransportManager<ImportNode>(childServer);
			transportManager.updateSharedDimensions( nodes, (TargetTransportOperation)operation );
			logMessages(operation, transportManager);
		} catch ( ContentException e ) {
			throw e;
		} catch (Exception e) {
			throw new ContentException(e);
		} finally {
			closeTransaction(childServer);
		}
	}

	/**
	 * Template used to find cubes of an overwritten shared dimension
	 * that have a next generation.
	 */
	public static final String SHAREDDIMENSION_VALIDATE_TEMPLATE = 
		"<Templates>" + 
			"<SharedDimension>" + 
				"<Cubes search=\"*[not(@CubeName='')]\"/>" +
			"</SharedDimension>" +
			"<Cube>" +
				"<NextGeneration/>" +
			"</Cube>" +
		"</Templates>";
}
