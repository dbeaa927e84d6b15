/*
 * Holds FileData entries written as repeated "file" elements; lacking a root annotation, it is
 * marshalled as a child, as FileCollectionData does.
 */
package com.ralnoro.svcs.web.data.directory;

import javax.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.Collection;

public class CollectionData {

  Collection<FileData> data;

  public CollectionData() {
    data = new ArrayList<FileData>();
  }

  public CollectionData(Collection<FileData> data) {
    this.data = data;
  }

  @XmlElement(name = "file")
  public Collection<FileData> getData() {
    return data;
  }
}
