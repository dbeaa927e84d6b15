package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * This class represents an object that extends the Server class to add Table
 * specific information
 */
public class SasTableServer extends SasServer implements Serializable {
  private static final long serialVersionUID = 1L;

  protected String contentLocation;
  protected String administratorsGroup;
  /**
   * Null until getAuthorizedIdentities is first called, or again after setAuthorizedIdentities is
   * given null.
   */
  protected List<String> authorizedIdentities;
  /**
   * Primitive, so it reads false until set. It is a flag on this table server and is unrelated to
   * the SasInProcessServer type.
   */
  protected boolean inProcessServer;

  /**
   * Returns the directory where Table data is stored
   * 
   * @return the directory where Table data is stored
   */
  public String getContentLocation() {
    return contentLocation;
  }

  /**
   * Sets the directory where Table data is stored
   * 
   * @param value
   *                the directory where Table data is stored
   */
  public void setContentLocation(String value) {
    this.contentLocation = value;
  }

  /**
   * Returns the group with Table administrator privilege
   * 
   * @return the group with Table administrator privilege
   */
  public String getAdministratorsGroup() {
    return administratorsGroup;
  }

  /**
   * Sets the group with Table administrator privilege
   * 
   * @param value
   *                the group with Table administrator privilege
   */
  public void setAdministratorsGroup(String value) {
    this.administratorsGroup = value;
  }

  /**
   * Returns the list of UserIDs authorized for the server
   * 
   * @return the list of UserIDs authorized for the server
   */
  public List<String> getAuthorizedIdentities() {
    // Created lazily so the returned live list can be added to directly. A later setter call
    // replaces it, and lists taken earlier no longer reach this object.
    if (authorizedIdentities == null) {
      authorizedIdentities = new ArrayList<String>();
    }

    return this.authorizedIdentities;
  }

  /**
   * Returns the InProcessServer property
   * 
   * @return the InProcessServer property value
   */
  public boolean isInProcessServer() {
    return this.inProcessServer;
  }

  /**
   * Sets the InProcessServer property
   * 
   * @param value
   *                the value to set the InProcessServer property to
   */
  public void setInProcessServer(boolean value) {
    this.inProcessServer = value;
  }

  public void setAuthorizedIdentities(List<String> authorizedIdentities) {
    this.authorizedIdentities = authorizedIdentities;
  }

}
