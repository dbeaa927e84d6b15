/*
 * Builds an import selection model: a tree under an ImportRootNode holding the nodes to import,
 * each given a target path and a transport state. createModel first records facts about the target
 * container, then places folder nodes, then other objects. Each node's parent is chosen by path
 * mode (moved node, preserved source path, or model path), and missing folder nodes are made on
 * demand. Each placed node takes its state from its parent or from a TargetModelComparison, and is
 * then disabled if it is invalid, lacks permission, or would overwrite under new-objects-only. The
 * three service setters must be called before createModel, because they also feed the comparison
 * helper.
 */
package com.ralnoro.svcs.content.lifecycle.impl.model;

import com.ralnoro.svcs.content.authorization.client.AuthorizationService;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.Container;
import com.ralnoro.svcs.content.lifecycle.client.ContentConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentValidationService;
import com.ralnoro.svcs.content.lifecycle.client.EmptySelectionModelException;
import com.ralnoro.svcs.content.lifecycle.client.ImportContainerNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportRootNode;
import com.ralnoro.svcs.content.lifecycle.client.ModelRootNode;
import com.ralnoro.svcs.content.lifecycle.client.SelectionModel;
import com.ralnoro.svcs.content.lifecycle.client.TransportState;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImportModelGenerator {
	
	
	/**
	 * Prefix for the ids of folders that have no object at their path; the running counter is
	 * appended, e.g. CreatedFolder_0, then CreatedFolder_1.
	 */
	public final static String CREATED_FOLDER_PREFIX="CreatedFolder_";
	
	/**
	 * getPathMode returns only CUSTOM_PATH, PRESERVE_SOURCE_PATH or DEFAULT; getContainer leaves
	 * the container null for any other value.
	 */
	private static enum ObjectPathMode {
							
						   PRESERVE_SOURCE_PATH,
						   CUSTOM_PATH,
						   TARGET_FOLDER, 
						   DEFAULT
	};
	
	private NavigationService								_navService;
	
	private AuthorizationService						_authService;
	
	private ContentValidationService 				_validationService;
	
	private ImportOperation                 _operation;
	
	/**
	 * Looks up how each node stands on the target; it is bound to the target container in the
	 * constructor and receives the same services as this class.
	 */
	private TargetModelComparison 					_modelComparison;
	
	/**
	 * Created anew by createModel; placement adds children to it, and its target container marks
	 * the top-level node that matches the target.
	 */
	private ImportRootNode 			   				  _root;
	
	/**
	 * Set when the target container has object type 29; non-folder objects then may not sit
	 * directly under the root.
	 */
	private boolean														_importingIntoRootFolder=false;
	
	/**
	 * Set when exactly one top-level node matches the target container by name and type; that node
	 * then stands for the target itself.
	 */
	private boolean														_importingIntoSameContainer=false;
	
	/**
	 * Cleared when transport is not allowed on the target container; setNodeState adds extra state
	 * flags when it is false.
	 */
	private boolean                         		_authorizedOnTarget=true;
	
	/**
	 * Raised by one each time a folder id has to be made up.
	 */
	private int							  										  _createdFolderCount=0;
	
	private ContainerNode                     _targetContainer;
  
  /**
   * Path of the target container with no trailing slash, or empty when importing into the root
   * folder; child target paths are built on it.
   */
  private String                            _targetPath="";
    
  private List<String>                      _targetContainerPath;
  
	public ImportModelGenerator( ImportOperation operation,
		                          						 ContainerNode targetContainer )
	{
			 _operation = operation;
			 _targetContainer=targetContainer;
			 
       _modelComparison = new TargetModelComparison();
       
       // Binds the comparison to the target before any service setter runs.
       _modelComparison.initialize(targetContainer);

	}	
		
	public void setNavigationService( NavigationService navService ) {
			_navService=navService;
			
			_modelComparison.setNavigationService( navService );
	}
		
	public void setAuthorizationService( AuthorizationService authService ) {
			_authService = authService;
		    
			_modelComparison.setAuthorizationService( authService );
	}
	
	public void setContentValidationService( ContentValidationService validationService ) {
			_validationService = validationService;
		    
			_modelComparison.setContentValidationService( validationService );
	}
	
	public SelectionModel<ImportNode> createModel( List<ImportNode> importNodes )
			                                                                throws ContentException 
	{
			SelectionModel<ImportNode> model = new SelectionModel<ImportNode>();
			_root = new ImportRootNode();	
			model.setRootNode( _root );
			// Runs before any node is placed, so the flags, the target path and any matching
			// top-level container are known during placement.
			setTargetContainerState( importNodes, _targetContainer );
			
			// A copy, so folders can be removed from it while the original list is iterated.
			List<ImportNode> importContents = new ArrayList<ImportNode>( importNodes );
			
			// populate folders first
     	for ( ImportNode importNode : importNodes ) {
				// Folders are placed first so that their container nodes already exist when
				// content objects look up their parents by path.
				if ( TransportUtil.isTransportableFolderType( importNode.getObjectType() ) ) {
						populateFolder( importNode );
						importContents.remove( importNode );
				}
			}
			
			// now populate content objects
			for ( ImportNode importNode : importContents ) {
					// Folders were handled in the first pass, so any folder still in this list is
					// skipped.
					if ( TransportUtil.isTransportableFolderType( importNode.getObjectType() ) ) {
							continue;
					}
					populateContainerMember( importNode );
			}
			
			// remove nodes not being imported
			if ( _operation.isNewObjectsOnly() ) {
							// Under new-objects-only, branches holding nothing to create are
							// removed; if nothing is left under the root, the build fails with
							// EmptySelectionModelException.
							pruneModel( (Container<ImportNode>)_root );
							if ( _root.getChildren().isEmpty() ) {
									throw new EmptySelectionModelException(RB.getStringResource("ImportModelGenerator.NoNewObjects.txt", _operation.getLocale()));
							}
			}
			return model;
	}
	
	/**
	 * Recursively removes nodes that would not be created. A leaf that is not being created is
	 * removed. A container that is not being created is pruned first and removed if it ends up
	 * empty. A container that is being created is kept whole and not descended into. Example:
	 * existing folder A holding only existing object B, so B is removed, A is left empty and A is
	 * removed.
	 */
	private void pruneModel( Container<ImportNode> container ) {
					int size = container.getChildren().size();
					if ( size > 0 ) {
									List<ImportNode> items = null;
									List<ImportNode> children = container.getChildren();
									for ( ImportNode child : children ) {
													boolean canRemove=false;
													if ( child instanceof Container ) {
																if ( !TransportUtil.isCreating( child ) ) {
																				Container<ImportNode> childContainer = ( Container<ImportNode> )child;
																				pruneModel( childContainer );
																				if ( childContainer.getChildren().size()==0 ) {
																						canRemove=true;
																				}
																}
													} else {
																if ( !TransportUtil.isCreating( child ) ) {
																				canRemove=true;
																}
													}
													if ( canRemove ) {
																// Removals are collected and applied after the loop,
																// so the child list is never changed while it is
																// being iterated.
																if ( items == null ) {
																				items = new ArrayList<ImportNode>();	
																}
																items.add( child );
													}
									}
									if ( items != null ) {
											   for ( ImportNode child : items ) {
													    // Detaching also clears the child's parent link and
													    // sets the disabled bit on its state.
													    removeChildNode( child, container );
											   }
									}
					}
	}
	
	private void setTargetContainerState( List<ImportNode> importNodes, ContainerNode targetContainer )
	                                                                                   throws ObjectNotFoundException {
		// Needs _navService and _authService, which is why the setters must be called before
		// createModel.
		if ( !TransportUtil.isTransportAllowedOnContainer( _navService, _authService, targetContainer) ) {
		  			_authorizedOnTarget=false;
		}
		// Object type 29 takes the root-folder branch: the target path is empty and no
		// same-container check is made.
		if ( targetContainer.getObjectType() == 29L )
		{
				_importingIntoRootFolder = true;
        _targetPath="";
        _targetContainerPath = Collections.emptyList();
		} else {
			 	 if ( _targetContainer.getContentObject() instanceof ContentNode ) {
					  	 _targetPath = ((ContentNode)_targetContainer.getContentObject()).getPath();
					  	 // The trailing slash is trimmed so that joining with "/" gives one
					  	 // separator, e.g. "/a/b/" becomes "/a/b" and a child c gets "/a/b/c".
					  	 if (( _targetPath!=null ) && ( _targetPath.endsWith( "/" ))) {
					   		_targetPath = _targetPath.substring( 0, _targetPath.length()-1 );
					  	 }
				 }
			   _targetContainerPath = FolderModelUtil.parseContentPath( targetContainer ); 
			   verifyMatchingTargetContainer( importNodes, targetContainer );
		}
	}

	private void verifyMatchingTargetContainer( List<ImportNode> importNodes, ContainerNode targetContainer ) {
									// Counts nodes whose model path is null or empty, which are
									// the top-level nodes, and returns at the second one, because
									// a match needs exactly one.
									int topLevelObjectCount = 0;
									ImportNode topLevelNode = null;
									for ( ImportNode importNode : importNodes ) {
													String modelPath = importNode.getModelPath();
													if ( modelPath == null || modelPath.length()==0 ) {
																	if ( topLevelObjectCount > 0 ) {
																				return;
																	}
																	topLevelNode = importNode;
																	++topLevelObjectCount;
													}
									}
									// The single top-level node must be a container whose name
									// equals the target's name ignoring case and whose object type
									// is equal; it then becomes the root's target container.
									if ( ( topLevelObjectCount == 1 )
										   && ( topLevelNode instanceof ImportContainerNode )
										   && ( targetContainer.getContentObject().getName().equalsIgnoreCase( topLevelNode.getName()) )
										   && ( targetContainer.getObjectType() == topLevelNode.getObjectType() ) )
									{
											_importingIntoSameContainer = true;
											_root.setTargetContainer( (ImportContainerNode)topLevelNode );
									}
	}
		
  private void populateFolder( ImportNode importNode ) throws ObjectNotFoundException {
  				String targetPath = null;
  				Container<ImportNode> modelContainer = null;
  				// The top-level node that matches the target takes the target's own path and is
  				// its own model container; it is not added under the root.
  				if ( _importingIntoSameContainer && ( importNode == _root.getTargetContainer() ) ) {
  								targetPath = _targetPath;
  								modelContainer = (Container<ImportNode>)_root.getTargetContainer();
  				} else {
        		 			 	ImportContainerNode containerNode = getContainer( importNode );
                	String containerPath = null;
                	// When no parent is found, the folder goes under the root and is linked to the
                	// root's target container if one was matched.
                	if ( containerNode == null )
                	{
                			modelContainer = (Container<ImportNode>)_root;
              				_root.addChild( importNode );
              				containerPath = _targetPath;
              				containerNode = _root.getTargetContainer();
              				if (containerNode!=null) {
              						importNode.setContainer(containerNode);
              				}
                	} else {
                			modelContainer = (Container<ImportNode>)containerNode;
          	    			importNode.setContainer(containerNode);
         			 			containerNode.addChild( importNode );
         			 			containerPath = containerNode.getTargetPath();
      		 			}
  		 			 	// The target path is the parent path plus "/" plus the name, e.g. "/a/b"
  		 			 	// and "x" give "/a/b/x"; an empty parent path gives "/x".
  		 			 	targetPath = createTargetPathForNode( containerPath, importNode.getName() );
  		 		}
     		 	importNode.setTargetPath( targetPath );
     			setNodeState( importNode, modelContainer );
  }
	
	private void populateContainerMember( ImportNode importNode ) throws ObjectNotFoundException {
        	// Unlike populateFolder, there is no same-container special case here; the node is
        	// always resolved through getContainer.
        	ImportContainerNode containerNode = getContainer( importNode );
        	Container<ImportNode> modelContainer = (Container<ImportNode>)containerNode;
        	String containerPath = null;
        	if ( containerNode == null )
        	{
        			// An object with no parent is refused when importing into the root folder,
        			// which aborts the whole build with a localized message.
        			if ( _importingIntoRootFolder ) {
                        throw new RuntimeException(RB.getStringResource("ImportModelGenerator.ObjectsUnderRoot.txt", _operation.getLocale())); 
            } else {
                 modelContainer = (Container<ImportNode>)_root;
              	 _root.addChild( importNode );
              	 containerPath = _targetPath;
              	 containerNode = _root.getTargetContainer();
              	 if (containerNode!=null) {
              		importNode.setContainer(containerNode);
              	 }
      			}
      	} else {
      			importNode.setContainer(containerNode);
      			containerNode.addChild( importNode );
      			containerPath = containerNode.getTargetPath();
      	}
      	String targetPath = createTargetPathForNode( containerPath, importNode.getName() );
        importNode.setTargetPath( targetPath );
     		setNodeState( importNode, modelContainer );
	}
	
	private void disableImportNode( ImportNode importNode ) {
					TransportState state = importNode.getTransportState();
          // The bit is set on the node's existing TransportState object, so the other bits in that
          // state are kept.
          int origStateValue = state.getStateValue();
          state.setStateValue( origStateValue | 1 );
	}
		
	private void removeChildNode( ImportNode child, Container<ImportNode> container ) {
					container.removeChild( child );
					child.setContainer( null );
					disableImportNode( child );
	}
	
	private String createTargetPathForNode( String containerPath, String objectName ) {
			return containerPath + "/" + objectName;
	}

	private ImportContainerNode getContainer( ImportNode importNode ) {
		 ImportContainerNode container=null;
		 // Returns null when no parent resolves, or for any mode without a case here; callers then
		 // attach the node to the root.
		 switch( getPathMode( importNode ) ) {
		 	case CUSTOM_PATH:
		 		container = getCustomDefinedContainer( importNode );
		 		break;
		 	case PRESERVE_SOURCE_PATH:
		 		container = preservePolderPath( importNode );
		 		break;
		 	case DEFAULT:
		 		container = getDefaultContainerForItem( importNode );
		 		break;
		 	default:
		 		break;
		 }
		 return container;
	}
	
	/*
	 * This method handles the case where the folder mapping points at
	 * a custom folder in the target that is not the default folder.
	 */
	private ImportContainerNode getCustomDefinedContainer( ImportNode importNode ) {
			 // A non-null mapping only triggers folder creation; the chain returned is built from
			 // the node's own source path.
			 ContainerNode containerNode = _operation.getNewContainerForNode( importNode );
       if (containerNode != null) {
           String path = null;
           ContentComponent comp = importNode.getContentObject();
           if ( comp instanceof ContentNode ) {
        	   		path = ((ContentNode)comp).getPath();
           }
           // Without a path no folder chain can be built, so this throws.
           if (path == null) {
               throw new RuntimeException();
           }
           return createdTargetContainer(path);
       }
       return null;
	}
	
	/*
	 * This method returns the default container for each item: the container already set on the
	 * item, or else the container node found in the model at the item's model path.  When importing
	 * into the same container as the source, the first segment of the model path is skipped.
	 */
	private ImportContainerNode getDefaultContainerForItem( ImportNode importNode ) {
		ImportContainerNode container=null;
		if ( importNode.getContainer() != null ) {
				container = importNode.getContainer();
		} else {
				// Example: model path "Top/Sub" normally resolves to the Sub node; when importing
				// into the same container, "Top" is dropped and the search starts with Sub among
				// the root's children. An empty path finds nothing.
				List<String> modelPath = FolderModelUtil.parseContentPath( importNode.getModelPath() );
				if ( _importingIntoSameContainer && modelPath != null && !modelPath.isEmpty() ) {
     	   		modelPath.remove(0);
				}
				ImportNode parentNode = findNodeByPath( modelPath, (ModelRootNode<ImportNode>)_root );
				if ( parentNode instanceof ImportContainerNode ) {
					container = ( ImportContainerNode ) parentNode;
				}
		}
		return container;
	}
	
	/*
	 * This method takes the default target container and creates subfolders 
	 * based on the preserved content path from the source import.
	 */
	private ImportContainerNode preservePolderPath( ImportNode importNode ) {
			String sourcePath = null;
      ContentComponent comp = importNode.getContentObject();
      if ( comp instanceof ContentNode ) {
          sourcePath = ((ContentNode)comp).getPath();
      }
      if (sourcePath==null) {
          throw new RuntimeException();
      }
      // Builds, or reuses, the chain of folder nodes for the parent folders of the source path.
      ImportContainerNode result = createdTargetContainer( sourcePath ); 
      List<ConnectionPoint> cpList = importNode.getConnectionPoints();
      // Each connection point whose mapping name is "Folder" is pointed at the resulting
      // container's id, which is either an existing object's id or a made-up one.
      for (ConnectionPoint nextConnection : cpList) {
          if (result != null && nextConnection instanceof ContentConnectionPoint && ((ContentConnectionPoint)nextConnection).getMappingName().equals("Folder")) {
              nextConnection.setTargetId(result.getId());
              
          }
      }
      return result;
	}
	
	/*
	 * This method will generate custom target folder structure based on the original source path
	 * for an item. 
	 */
	private ImportContainerNode createdTargetContainer( String objectPath ) {
					ImportContainerNode container = null;
					// Example: "/a/b/doc" gives segments a and b once the last one is dropped; the
					// prefixes a and a/b are looked up in the model, missing ones are created and
					// chained, and the node for b is returned.
					List<String> pathList = FolderModelUtil.parseContentPath( objectPath );
					if ( !pathList.isEmpty() ) {
							 pathList.remove(pathList.size()-1); // strip file name
					}
					List<String> currentPath = new ArrayList<String>( pathList.size() );
					for ( String name : pathList ) {
									currentPath.add( name );
					        ImportNode childNode = findNodeByPath( currentPath, (ModelRootNode<ImportNode>)_root );
					        // When the folder is missing from the model, the repository is checked
					        // at that path to reuse the object's id; otherwise an id is made up.
					        if ( childNode == null ) {
					            String path = FolderModelUtil.createContentPath( currentPath );
					            // default types - cannot determine type
					            long folderType = 28L;
					            if ( path.startsWith("/sascontent") ) {
            								folderType = 79L;
					            }
					            NavigationNode navNode = _navService.getObjectByPath( path, folderType );
					            String id=null;
					            if ( navNode == null ) {
                          id = CREATED_FOLDER_PREFIX + _createdFolderCount++;
					            } else {
					          		id = navNode.getId();
					            }
					            try {
													childNode = createPreservedFolder( id, name, path );
													// container stays null until some earlier segment
													// has resolved to a container, so in that case the
													// new folder goes directly under the root.
													if ( container == null ) { // root container
																 _root.addChild(childNode);
																 setNodeState( childNode, (Container<ImportNode>)_root );
													} else {
												       container.addChild(childNode);
												       childNode.setContainer(container);
													     setNodeState( childNode, (Container<ImportNode> )container );
													}
													// Bit 4096 is added on top of the state that
													// setNodeState just computed for this folder.
													childNode.getTransportState().addState( 4096 );
											} catch ( ObjectNotFoundException ex ) {
													// Rethrown as an unchecked exception because the
													// callers of this method do not declare the checked
													// exception.
													throw new ContentRuntimeException( ex.getMessage() );
											}
					        }
						if ( childNode instanceof ImportContainerNode ) {
								 container = ( ImportContainerNode )childNode;
		        }
				}
				return container;
	}
  
	/*
	 * Creates a model container node for a folder on the preserved or custom path,
	 * backed by a new ContentNode with the given id, name and path.
	 */
	private ImportContainerNode createPreservedFolder( String id, String name, String path ) {
					// Builds a local ContentNode only; the folder type and its type name follow
					// the same prefix rule as createdTargetContainer.
					ContentNode node = new ContentNode();
	        node.setId( id );
	        node.setName(name);
	        node.setPath( path );
	        // set default types for folder.
	        String folderTypeName = "Folder";
	        long folderType = 28L;
	        if ( path.startsWith("/sascontent") ) {
	            folderTypeName = "JcrFolder";
	            folderType = 79L;
	        }
	        node.setObjectType( folderType );
	        node.setObjectTypeName( folderTypeName );
	        ImportContainerNode importNode = new ImportContainerNode();
	        importNode.setContentObject( node );
	        importNode.setTargetPath( path );
	        return importNode;
	}
	
	/*
	 * This method will find a node in the selection model by path 
	 */
	private ImportNode findNodeByPath( List<String> path,
	                                   ModelRootNode<ImportNode> root ) 
	{
	        ImportNode node = null;
	        List<ImportNode> children = root.getChildren();
	        // Walks one segment per level. A missing segment, or a non-container in the middle of
	        // the path, gives null, and so does an empty path. Example: ["a","b"] finds a among
	        // the root's children, then b among a's children.
	        for ( String name : path ) {
	        		ImportNode child = findChildNode( children, name );
	        		if ( child != null ) {
	        			   if ( child instanceof ImportContainerNode ) {
	        				     children = ( ( ImportContainerNode )child ).getChildren();
	        				     node = ( ImportContainerNode)child;
	        		     } else {
	        		    	   return null;
	        		     }
	        		} else {         
			           return null;
	        		}
	        }
	        return node;
	}
	/*
		* Find the matching child node, by case-insensitive name, in the given collection of children,
		* so that an existing folder entry is reused instead of creating a duplicate subfolder.
		*/
	private ImportNode findChildNode( List<ImportNode> children, String name ) 
	{
        // When several children share a name ignoring case, the first one wins; a null list gives
        // null.
        if ( children != null ) {
            for ( ImportNode child : children ) {
          	      if ( name.equalsIgnoreCase( child.getName() ) ) {
          	  		      return child;
          	  	  }
            }
        }
        return null;
	}
	
	private ObjectPathMode getPathMode( ImportNode importNode ) {
					// A moved node's custom mapping takes precedence over preserving source paths.
					if ( isTargetPathModified( importNode ) ) {
									return ObjectPathMode.CUSTOM_PATH;
					}
					if ( _operation.isPreservingPaths() ) {
        				 return ObjectPathMode.PRESERVE_SOURCE_PATH;
					}
					return ObjectPathMode.DEFAULT;
	}
	
	private boolean isTargetPathModified( ImportNode importNode ) {
					return _operation.hasNodeMoved( importNode );	
	}
	
  private void setNodeState( ImportNode node, Container<ImportNode> modelContainer )
                                                                   throws ObjectNotFoundException 
  {
  	 	int stateValue = 0;
     	 
   	 	if ( node != null ) {
   	 	  	// A node whose state is already set keeps it, and it is also not validated again.
   	 	  	if ( node.getTransportState() 
   	 	  		   != TransportState.UNSET_NODE_STATE )
   	 	  	{
   	 	  		return;
   	 	  	}
    
   	 		String targetID = null;
	   	 	
    	 ImportContainerNode container = node.getContainer();
         // if we are setting state of root container, special check
         if ( container == null && node == _root.getTargetContainer() ) {
             if ( !_authorizedOnTarget ) {
                 stateValue |= 0x10;
                
             }
         } else {
           
	         if ( container != null ) {
	        	
	            // Direct children of the target container take their state from the comparison;
	            // 0x40 is added when the object has no target id and transport is not allowed on
	            // the target.
	            if ( container.getId().equals( _targetContainer.getId() ) ) {
	              // object is at the top level of the model
		            TargetObjectState objState = _modelComparison.getObjectState( node );
	            	stateValue = objState.getState(); 
	            	targetID = objState.getTargetID();
		            if ( targetID == null && !_authorizedOnTarget ) {
                    stateValue |= 0x40;
                }

	            } else {
	             
	            	// Deeper nodes take their state from the parent. An invalid parent gives 256.
	            	// A parent with bit 128 gives 128, plus 2 if the parent is being created. A
	            	// permitted parent that is being created gives 2.
	            	boolean isParentNew = TransportUtil.isCreating( container );
	              
                if ( !TransportUtil.isValid( container ) ) {
                    stateValue = 256;
                    
                } else if ( TransportUtil.isObjectStateSet( container, 128 ) ) {
                    stateValue = 128;
                    if ( isParentNew ) {
                    	stateValue |= 2;    
                    }
                } else if ( isParentNew && TransportUtil.isPermissionGranted( container ) ) {
                  stateValue = 2;
                }
              }
            }
         }
          	 
         // Zero means no rule above set anything, so the comparison decides, e.g. for a node whose
         // valid parent already exists on the target.
         if ( stateValue == 0 ) {  
				 	  TargetObjectState objState = _modelComparison.getObjectState( node );
	            stateValue = objState.getState(); 
	            targetID = objState.getTargetID();
         }
          	 
      	 node.setTransportState( new TransportState( stateValue ) );
         if ( targetID != null ) {
         		 node.setTargetId( targetID );
         }
         
         // Runs only for newly computed states, because nodes that were already set returned
         // early.
         validateNode( node, modelContainer );
      }

  }
	
	private void validateNode( ImportNode node, Container<ImportNode> modelContainer ) {
				// Each failed check sets the disabled bit and stops; the overwrite check applies
				// only under new-objects-only.
				if ( _operation.isNewObjectsOnly() ) {
								if ( TransportUtil.isOverwriting( node ) ) {
											disableImportNode( node );
											return;
								}
				}
				if ( !TransportUtil.isValid( node ) )
        { 
    				 disableImportNode( node );
    				  return;
        }
        if ( !TransportUtil.isPermissionGranted( node ) )
        {
            disableImportNode( node );
        }
	}
	
}
