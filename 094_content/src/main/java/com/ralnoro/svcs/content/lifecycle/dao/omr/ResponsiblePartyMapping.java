package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.ResponsibleParty;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ChildServerInterface;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.OMIServer;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.publicobject.Responsibility;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionNotMappedException;
import com.ralnoro.svcs.content.lifecycle.client.ConnectionPoint;
import com.ralnoro.svcs.content.lifecycle.client.ContentOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportNode;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.ConnectionType;
import com.ralnoro.svcs.content.lifecycle.dao.mapping.MappingInitialization;
import com.ralnoro.svcs.content.logging.client.ContentLoggingService;
import com.ralnoro.svcs.content.logging.client.util.ContentLoggingUtil;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Handles the mapping of ResponsibleParty objects within and between
 * metadata repositories
 *
 */

@ConnectionType(typeNames={"ResponsibleParty"})
@Repository
public class ResponsiblePartyMapping extends AbstractOMRConnectionMapping implements MappingInitialization{
  private static final String FETCH_RESPONSIBILITY_TEMPLATE = "<Templates><ResponsibleParty Name=\"\" Role=\"\"><Persons/></ResponsibleParty><Identity Name=\"\"/></Templates>";
  private static final List<AttributeMapping> mappingList = new ArrayList<AttributeMapping>(3);
  protected static final String PROPERTY_ROLE = "Role";
  protected static final String PROPERTY_USERNAME = "UserName";
  private ContentLoggingService contentLoggingService;

  static {
    mappingList.add(new AttributeMapping("User_ref", "Reference", "/Persons/Identity"));
    mappingList.add(new AttributeMapping(PROPERTY_USERNAME, "String", "&User_ref@Name"));
    mappingList.add(new AttributeMapping(PROPERTY_ROLE, "String", "@Role"));
  }

  /**
   * Setter method to allow Spring to inject the ContentLoggingService
   * @param s the ContentLoggingService instance to be injected
   */
  @Autowired
  public void setContentLoggingService(ContentLoggingService s){
    this.contentLoggingService = s;
  }

  /**
   * Returns the template that should be used when acquiring
   * a ResponsibleParty name and role associated with an object.
   */
  protected String getOMRTemplate() {
    return FETCH_RESPONSIBILITY_TEMPLATE;
  }

  public String getMappingName() {
        return "Responsibility";
  }

  /**
   * Get the attributes that define a ResponsibleParty
   * mapping.  In this case, a ResponsibleParty is represented
   * by the user's name and role.
   */
  public List<AttributeMapping> getAttributeMapping(ConnectionPoint  connectionPoint){
    return mappingList;
  }

  /**
   * Attempts to locate a default mapping for the ResponsibleParty
   * by matching both the user name and the role.
   *
   * "Created By" and "Modified By" responsibilities are not mapped here.
   * If the role or user name is missing, or the lookup fails, a message
   * is logged and an empty target id is returned.
   */
  public <T extends TransportNode> String findDefaultMapping(ConnectionPoint cp,ContentOperation<T> cop)
  throws ConnectionNotMappedException {
    String targetId = "";
    String role = cp.getProperty(PROPERTY_ROLE);
    if ("Created By".equalsIgnoreCase(role) ||
        "Modified By".equalsIgnoreCase(role)) {
      //these responsibilities are not mapped here
    } else {
      String userName = cp.getProperty(PROPERTY_USERNAME);
      if (role == null) {
        //No role - can't find identity
        if (cop instanceof ImportOperation) {
          String msg = Message.format(RB.getStringResource("ResponsiblePartyMapping.NoIdentity.fmt.txt", cop.getLocale()), cp.getName());
          ContentLoggingUtil.logMessage(contentLoggingService, ((ImportOperation) cop).getContentLog().getId(), msg, 500, null);
        }
        return targetId;
      }
      if (userName == null) {
        //No user name - can't find identity
        if (cop instanceof ImportOperation) {
          String msg = Message.format(RB.getStringResource("ResponsiblePartyMapping.NoRole.fmt.txt", cop.getLocale()), cp.getName());
          ContentLoggingUtil.logMessage(contentLoggingService, ((ImportOperation) cop).getContentLog().getId(), msg, 500, null);

        }
        return targetId;
      }

      MdObjectStore store = null;
      try {
        ServerInterface server = getMetadataTemplate().getServer();
        if (server instanceof OMIServer) {
          MdFactory factory = ((OMIServer)server).getMdFactory();
          store = factory.createObjectStore(null,"ResponsiblePartyMappingStore");
          ResponsibleParty rp = factory.getOMIUtil().getResponsibleParty(store,userName,role);
          targetId = rp.getId() + "/" + "ResponsibleParty";
        }
      } catch (Exception e) {
        if (cop instanceof ImportOperation) {
          String msg = Message.format(RB.getStringResource("ResponsiblePartyMapping.ResponsibilityNotSet.fmt.txt", cop.getLocale()), role, userName);
          ContentLoggingUtil.logMessage(contentLoggingService, ((ImportOperation) cop).getContentLog().getId(), msg, 500, null);
        }
      } finally {
        if (store != null) {
          try{
            store.dispose();
          }catch(Exception y){
          }
        }
      }
    }
    return targetId;
  }

