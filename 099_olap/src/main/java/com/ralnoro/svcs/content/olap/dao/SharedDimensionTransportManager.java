package com.ralnoro.svcs.content.olap.dao;

import com.ralnoro.metadata.remote.Aggregation;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.ClassifierMap;
import com.ralnoro.metadata.remote.Cube;
import com.ralnoro.metadata.remote.CustomAssociation;
import com.ralnoro.metadata.remote.Directory;
import com.ralnoro.metadata.remote.Hierarchy;
import com.ralnoro.metadata.remote.Level;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.SharedDimension;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.lifecycle.client.Nested;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractTypeTransportManager;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * This implementation provides the means to transport a Content node representing a Shared Dimension to a target destination.
 */
public class SharedDimensionTransportManager<T extends TargetTransportNode> extends AbstractTypeTransportManager {

  /**
   * This template preloads cubes, hierarchies, levels, aggregations, properties and custom
   * associations, all of which are edited below. The Aggregation entry fetches only the NRACKS
   * property, which is the only aggregation property handled.
   */
  private static final String SHAREDDIMENSION_UPDATE_TEMPLATE = new StringBuilder(512)
      .append("<Templates>")
      .append("<SharedDimension>")
      .append("<Hierarchies/>")
      .append("<Levels/>")
      .append("<Cubes/>")
      .append("<ReferencedObjects/>")
      .append("<CustomAssociations/>")
      .append("<TargetTransformations/>")
      .append("</SharedDimension>")
      .append("<Cube>")
      .append("<Properties/>")
      .append("<Hierarchies/>")
      .append("<Aggregations/>")
      .append("</Cube>")
      .append("<Hierarchy>")
      .append("<Levels/>")
      .append("</Hierarchy>")
      .append("<Level>")
      .append("<Properties/>")
      .append("</Level>")
      .append("<Aggregation>")
      .append("<Levels/>")
      .append("<Properties search=\"*[@Name='NRACKS']\"/>")
      .append("</Aggregation>")
      .append("<CustomAssociation>")
      .append("<AssociatedObjects/>")
      .append("</CustomAssociation>")
      .append("<ClassifierMap>")
      .append("<TransformationSources/>")
      .append("</ClassifierMap>")
      .append("</Templates>")
      .toString();

  // I18N: Do not localize
  private static final String EMPTY = "";
  private static final String GENFOLDER = "GENFOLDER";
  private static final String DIMFOLDER = "DIMFOLDER";
  private static final String REORG_REQUIRED = "REORGANIZE_REQUIRED";
  private static final String NRACKS = "NRACKS";
  private static final String CLASSIFIER_MAP = "_ClassifierMap";
  private static final String STARDIM = "STARDIM";
  private static final String DIM_KEY_CUSTOM_ASSOC_SUFFIX = "_DimKey";
  private static final String DIM_KEY_DIMENSION = "DimKeyDimension";
  private static final String FACT_KEY_CUSTOM_ASSOC_SUFFIX = "_FactKey";
  private static final String FACT_KEY_DIMENSION = "FactKeyDimension";
  private static final String DIMENSION_GEN_FOLDER = "DimensionGenFolder";

  /**
   * Creates an instance of SharedDimensionTransportManager.
   *
   * @param server The server interface to be used for metadata transport operations.
   */
  public SharedDimensionTransportManager(ServerInterface server) {
    super("SharedDimension"); // $NON-NLS-1$
    setServer(server);
  }

