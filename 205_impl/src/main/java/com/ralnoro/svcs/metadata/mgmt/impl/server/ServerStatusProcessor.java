package com.ralnoro.svcs.metadata.mgmt.impl.server;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.svcs.metadata.mgmt.client.MetadataRepositoryService;
import com.ralnoro.svcs.metadata.mgmt.client.ServerState;
import com.ralnoro.svcs.metadata.mgmt.client.ServerState.Access;
import com.ralnoro.svcs.metadata.mgmt.impl.RequestContext;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.Date;

import org.omg.CORBA.StringHolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Helper class containing the logic around getting and setting
 * the state of the metadata server.
 */
final class ServerStatusProcessor {
  private RequestContext context;
  private MetadataRepositoryService repositoryService;
  
  ServerStatusProcessor(RequestContext context, MetadataRepositoryService repositoryService){
    this.context = context;
    this.repositoryService = repositoryService;
  }
  
  /** A convenience method to retrieve the pause comment string. */
  String getServerStateMessage() {
    String msg = null;
    try {
      // The checked remote and metadata exceptions are rethrown unchecked, so callers never see a
      // partial result.
      msg = context.getFactory().getConnection().getPauseComment();
    } catch (RemoteException e) {
       throw new RuntimeException(e); 
    } catch (MdException e) {
      throw new RuntimeException(e); 
    }
    return msg;
  }
  
  /** Get the state of the server 
    * @return the server state. Will never return null 
    */
  ServerState getServerState() {
    // A single space is the fallback when the server returns an element with no text child. The
    // same value is what setServerState compares against.
    String serverState = " ";
    String pauseComment = " ";
    String modelVersion = " ";
    String platformVersion = " ";
    String alertEmail = " ";
    String startTime = " "; 
    String serverPath = " ";
    // The empty elements and attributes name the fields the server fills in. Each one is read back
    // below by the same tag or attribute name.
    String serverStatusRequest = "<PauseComment/>" + 
                                 "<ServerState/>" + 
                                 "<ModelVersion/>" + 
                                 "<PlatformVersion/>" +
                                 "<OMA ALERTEMAIL='' SERVER_STARTED='' CURRENT_TIME='' SERVERSTARTPATH=''/>";
    // OFFLINE is the access reported when the ServerState element is empty or holds an
    // unrecognised value.
    ServerState state = new ServerState();
    Access access = Access.OFFLINE;
    state.setAccess(access);
    
    // Get the document
    Document doc;
    try {
      doc = context.getFactory().getConnection().getServerStatus(serverStatusRequest);
    } catch (RemoteException e) {
       throw new RuntimeException(e); 
    } catch (MdException e) {
      throw new RuntimeException(e); 
    }
    
    NodeList nodeList = doc.getElementsByTagName("PauseComment");
    Node node = nodeList.item(0);
    NodeList childList = node.getChildNodes();
    Node childNode = childList.item(0);
    // Only the first child is read. An element with no content has no child, so the default above
    // stays.
    if (childNode!=null){
      pauseComment = childNode.getNodeValue();
    }
    nodeList = doc.getElementsByTagName("ServerState");
    node = nodeList.item(0);
    childList = node.getChildNodes();
    childNode = childList.item(0);
    if (childNode!=null){
      serverState = childNode.getNodeValue();
      if (serverState.equalsIgnoreCase("ONLINE")){access = Access.ONLINE;}
      else if (serverState.equalsIgnoreCase("READONLY")){access = Access.READONLY;}
      else if (serverState.equalsIgnoreCase("ADMIN")){access = Access.ADMIN;}
      else if (serverState.equalsIgnoreCase("ADMIN(READONLY)")){access = Access.ADMIN_RO;}
      else if (serverState.equalsIgnoreCase("OFFLINE")){access = Access.OFFLINE;}
      else if (serverState.equalsIgnoreCase("RECOVERY")){access = Access.RECOVERY;}
      else if (serverState.equalsIgnoreCase("NOQUOROM")){access = Access.NOQUOROM;}
      else if (serverState.equalsIgnoreCase("STARTING")){access = Access.STARTING;}
      else{access = Access.OFFLINE;}
    }
    
    nodeList = doc.getElementsByTagName("ModelVersion");
    node = nodeList.item(0);
    childList = node.getChildNodes();
    childNode = childList.item(0);
    if (childNode!=null){
      modelVersion = childNode.getNodeValue();
    }
    
    nodeList = doc.getElementsByTagName("PlatformVersion");
    node = nodeList.item(0);
    childList = node.getChildNodes();
    childNode = childList.item(0);
    if (childNode!=null){
      platformVersion = childNode.getNodeValue();
    }
    
    nodeList = doc.getElementsByTagName("OMA");
    node = nodeList.item(0);
    Element OMAelement =(Element) node;
    // A DOM getAttribute call returns an empty string, not null, for an attribute that is absent.
    alertEmail = OMAelement.getAttribute("ALERTEMAIL");
    startTime = OMAelement.getAttribute("SERVER_STARTED");
    serverPath = OMAelement.getAttribute("SERVERSTARTPATH");
    Date startDate = null;
    // An unparsable or failed time conversion leaves the date null. The setter below is then
    // skipped, so the state keeps its own default.
    try {
      startDate = context.getFactory().getUtil().getDateForDoubleSASDateTimeString(startTime);
    } catch(NumberFormatException e){
      // this will allow us to continue.
    } catch (RemoteException e) {
      // this will allow us to continue
    }
    String currentTime = OMAelement.getAttribute("CURRENT_TIME");
    Date currentDate = null;
    try {
    currentDate = context.getFactory().getUtil().getDateForDoubleSASDateTimeString(currentTime);
  } catch(NumberFormatException e){
    // this will allow us to continue.
  } catch (RemoteException e) {
    //this will allow us to continue.
  }
    
    state.setAccess(access);
    state.setPauseComment(pauseComment);
    state.setModelVersion(modelVersion);
    state.setPlatformVersion(platformVersion);
    state.setAlertEmail(alertEmail);
    state.setServerPath(serverPath);
    if (startDate != null)state.setStartedDate(startDate);
    if (currentDate != null) state.setCurrentDate(currentDate);
    return state;
  }
  
