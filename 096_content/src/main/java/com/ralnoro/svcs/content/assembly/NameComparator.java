/*
 * Orders Content objects by name, ignoring case. Two non-Content arguments compare as equal; if
 * only one is Content, the cast below throws ClassCastException.
 */
package com.ralnoro.svcs.content.assembly;

import com.ralnoro.svcs.content.client.Content;

import java.util.Comparator;

public class NameComparator implements Comparator {

  public int compare(Object first, Object second) {
    if (!(first instanceof Content) && !(second instanceof Content)) {
      return 0;
    }
    int iResult;
    Content firstTO;
    Content secondTO;
    String firstName;
    String secondName;

    firstTO = (Content) first;
    secondTO = (Content) second;
    firstName = firstTO.getName();
    secondName = secondTO.getName();
    // For example, "data" and "Data" give 0.
    iResult = firstName.compareToIgnoreCase(secondName);

    return iResult;
  }
}