  /**
   * Updates the specified shared dimensions in the target metadata repository.
   *
   * @param nodes List of transport nodes. Each node contains metadata describing content.
   * @param operation Content operation contains utility methods to manage specific transport operations.
   * @throws ContentException If a content exception occurs.
   */
  @SuppressWarnings("unchecked")
  void updateSharedDimensions(List<T> nodes, TargetTransportOperation<T> operation)
      throws ContentException {
    // Each node is processed independently. A failure on one node is logged at level 200 and the
    // loop continues, but the final save for that node is not reached.
    for (T node : nodes) {
      try {
        SharedDimension dimension = getSharedDimensionMetadataObject(node, operation, server);
        // The unique name is captured here because updateProperties blanks it. The overwrite check
        // below needs the value the target had before transport.
        String originalUniqueName = dimension.getUniqueName();
        Map<String, Level> sharedDimLevelsByName = new HashMap<String, Level>();
        Map<String, Hierarchy> sharedDimHiersByName = new HashMap<String, Hierarchy>();
        // This call must run first: it fills the level and hierarchy maps that
        // updatedNestedReferences uses to find the objects it renames.
        updateProperties(dimension, sharedDimLevelsByName, sharedDimHiersByName);
        updatedNestedReferences(node, dimension, operation, sharedDimLevelsByName, sharedDimHiersByName);
        updateDirectoryReference(node, dimension, operation);
        
        if (TransportUtil.isOverwriting(node)) {
          // An overwritten dimension that had no unique name gets a rebuild message logged at
          // level 200.
          if (originalUniqueName == null || originalUniqueName.trim().length() == 0) {
            String msg = RB.getStringResource("SharedDimensionTransportManager.OverwrittenDimMustBeRebuilt.fmt.txt", operation.getLocale()); // $NON-NLS-1$
            msg = Message.format(msg, node.toString());
            this.addLogMessage(msg, 200);
          }

          List<Cube> cubes = dimension.getCubes();
          // Every cube that uses the dimension is listed by object path, so the user knows which
          // cubes need rebuilding.
          if (cubes.size() > 0) {
            String msg;
            msg = RB.getStringResource("SharedDimensionTransportManager.RebuildDim.fmt.txt", operation.getLocale()); // $NON-NLS-1$
            msg = Message.format(msg, node.toString());
            this.addLogMessage(msg, 200);

            List<String> messages = new ArrayList<String>();
            for (Cube cube : cubes) {
              MdObjectStore store = cube.getObjectStore();
              String path = store.getFactory().getOMIUtil().getObjectPath(store, cube, false);
              messages.add(path);
            }
            this.addEnumerationLogMessages(messages, 200);
          }
        }

        // touch() and updateMetadataAll() save all the changes made on the dimension above for
        // this node.
        dimension.touch();
        dimension.updateMetadataAll();
      } catch (Exception mde) {
        this.addLogMessage(mde.getLocalizedMessage(), 200);
      }
    }
  }

