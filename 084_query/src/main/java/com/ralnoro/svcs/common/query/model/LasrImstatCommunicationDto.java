package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * LASR IMSTAT Communication DTO
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement public class LasrImstatCommunicationDto extends AbstractLasrCommunicationDto
{
  /* Serial version ID */
  private static final long serialVersionUID = 1L;
  
  /* Grid/YARN install location */
  private String gridInstallLoc;
  
  /* Number of nodes to create */
  private int createNodes;
  
  /* Create path */
  private String createPath;
  
  /* LASR Library reference */
  private String lasrLibref;
  
  /* Whether LASR shall be Create or Terminate */
  private boolean lasrCreate;
  
  /**
   * Get the Grid/Yarn install location
   * @return Grid/Yarn install location
   */
  public String getGridInstallLoc() {
    return gridInstallLoc;
  }
  
  /**
   * Set the grid/Yarn install location
   * @param gridInstallLoc Grid/Yarn install location
   */
  public void setGridInstallLoc(String gridInstallLoc) {
    // Stored as given; null and empty strings are accepted.
    this.gridInstallLoc = gridInstallLoc;
  }
  
  /**
   * Return the number of LASR nodes to create
   * @return the number of LASR nodes to create
   */
  public int getCreateNodes() {
    // No range check is made here; an unset count reads as 0.
    return createNodes;
  }
  
  /**
   * Set the number of LASR nodes to create
   * @param createNodes number of LASR nodes to create
   */
  public void setCreateNodes(int createNodes) {
    this.createNodes = createNodes;
  }
  
  /**
   * Get the create path
   * @return the create path
   */
  public String getCreatePath() {
    return createPath;
  }
  
  /**
   * Set the create path
   * @param createPath the create path
   */
  public void setCreatePath(String createPath) {
    this.createPath = createPath;
  }
  
  /**
   * Get the LASR Library reference
   * @return the LASR library reference
   */
  public String getLasrLibref() {
    return lasrLibref;
  }
  
  /**
   * Set the LASR library reference
   * @param lasrLibref the LASR library reference
   */
  public void setLasrLibref(String lasrLibref) {
    this.lasrLibref = lasrLibref;
  }
    
  /**
   * Whether LASR shall be created or terminated
   * @return Whether LASR shall be created or terminated
   */
  public boolean isLasrCreate() {
    // An unset flag reads as false, so a payload that omits this property does not ask for
    // creation.
    return lasrCreate;
  }
  
  /**
   * Set whether LASR shall be created or terminated
   * @param expandCommand Whether LASR shall be created or terminated
   */
  public void setLasrCreate(boolean expandCommand) {
    this.lasrCreate = expandCommand;
  }
  
}
