package com.ralnoro.svcs.content.platform.secureddata.client;

import com.ralnoro.svcs.common.client.ChildReferenceList;
import com.ralnoro.svcs.content.framework.client.ExtendedContentNode;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SecuredLibrary extends ExtendedContentNode implements Serializable {
  public SecuredLibrary() {
    super();
    // This runs after the -1 initializer, so new instances report 2.
    classVersion = 2;
  }

  private int classVersion = -1;

  private static final long serialVersionUID = 1L;

  /**
   * Use this method to get a list of references to tables stored inside the library. The list is
   * created empty on first access.
   * 
   * @return a list of references to table objects in this library
   */
  public ChildReferenceList<SecuredTable> getTables() {
    // getTables never returns null, even after setTables(null).
    if (tables == null) {
      tables = new ChildReferenceList<SecuredTable>();
    }
    return tables;
  }

  public void setTables(ChildReferenceList<SecuredTable> tables) {
    this.tables = tables;
  }

  private void setClassVersion(int cv) {
    classVersion = cv;
  }

  public int getClassVersion() {
    return classVersion;
  }

  /**
   * Deserialization skips this class's initializer and constructor, so classVersion would read as
   * 0; presetting -1 leaves it at -1 for streams without the field, and defaultReadObject
   * overwrites it when the field is present.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    classVersion = -1;
    in.defaultReadObject();
  }

  private void writeObject(java.io.ObjectOutputStream out) throws IOException {
    out.defaultWriteObject();
  }

  private ChildReferenceList<SecuredTable> tables;
}