  /**
   * Clears the unique name and generated properties of the shared dimension, renames its key associations and
   * classifier maps, and collects its levels and hierarchies by name.
   *
   * @param dimension the shared dimension
   * @param sharedDimLevelsByName receives the dimension's levels keyed by name
   * @param sharedDimHiersByName receives the dimension's hierarchies keyed by name
   * @throws RemoteException
   * @throws MdException
   */
  private void updateProperties(SharedDimension dimension, Map<String, Level> sharedDimLevelsByName, Map<String, Hierarchy> sharedDimHiersByName)
      throws RemoteException, MdException {

    dimension.setUniqueName(EMPTY);
    List<Property> properties = dimension.getProperties();
    // The loop runs over an array copy so that deleting properties does not change the list being
    // iterated. The same pattern is used for the other property deletions.
    Property[] propsArray = properties.toArray(new Property[properties.size()]);
    for (Property property : propsArray) {
      // GENFOLDER and DIMFOLDER are matched ignoring case. REORGANIZE_REQUIRED below is matched
      // with exact case.
      if (GENFOLDER.equalsIgnoreCase(property.getName()) || DIMFOLDER.equalsIgnoreCase(property.getName())) {
        property.delete();
      }
    }

    String sdName = dimension.getName();
    List<CustomAssociation> referObjects = dimension.getReferencedObjects();
    CustomAssociation[] referObjectsArray = referObjects.toArray(new CustomAssociation[referObjects.size()]);
    for (CustomAssociation custom : referObjectsArray) {
      String partnerName = custom.getPartnerName();
      if (partnerName.equalsIgnoreCase(DIMENSION_GEN_FOLDER)) {
        custom.delete();
      } else if (partnerName.equalsIgnoreCase(FACT_KEY_DIMENSION)) {
        // The name is rebuilt from the dimension name. For example, dimension "Time" gives
        // "Time_FactKey".
        custom.setName(sdName + FACT_KEY_CUSTOM_ASSOC_SUFFIX);
      }
    }

    List<CustomAssociation> customAssocs = dimension.getCustomAssociations();
    for (CustomAssociation custom : customAssocs) {
      String partnerName = custom.getPartnerName();
      if (partnerName.equalsIgnoreCase(DIM_KEY_DIMENSION)) {
        // For example, dimension "Time" gives "Time_DimKey".
        custom.setName(sdName + DIM_KEY_CUSTOM_ASSOC_SUFFIX);
      }
    }

    List<ClassifierMap> targetTrans = dimension.getTargetTransformations();

    for (ClassifierMap classMap : targetTrans) {
      // Only STARDIM maps that have at least one source are renamed. For example, dimension "Time"
      // with first source "SALES" gives "Time_SALES_ClassifierMap".
      if (classMap.getTransformRole().equalsIgnoreCase(STARDIM)) {
        AssociationList sources = classMap.getTransformationSources();
        if (sources.size() > 0) {
          CMetadata obj = (CMetadata) sources.get(0);
          classMap.setName(sdName + "_" + obj.getName() + CLASSIFIER_MAP);
        }
      }
    }

    List<Level> levels = dimension.getLevels();
    for (Level level : levels) {
      // The maps are keyed by exact name. If two objects share a name, the later one wins.
      sharedDimLevelsByName.put(level.getName(), level);
      //remove REORGANIZE_REQUIRED property if present.
      List<Property> levProperties = level.getProperties();
      propsArray = levProperties.toArray(new Property[levProperties.size()]);
      for (Property property : propsArray) {
        if (property.getName().equals(REORG_REQUIRED)) {
          property.delete();
        }
      }
    }

    List<Hierarchy> hierarchies = dimension.getHierarchies();
    for (Hierarchy hierarchy : hierarchies) {
      sharedDimHiersByName.put(hierarchy.getName(), hierarchy);
    }
  }

