/*
 * Builds a "representation" element listing files: two fixed attributes, a nested CollectionData
 * of FileData, and an optional wrapped list of links filled through addLink.
 */
package com.ralnoro.svcs.web.data.directory;

import com.ralnoro.commons.rest.links.Link;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Representation of a collection of files together with its links.
 */
@XmlRootElement(name = "representation")
public class FileCollectionData {

  String name = "files";
  String accept = "application/xml application/json";
  CollectionData files;
  /**
   * Stays null until the first addLink call, so a representation with no links writes no links
   * wrapper element.
   */
  List<Link> links;
  
  public FileCollectionData() {
      files = new CollectionData();
  }
  
  public FileCollectionData(Collection<FileData> files) {
      // The given collection is held by the new CollectionData without copying.
      this.files = new CollectionData(files);
  }
  
  @XmlAttribute
  public String getName() {
      return name;
  }
  
  @XmlAttribute
  public String getAccept() {
      return accept;
  }
  
  @XmlElement(name = "collection")
  public CollectionData getFiles() {
      return files;
  }

  @XmlElementWrapper(name = "links")
  @XmlElement(name = "link")
  public List<Link> getLinks() {
      return links;
  }
  
  /**
   * Creates the list on first use; links keep insertion order and duplicates are not filtered.
   */
  public void addLink(Link newLink) {
      if (links == null) {
          links = new ArrayList<Link>();
      }
      links.add(newLink);
  }

}
