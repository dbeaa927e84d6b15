package com.ralnoro.svcs.common.client;

import com.ralnoro.svcs.commons.ObjectIdentity;

import javax.xml.bind.annotation.adapters.XmlAdapter;

import java.util.regex.Pattern;

/**
 * Converts an ObjectIdentity to and from text like '{ ObjectTypeId: 21960, ObjectId: abc }'.
 * marshal must keep the exact spacing and labels that unmarshal strips.
 */
public class ObjectIdentityAdapter extends XmlAdapter<String, ObjectIdentity> {

  private static final String TYPE_ID_STR="ObjectTypeId";
  private static final String OBJECT_ID_STR="ObjectId";
  
  public ObjectIdentityAdapter() {
    
  }
  public ObjectIdentity unmarshal(String value) {
    String valueNoBraces = value.replaceAll("[{\\s][\\s}]","");
    // get rid of the curlies and spaces around them
    // at this point, '{ ObjectTypeId: 21960, ObjectId: 82c9dhw8.5vj0h9l }' is now 'ObjectTypeId: 21960, ObjectId: 82c9dhw8.5vj0h9l'
    Pattern pattern = Pattern.compile(",\\s"); // split the oid and type id by this
    String[] arr = pattern.split(valueNoBraces);
    // A type id that is not a long throws NumberFormatException. If no ', ' separator is present,
    // arr[1] throws ArrayIndexOutOfBoundsException.
    long objectTypeId = Long.parseLong(arr[0].replaceFirst("ObjectTypeId:\\s", ""));
    String objectId = arr[1].replaceFirst("ObjectId:\\s", "");
    return new ObjectIdentity(objectTypeId, objectId);
  }
  public String marshal(ObjectIdentity value) {
    StringBuffer ret=new StringBuffer("{ ObjectTypeId: ");
    ret.append(value.getObjectType());
    ret.append(", ObjectId: ");
    ret.append(value.getId());
    ret.append(" }");
    return ret.toString();
  }

}
