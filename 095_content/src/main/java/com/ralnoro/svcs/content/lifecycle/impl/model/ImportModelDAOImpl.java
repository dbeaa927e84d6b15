/*
 * Builds and queries selection models of import nodes for the repository layer. createModel hands
 * the operation and target container to a new ImportModelGenerator and wires in the navigation
 * service from the base class plus the two injected services, so both setters must have run first.
 * Two hooks customize the base class's traversal: selectRootNode adds the root's target container,
 * and validateNode adds a transport check after the base checks. The list getters copy the base
 * class's node sets into lists.
 */
package com.ralnoro.svcs.content.lifecycle.impl.model;

import com.ralnoro.svcs.content.authorization.client.AuthorizationService;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ContentValidationService;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportRootNode;
import com.ralnoro.svcs.content.lifecycle.client.ModelRootNode;
import com.ralnoro.svcs.content.lifecycle.client.SelectionModel;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class ImportModelDAOImpl extends AbstractOperationModel<ImportNode> implements ImportModelDAO {
	
	private AuthorizationService			authService;
	
	private ContentValidationService	validationService;
	
	/**
	 * @param authService the authService to set
	 */
	@Autowired
	public void setAuthorizationService( AuthorizationService authService ) {
			this.authService = authService;
	}
	
	/**
	 * @param validationService the validationService to set
	 */
	@Autowired
	public void setContentValidationService( ContentValidationService validationService ) {
			this.validationService = validationService;
	}
	
	/**
	 * Copies the set returned by the base class into a new list, so the list order is whatever
	 * order the set iterates in.
	 */
	public List<ImportNode> getAllImportNodes( SelectionModel<ImportNode> model ) {
			Set<ImportNode> nodeSet = getAllNodes( model );
			return new ArrayList<ImportNode>( nodeSet );
	}
	
	public List<ImportNode> getSelectedImportNodes( SelectionModel<ImportNode> model ) {
							Set<ImportNode> nodeSet = getSelectedNodes( model );
							return new ArrayList<ImportNode>( nodeSet );
	}
										    
	@Override
	protected void selectRootNode( SelectionModel<ImportNode> model, Set<ImportNode> nodeSet ) {
			ModelRootNode<ImportNode> root = model.getRootNode();
			// Only an ImportRootNode carries a target container, so any other root adds nothing; a
			// null target container is also skipped.
			if ( root instanceof ImportRootNode ) {
					ImportNode targetNode = ( ( ImportRootNode )root ).getTargetContainer();
					if ( targetNode != null ) {
						nodeSet.add( targetNode );	
					}
			}
	}
	
	@Override
	protected boolean validateNode( SelectionModel<ImportNode> model,
																	ImportNode node ) 
	{
			// A rejection by the base class returns at once, so TransportUtil is only consulted
			// for nodes the base class accepts.
			if ( !super.validateNode( model, node ) ) {
					return false;
			}
			return TransportUtil.canNodeBeTransported( node );
	}
	
	public SelectionModel<ImportNode> createModel( List<ImportNode> importNodes,
																						     ContainerNode targetContainer,
																						     ImportOperation operation )
																										  throws ObjectNotFoundException, ContentException 
																										  
	{
			// A new generator is made on every call because it keeps the state of one build, such
			// as its root, its flags and its created-folder counter.
			ImportModelGenerator generator = new ImportModelGenerator( operation, targetContainer );
			generator.setNavigationService( getNavigationService() );
			generator.setAuthorizationService( authService );
			generator.setContentValidationService( validationService );
	    return generator.createModel( importNodes );
	}
	

}