  /**
   * Updates the nested hierarchies and levels of the shared dimension and the cubes that reference it. Purged nested nodes
   * get their cached calculated members and nunique measures deleted, and new hierarchies and levels are renamed when their
   * names are already used on a referencing cube.
   */
  @SuppressWarnings("unchecked")
  private void updatedNestedReferences(T node, SharedDimension dimension, TargetTransportOperation<T> operation,
      Map<String, Level> sharedDimLevelsByName, Map<String, Hierarchy> sharedDimHiersByName) throws RemoteException, MdException {

    // When the whole dimension is being created, every nested hierarchy and level is treated as
    // new.
    boolean isCreatingSharedDimension = TransportUtil.isCreating(node);
    TargetTransportNode nestedTransportNode;
    MdFactory factory = dimension.getObjectStore().getFactory();
    List<TargetTransportNode> newHierarchies = new ArrayList<TargetTransportNode>();
    List<TargetTransportNode> newLevels = new ArrayList<TargetTransportNode>();

    List<Nested> nestedNodes = node.getNestedNodes();
    if (nestedNodes != null) {

      /*
       * First loop over the nested nodes (which are hierarchies and existing levels); since we will not know if the new levels are
       * nested in the hier or not (it depends on whether a cube also used 2 levels and a hier).
       */
      for (Nested nestedNode : nestedNodes) {
        nestedTransportNode = (TargetTransportNode) nestedNode;

        // New nested nodes are only collected for the rename check and skip the purge handling
        // below.
        if (isCreatingSharedDimension || TransportUtil.isCreating(nestedTransportNode)) {
          if (nestedTransportNode.getObjectType() == 134L) {
            newHierarchies.add(nestedTransportNode);
          } else if (nestedTransportNode.getObjectType() == 139L) {
            newLevels.add(nestedTransportNode);
          }

          continue;
        }

        /* If purged, delete the cached calculated members and nunique measures of the nested node */
        if (nestedTransportNode.getTransportState() != null && nestedTransportNode.getTransportState().getStateValue() == 8) {
          String msg;

          /* Delete calculated members from cubes deleted from the shared dimension */
          Map<String, List<String>> calculatedMembersCache = (Map<String, List<String>>) operation
              .getObjectFromCache("SharedDimension.CalculatedMembersCache"); //$NON-NLS-1$
          List<String> calculatedMembers;
          if (calculatedMembersCache != null && calculatedMembersCache.containsKey(nestedTransportNode.getId())) {
            msg = RB.getStringResource("SharedDimensionTransportManager.DeleteCalcMembers.fmt.txt", operation.getLocale()); // $NON-NLS-1$
            msg = Message.format(msg, nestedTransportNode.getName(), node.toString());
            this.addLogMessage(msg, 400);
            // This lookup and the containsKey check above use the same object, cast once to
            // TargetTransportNode.
            calculatedMembers = calculatedMembersCache.get(nestedNode.getId());
            for (String id : calculatedMembers) {
              factory.getOMIUtil().deleteMetadataObject("CalculatedMember", id);
            }
          }

          /* Delete nuniques from cubes deleted from the shared dimension */
          Map<String, List<String>> nuniquesCache = (Map<String, List<String>>) operation.getObjectFromCache("SharedDimension.nUniquesCache"); //$NON-NLS-1$
          List<String> nuniques;
          if (nuniquesCache != null && nuniquesCache.containsKey(nestedTransportNode.getId())) {
            msg = RB.getStringResource("SharedDimensionTransportManager.DeleteNUniqueValues.fmt.txt", operation.getLocale()); // $NON-NLS-1$
            msg = Message.format(msg, nestedTransportNode.getName(), node.toString());
            this.addLogMessage(msg, 400);
            nuniques = nuniquesCache.get(nestedNode.getId());
            for (String id : nuniques) {
              factory.getOMIUtil().deleteMetadataObject("Measure", id);
            }
          }
        }
      }
    }

    /* Rename hierarchy to have same name as dimension, if only 1 hierarchy */
    List<Hierarchy> hierarchies = dimension.getHierarchies();
    // The hierarchy takes the dimension's name only when it is the single hierarchy.
    if (hierarchies.size() == 1) {
      String newName = dimension.getName();
      Hierarchy hier = hierarchies.get(0);
      if (!newName.equals(hier.getName())) {
        hier.setName(newName);
        String msg = RB.getStringResource("SharedDimensionTransportManager.RenameHierarchy.fmt.txt", operation.getLocale()); // $NON-NLS-1$
        msg = Message.format(msg, node.toString());
        this.addLogMessage(msg, 400);
      }
    }

    List<Cube> cubes = dimension.getCubes();
    /*
     * This mapping is used when a hierarchy or level is being added to the shared dimension. If a cube already has a hierarchy/level
     * with the same name as the hier/level being added, we need to rename the hier/level being added (do not end up with duplicate
     * name conflict).
     */
    Map<String, String> levelNames = new HashMap<String, String>();
    // Keys are upper-cased names, so conflicts are found ignoring case; the values keep the
    // original spelling. For example, "Region" is stored under "REGION".
    Map<String, String> hierNames = new HashMap<String, String>();
    for (Cube cube : cubes) {
      // 1) for each hier and level on cube that is NOT on shared dimension,
      // we need to add them to list for renaming
      List<Hierarchy> cubeHierarchies = cube.getHierarchies();
      // Cube-side names are collected only when something new is being added, because they are
      // used only by the rename step.
      if (!newLevels.isEmpty() || !newHierarchies.isEmpty()) {
        for (Hierarchy cubeHier : cubeHierarchies) {
          if (!hierarchies.contains(cubeHier)) {
            if (!newHierarchies.isEmpty()) {
              hierNames.put(cubeHier.getName().toUpperCase(), cubeHier.getName());
            }
            if (!newLevels.isEmpty()) {
              List<Level> cubeLevels = cubeHier.getLevels();
              for (Level cubeLevel : cubeLevels) {
                levelNames.put(cubeLevel.getName().toUpperCase(), cubeLevel.getName());
              }
            }
          }
        }
      }

      // 2) add any hierarchies that are on shared dimension but not listed on cube
      for (Hierarchy hierarchy : hierarchies) {
        if (!cubeHierarchies.contains(hierarchy)) {
          cubeHierarchies.add(hierarchy);
        }
      }
      List<Level> levels = dimension.getLevels();
      List<Aggregation> aggregations = cube.getAggregations();
      for (Aggregation aggr : aggregations) {
        //We are adding all the Levels of Shared Dimension into Aggregation if NWay = 1
        if (aggr.getNway() == 1) {
          List<Level> aggrlevels = aggr.getLevels();
          for (Level level : levels) {
            if (!aggrlevels.contains(level)) {
              aggrlevels.add(level);
            }
          }
        }
        List<Property> aggrProperties = aggr.getProperties();
        Property[] propsArray = aggrProperties.toArray(new Property[aggrProperties.size()]);
        for (Property prop : propsArray) {
          if (NRACKS.equalsIgnoreCase(prop.getName())) {
            prop.delete();
          }
        }
      }
      List<Property> cubeProperties = cube.getProperties();
      Property[] propsArray = cubeProperties.toArray(new Property[cubeProperties.size()]);
      for (Property prop : propsArray) {
        if (GENFOLDER.equalsIgnoreCase(prop.getName())) {
          prop.delete();

        }
      }
      // The cube name is blanked, just as the dimension's unique name is in updateProperties.
      cube.setCubeName(EMPTY);
    }

    /*
     * If the hierarchy or level that is being added to shared dimension has the same name as a hier or level on a cube, then we need
     * to rename the hier or level.
     */
    StringBuilder newName;
    String nameToCheck;
    String oldName;

    // One Random instance serves all hierarchy and level renames in this call.
    final Random rand = new Random();
    for (TargetTransportNode nestedNode : newHierarchies) {
      nameToCheck = nestedNode.getName();
      oldName = nestedNode.getName();

      // If the hier name is already used by a hier on a cube,
      // generate a new name (name_randomInt)
      newName = generateNewName(hierNames, rand, nameToCheck, oldName);
      if (newName != null) {
        // The object is found by the node's original name in the map filled by updateProperties.
        Hierarchy hier = sharedDimHiersByName.get(oldName);
        hier.setName(newName.toString());
        String msg = RB.getStringResource("SharedDimensionTransportManager.HierarchyNameConflict.fmt.txt", operation.getLocale()); // $NON-NLS-1$
        msg = Message.format(msg, oldName, newName.toString());
        this.addLogMessage(msg, 400);
      }
    }

    for (TargetTransportNode nestedNode : newLevels) {
      nameToCheck = nestedNode.getName();
      oldName = nestedNode.getName();

      // If the level name is already used by a level on a cube,
      // generate a new name (name_randomInt)
      newName = generateNewName(levelNames, rand, nameToCheck, oldName);
      if (newName != null) {
        Level level = sharedDimLevelsByName.get(oldName);
        level.setName(newName.toString());
        String msg = RB.getStringResource("SharedDimensionTransportManager.LevelNameConflict.fmt.txt", operation.getLocale()); // $NON-NLS-1$
        msg = Message.format(msg, oldName, newName.toString());
        this.addLogMessage(msg, 400);
      }
    }
  }