  /**
   * Sets up for the bulk loading of responsible party information.
   * The mapping creates a child server, removes the existing
   * responsible parties of the objects being overwritten, and
   * rolls the child server back when done.
   *
   */
  public void initialize(ImportOperation op, List<ConnectionPoint> connectionPoints) {
    //First figure out which objects (if any) are being overwritten
    //and so need to have their Responsible Parties reset.
    Set<ImportNode> nodes = new HashSet<ImportNode>();
    List<TransportNode> associatedNodes = null;
    for(ConnectionPoint cp : connectionPoints){
      associatedNodes = cp.getAssociatedObjects();
      if(associatedNodes != null && ! associatedNodes.isEmpty()){
        for(TransportNode associatedNode : associatedNodes){
           if(associatedNode instanceof ImportNode && TransportUtil.isOverwriting((ImportNode)associatedNode)){
             nodes.add((ImportNode) associatedNode);
           }
        }
      }
    }
    if(nodes.size() > 0){
      ChildServerInterface childServer = null;
      try{
        int count = 0;
        //create a new child server for the updates
        childServer = getMetadataTemplate().getServer().newChild(true);
        MetadataInterface metadataObject = null;
        List<Responsibility> responsibilities = null;
        for(ImportNode node : nodes){
          metadataObject = getObject(node.getTargetId(),childServer);
          if(metadataObject != null){
            ++count;
            responsibilities = metadataObject.getResponsibleParties();
            for(Responsibility responsibility : responsibilities){
              metadataObject.removeResponsibleParty(responsibility);
            }
            //flush after every 50 objects
            if(count >= 50){
              childServer.flush();
              count = 0;
            }
            //now check to see if we need to preserve the 
            //"Created By" information
            ConnectionPoint createdByCP = getCreatedByConnectionPoint(node);
            if(createdByCP != null && createdByCP.getTargetId() == null){
              preserveCreatedBySetting(createdByCP,childServer);
            }
          }
        }
        if(count > 0){ //flush the child server
          childServer.flush();
        }
      }catch(Exception e){
        String msg = RB.getStringResource("ResponsiblePartyMapping.UpdateError.txt",op.getLocale());
        ContentLoggingUtil.logMessage(contentLoggingService,op.getContentLog().getId(), msg , 500, null,e);
      }finally{
        if(childServer != null){
          try{
            childServer.rollback();
          }catch(Exception e){ 
            //attempt cleanup
          }
        }
      }
      
    }
  }

  /**
   * Determines which (if any) of the ConnectionPoints associated with
   * the Node represents the "Created By" responsible party
   * @param node the node owning the connection points
   * @return the ConnectionPoint describing the Responsible Party, null if none exists
   */
  private ConnectionPoint getCreatedByConnectionPoint(ImportNode node){
    List<ConnectionPoint> cps = node.getConnectionPoints();
    String role = null;
    for(ConnectionPoint cp : cps){
      if("ResponsibleParty".equalsIgnoreCase(cp.getTypeName())){
       role = cp.getProperty(PROPERTY_ROLE);
       if("Created By".equalsIgnoreCase(role)){
         return cp;
       }
      }
    }
    return null;
  }
  
  /**
   * Attempts to locate the responsible party associated with a particular connection
   * point whose Role and UserName match the information contained in the
   * ConnectionPoint, and sets the result as the ConnectionPoint's targetId.
   *  
   * @param createdByCP the ConnectionPoint
   * @param server not used by the search
   * @see com.ralnoro.svcs.content.lifecycle.dao.omr.AbstractOMRConnectionMapping#searchForConnectionPointId(FilterInterface)
   */
  private void preserveCreatedBySetting(ConnectionPoint createdByCP, ServerInterface server) throws ConnectionNotMappedException{
    String role = createdByCP.getProperty(PROPERTY_ROLE);
    String userName = createdByCP.getProperty(PROPERTY_USERNAME);
    FilterInterface filter = new Filter();
    filter.setType("ResponsibleParty");
    String roleLiteral = toSearchLiteral(role);
    String userNameLiteral = toSearchLiteral(userName);
    if (roleLiteral == null || userNameLiteral == null) {
      return;
    }
    String search = "<XMLSelect search=\"*[@Role="+ roleLiteral + "]["+ "Persons/*[@Name=" + userNameLiteral + "]]\"/>";
    filter.setExplicitSearchString("omi",search);
    String targetId = searchForConnectionPointId(filter);
    createdByCP.setTargetId(targetId);
  }

  /**
   * Builds a quoted string constant for an XMLSelect search attribute.
   * Returns null if the value contains both kinds of quotation marks.
   */
  private static String toSearchLiteral(String value) {
    String text = String.valueOf(value);
    String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    if (text.indexOf('\'') < 0) {
      return "'" + escaped + "'";
    }
    if (text.indexOf('"') < 0) {
      return "&quot;" + escaped + "&quot;";
    }
    return null;
  }
  
  /**
   * Retrieves the object from the ServerInterface based in the targetId
   * identified by a particular ConnectionPoint
   * 
   * @param targetId the Id of the object targeted by a ConnectionPoint
   * @param server the server where the object is expected to be located
   * @return the metadata associated with the targetId
   * @throws ServiceException
   * @throws RemoteException
   */
  private MetadataInterface getObject(String targetId, ServerInterface server) throws ServiceException,RemoteException{
    if (targetId != null) {
      OMRRepositoryKey key = new OMRRepositoryKey(targetId);
      String type = key.getType();
      String template = "<Templates><"+type+"><ResponsibleParties/></"+type+"></Templates>";
      FilterInterface filter = new Filter();
      filter.setOMRTemplate(template);
      filter.setType(type);
      String idLiteral = toSearchLiteral(key.getId());
      if (idLiteral == null) {
        return null;
      }
      filter.setExplicitSearchString("omi","<XMLSelect search = \"*[@Id=" + idLiteral + "]\"/>");
      List<MetadataInterface> objects = server.search(filter);
      if(objects!= null && !objects.isEmpty()){
        return objects.get(0);
      }
    }
    return null;
  }
}