  /** Change the state of the server
   * @param desiredState
   *          a ServerState object that represents the desired state for the server. The access,
   *          pause comment and alert email may each be null to leave that value unchanged.
   * @return the current state of the server
   */
  ServerState setServerState(ServerState desiredState) {
    // the server's state before we start
    ServerState currentState = getServerState();
    int rc=0;
    // the desired access for the state
    Access desiredAccess = desiredState.getAccess();
    // the new values set through the SAS oma pause and oma resume.
    Access newAccess = null;
    String newPauseComment = null;
    String newAlertEmail = null;
    // reject changes while in recovery and requests to go into recovery
    if (currentState.getAccess().equals(Access.RECOVERY)) {
      throw new IllegalStateException(RB.getStringResource("ServerStatusProcessor.setState.error.inRecovery.txt"));
    }
    if (desiredAccess!=null && desiredAccess.equals(Access.RECOVERY)) {
      throw new IllegalArgumentException(RB.getStringResource("ServerStatusProcessor.setState.error.recoverByRecovery.txt"));
    }

    // determine what actuals changes need to be made
    if (desiredAccess!=null && currentState.getAccess() != desiredAccess) {
      newAccess = desiredState.getAccess();
    }
    if ( desiredState.getPauseComment() != null && !currentState.getPauseComment().equals(desiredState.getPauseComment())) {
      newPauseComment = desiredState.getPauseComment();
    }

    if ( desiredState.getAlertEmail() != null && !currentState.getAlertEmail().equals(desiredState.getAlertEmail())) {
      newAlertEmail = desiredState.getAlertEmail();
    }

    // are there any changes to make?
    if ( newAccess == null && newPauseComment == null && newAlertEmail == null) return currentState;

    // we need a new access to handle the refresh case, if there is no new access.
    if (newAccess ==null) {
      newAccess = currentState.getAccess();
    }
    
    // convert the access control to a string that the pause call understands
    String stateName = "";
    if (newAccess == Access.ADMIN) {
      stateName = "ADMIN";
    } else if (newAccess == Access.ONLINE) {
      stateName = "ONLINE";
    }else if (newAccess == Access.READONLY) {
      stateName = "READONLY";
    }else if (newAccess == Access.OFFLINE) {
      stateName = "OFFLINE";
    }else if (newAccess == Access.ADMIN_RO) {
      stateName = "ADMIN(READONLY)";
    }else if (newAccess == Access.RECOVERY) {
      stateName = "RECOVERY";
    }else if (newAccess == Access.NOQUOROM) {
      stateName = "NOQUOROM";
    }else if (newAccess == Access.STARTING) {
      stateName = "STARTING";
    }

    // convert the parameters to the xml format the oma server expects this to be.
    
    String pauseCommentXML = "";
    // An empty comment produces no PAUSECOMMENT element, so it is sent as if no comment was given.
    if (newPauseComment!=null && newPauseComment.length()>0 ) {
      pauseCommentXML = "<PAUSECOMMENT>" + escapeXml(newPauseComment) + "</PAUSECOMMENT>";
    }
    
    String alertEmailXML = "";
    if (newAlertEmail!=null && newAlertEmail.length()>0 ) {
      alertEmailXML = "<OMA ALERTEMAIL=\"" + escapeXml(newAlertEmail) + "\"/>";
    }
    
   
    try{
      // do we need to call the server? if yes then what call does it need?
      switch(newAccess) {
      case ONLINE:
        rc= context.getIServer().Resume("<SERVER/> <CLUSTER/>");
        // A non-zero return code is turned into an unchecked exception before the cache is cleared
        // or the state is read again.
        if (rc !=0){
          throw new RuntimeException(new Message(RB.getResources(),"ServerStatusProcessor.setState.error.nonZeroReturnCode.fmt",
                                 "Resume",new Integer(rc).toString()).toString());
        }
        break;
      case ADMIN:
      case ADMIN_RO:
      case READONLY:
      case OFFLINE:
        rc = context.getIServer().Pause("<SERVER State=\"" + stateName + "\"/> <CLUSTER/>" + pauseCommentXML);
        if (rc!=0){
          throw new RuntimeException(new Message(RB.getResources(),"ServerStatusProcessor.setState.error.nonZeroReturnCode.fmt",
                                                   "Pause",new Integer(rc).toString()).toString());
        }
        break;
        default:
      }
      // finally if there is a new email set it on the oma server.
      if (!alertEmailXML.equalsIgnoreCase("")){
        context.getIServer().Refresh("<CLUSTER/> " + alertEmailXML);
      }

    } catch(GenericError e) {
      throw new RuntimeException(e);
    }
    // drop cached repository information after the state change
    repositoryService.clearRepositoryCache();
    
    // get what actually happened with the new state
    ServerState newState=getServerState();
    
    // did we get what we actually wanted?
    if(desiredAccess!=null && desiredAccess != newState.getAccess()){
      throw new RuntimeException(new Message(RB.getResources(),
                                      "ServerStatusProcessor.setState.error.stateNotAchieved.fmt", stateName).toString());
    }
    return newState;
    
  }
  
  /** Get the state of the server 
    * @param input string command.
   * @param options string command.
    * @return the string response from the command. 
    */

  
  String getServerStateString(String input, String options){
    // Status fills the holder as an out parameter, and the reply is read from its value field
    // afterwards.
    StringHolder response = new StringHolder();
    try {
       context.getIServer().Status(input,response, options);
    } catch (GenericError e) {
       throw new RuntimeException(e); 
    }
    String outputStr = response.value;
    return outputStr;
  }

  /** Escapes the characters that would break the XML sent to the server. */
  private static String escapeXml(String value) {
    // The output is used both as element text and inside a double-quoted attribute, so both kinds
    // of quote are escaped. For example, a<b"c becomes a&lt;b&quot;c.
    StringBuilder sb = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      switch (c) {
      case '&': sb.append("&amp;"); break;
      case '<': sb.append("&lt;"); break;
      case '>': sb.append("&gt;"); break;
      case '"': sb.append("&quot;"); break;
      case '\'': sb.append("&apos;"); break;
      default: sb.append(c);
      }
    }
    return sb.toString();
  }
  
}