  /**
   * generate a unique name if needed.
   *
   * @param hierNames the hier names
   * @param rand the rand
   * @param nameToCheck the name to check
   * @param oldName the old name
   * @return the string builder
   */
  private StringBuilder generateNewName(Map<String, String> hierNames, final Random rand, String nameToCheck, String oldName) {
    StringBuilder newName = null;
    boolean good = false;
    // Returns null when the original name is free. Otherwise it keeps drawing suffixed names until
    // one is not in the map. Candidates are checked only against this map, not against each other.
    while (!good) {
      if (newName != null) {
        nameToCheck = newName.toString();
      }

      if (hierNames.containsKey(nameToCheck.toUpperCase())) {
        newName = getUniqueName(rand, oldName);
      } else {
        good = true;
      }
    }
    return newName;
  }

  /**
   * get a unique name for a hierarchy or level object.
   *
   * @param rand the rand
   * @param name the name
   * @return the unique name
   */
  private StringBuilder getUniqueName(final Random rand, String name) {
    StringBuilder newName = new StringBuilder();
    // The suffix ranges from 1 to 99999, and the base is cut to 26 characters, so a result is at
    // most 32 characters. For example, "CustomerGeographyHierarchyX" (27 characters) can become
    // "CustomerGeographyHierarchy_4711".
    int suffix = rand.nextInt(99999) + 1;
    if (name.length() > 26) {
      name = name.substring(0, 26);
    }
    newName.append(name);
    newName.append("_"); //$NON-NLS-1
    newName.append(suffix);
    return newName;
  }

