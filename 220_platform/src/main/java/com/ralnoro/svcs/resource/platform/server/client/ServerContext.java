package com.ralnoro.svcs.resource.platform.server.client;

import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Class representing a SAS Server Context
 */
public class ServerContext extends SoftwareResourceBase implements Serializable {
  private static final long serialVersionUID = 1L;

  /** The logical servers (ReferenceList) attached to this context. */
  protected ReferenceList<LogicalServer> logicalServers = new ReferenceList<LogicalServer>();

  /** The list of Data Packages associated with the context (Reference). */
  protected ReferenceList<ContentObject> dataPackages = new ReferenceList<ContentObject>();

  /** The Application Configuration associated with the Server Context. */
  protected Properties publicConfiguration;

  /** The Application Configuration associated with the Server Context. */
  protected Properties privateConfiguration;

  /** The Service Types associated with the Server Context. */
  protected List<String> serviceTypes;

  /**
   * Returns a reference to the list of DataPackages
   *
   * @return dataPackages the list of Data Packages
   */
  public ReferenceList<ContentObject> getDataPackages() {
    // Starts as an empty list, so this is non-null unless setDataPackages was given null.
    return this.dataPackages;
    }

  /**
   * Returns a list of the LogicalServers for this context
   *
   * @return a list of the LogicalServers for this context
   */
  public ReferenceList<LogicalServer> getLogicalServers() {
    // Starts as an empty list, so this is non-null unless setLogicalServers was given null.
    return this.logicalServers;
    }

  /**
   * Returns the PublicConfiguration property
   *
   * @return the PublicConfiguration property value
   */
  public Properties getPublicConfiguration(){
    // No default, so this returns null until setPublicConfiguration runs.
    return publicConfiguration;
  }

  /**
   * Sets the PublicConfiguration property
   *
   * @param value the value to set the PublicConfiguration property to
   */
  public void setPublicConfiguration(Properties value){
    this.publicConfiguration = value;
  }

  /**
   * Returns the PrivateConfiguration property
   *
   * @return the PrivateConfiguration property value
   */
  public Properties getPrivateConfiguration(){
    // No default, so this returns null until setPrivateConfiguration runs.
    return privateConfiguration;
  }

  /**
   * Sets the PrivateConfiguration property
   *
   * @param value the value to set the PrivateConfiguration property to
   */
  public void setPrivateConfiguration(Properties value){
    this.privateConfiguration = value;
  }

  /**
   * Returns the service type as to what kind of services are associated with
   * this server context.
   *
   * @return the service type
   */
  public List<String> getServiceTypes() {
    // Created lazily so callers can add to the returned live list without a null check.
    if(serviceTypes == null){
      serviceTypes = new ArrayList<String>();
    }

    return this.serviceTypes;
  }
  // Bean method
  public void setDataPackages(ReferenceList<ContentObject> dataPackages) {
    // Replaces the list outright. Lists taken earlier from getDataPackages keep pointing at the
    // old one.
    this.dataPackages = dataPackages;
  }

  // Bean method
  public void setLogicalServers(ReferenceList<LogicalServer> logicalServers) {
    this.logicalServers = logicalServers;
  }

  public void setServiceTypes(List<String> serviceTypes) {
    this.serviceTypes = serviceTypes;
  }

}
