package com.ralnoro.svcs.dm.hadoop.spi.model;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

import org.codehaus.jackson.map.annotate.JsonSerialize;

/**
 * FileInfo bean holds information about a file.
 */
@XmlRootElement(name = "fileinfo")
public class FileInfo implements Serializable {

  // serial version id
  private static final long serialVersionUID = 1L;

  // path including file name
  private String path;

  // number of characters in full path name
  private int pathLength;

  // length of file
  private long length;

  // modification time
  private Date modificationTime;

  // is directory
  private boolean isDirectory = false;

  // permissions
  private int permissions;

  // name of the file
  private String name;

  /**
   * Gets the file system name
   * 
   * @return name The name of the file
   */
  @XmlAttribute
  public String getName() {
    return name;
  }

  /**
   * Sets the file name
   * 
   * @param name
   *          The name of the file
   */
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Gets the full path of the file. This includes file name
   * 
   * @return path The full path
   */
  @XmlAttribute
  public String getPath() {
    return path;
  }

  /**
   * Sets the full path of the file
   * 
   * @param path
   *          The full path
   */
  public void setPath(String path) {
    this.path = path;
  }

  /**
   * Gets the number of characters in the full path.
   * 
   * @return length The number of characters in the full path
   */
  @XmlAttribute
  public int getPathLength() {
    return this.pathLength;
  }

  /**
   * Sets the path length
   * 
   * @param length
   *          The number of characters in the full path
   */
  public void setPathLength(int length) {
    // Stored as given and never derived from path, so setPath does not update it; callers must
    // keep the two consistent.
    this.pathLength = length;
  }

  /**
   * Gets the length of the file
   * 
   * @return length The length of the file
   */
  @XmlAttribute
  public long getLength() {
    return this.length;
  }

  /**
   * Sets the length of the file
   * @param length
   */
  public void setLength(long length) {
    this.length = length;
  }
  

  /**
   * Gets the last modification time of the file
   * @return modificationTime
   */
  @XmlAttribute
  public Date getModificationTime() {
    return this.modificationTime;
  }
  
  public void setModificationTime(Date modificationTime) {
    // The Date is kept by reference and returned as is, so mutating it later changes this bean's
    // value too.
    this.modificationTime = modificationTime;
  }

  /**
   * @return isDirectory
   */
  @XmlAttribute
  public boolean getIsDirectory() {
    return this.isDirectory;
  }

  /**
   * Set whether the file is a directory
   * 
   * @param isDirectory
   *          Is this entry a directory
   */
  public void setIsDirectory(boolean isDirectory) {
    // Defaults to false, so an entry is treated as a file unless this is called.
    this.isDirectory = isDirectory;
  }

  /**
   * Gets the permissions of the file
   * @return permissions
   */
  @XmlAttribute
  public int getPermissions() {
    return this.permissions;
  }
  
  /**
   * Stored as a plain int; no range or bit layout is checked here.
   */
  public void setPermissions(int permissions) {
    this.permissions = permissions;
  }

  /**
   * Returns the extension without the period. Returns an empty string if there
   * is no extension.
   * 
   * @return extension - file extension
   */
  @JsonSerialize(include = JsonSerialize.Inclusion.NON_DEFAULT)
  public String getExtension() {
    // Found from the last '.' in the file name part of path. For "/data/part.csv" it returns "csv";
    // "name." gives "". A null path or a leading dot in the name, as in ".hidden", gives "".
    String extension = "";
    if (this.path != null) {
      int slash = path.lastIndexOf('/');
      int i = path.lastIndexOf('.');
      if (i > slash + 1) {
        extension = path.substring(i + 1);
      }
    }
    return extension;
  }
}