  /**
   * Logs an error if the directory associated with the shared dimension has a blank name.
   *
   * @param node the transport node
   * @param dimension the shared dimension
   * @param operation the transport operation
   * @throws RemoteException
   * @throws MdException
   */
  private void updateDirectoryReference(T node, SharedDimension dimension, TargetTransportOperation<T> operation) throws RemoteException,
      MdException {
    //Make sure directory name is not blank.
    Directory sharedDimDir = dimension.getAssociatedDirectory();
    if (sharedDimDir != null) {
      String dirName = sharedDimDir.getDirectoryName();
      // A blank directory name is only logged at level 200; the update continues.
      if (dirName == null || dirName.trim().length() == 0) {
        String msg = RB.getStringResource("SharedDimensionTransportManager.DirectoryBlank.fmt.txt", operation.getLocale()); // $NON-NLS-1$
        msg = Message.format(msg, node.toString());
        this.addLogMessage(msg, 200);
      }
    }
  }

  /**
   * Looks up the target shared dimension of the node on the server.
   *
   * @param node the transport node
   * @param operation the transport operation
   * @param server the server to search
   * @return the shared dimension
   * @throws RemoteException
   * @throws ServiceException if the shared dimension is not found
   */
  private SharedDimension getSharedDimensionMetadataObject(T node, TargetTransportOperation<T> operation, ServerInterface server)
      throws ServiceException, RemoteException {
    OMRRepositoryKey key = new OMRRepositoryKey(node.getTargetId());
    // The search looks up the repository id taken from the node's target id, and only the first
    // result is used.
    String search = "<XMLSelect search=\"*[@Id='" + key.getId() + "']\"/>"; // $NON-NLS-1$ //$NON-NLS-2$
    FilterInterface filter = new Filter();
    filter.setType("SharedDimension"); // $NON-NLS-1$
    filter.setExplicitSearchString("omi", search); // $NON-NLS-1$
    filter.setOMRTemplate(SHAREDDIMENSION_UPDATE_TEMPLATE);
    List<MetadataInterface> results = server.search(filter);
    if (results != null && !results.isEmpty()) {
      MetadataInterface miObject = results.get(0);
      return (SharedDimension) miObject.getRepositoryEntity();
    } else {
      String msg = RB.getStringResource("SharedDimensionTransportManager.DimensionNotFound.fmt.txt", operation.getLocale()); // $NON-NLS-1$
      msg = Message.format(msg, node.toString());
      // updateSharedDimensions catches this and logs it, so a missing dimension skips only that
      // node.
      throw new ServiceException(msg);
    }
  }
}
