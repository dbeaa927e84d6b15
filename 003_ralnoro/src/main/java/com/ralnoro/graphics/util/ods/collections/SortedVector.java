package com.ralnoro.graphics.util.ods.collections;

import java.util.Vector;

/**
 * Title:             Sorted Vector Class <br>
 * Description: Class to build a parallel sorted Vector of objects. The SortedVector class maintains a set of sorted object keys with optional paired data objects. <br>
 * The sorting is done via binary ordering. It duplicates the functionality of java.util.TreeMap but offers the advantage of accessing the elements by their index position. The class uses Lookup.binarylookup() to sort and find the keys.<br>
 *	 Notes: If a vector of SortedVector is created, the index can be used to access a parallel set of TBD data objects stored in another set of parallel Vectors.<br>
 *  Sorting: The key objects need to be comparible (Ie: public class key implements Comparable ...). IE! Use String, Double, etc.. objects!<br>
 *
 */
public class SortedVector
{
  protected int fixedSize = -1;              // maximum size for sorted vector, -1 means grow to any size
  protected Class classType = null;
  protected Vector keys = null;
  protected Vector data = null;
  protected boolean keepDuplicateEntries = false;  // if true duplicate keys added - not unique keys

  /**
   * Constructor to init the SortedVector.
   * <p> SortedVector createVector = new SortedVector(false, -1);
   * @param keepDuplicates false if used to build a unique set of keys or true if duplicate keys can exist
   * @param fixedSize maximum number of keys kept, -1 for no limit
   */
  public SortedVector(boolean keepDuplicates, int fixedSize)
  {
    keys = new Vector();
    data = new Vector();
    this.fixedSize = fixedSize;
    keepDuplicateEntries = keepDuplicates;
  }

  public SortedVector(int fixedSize)
  {
    this(false, fixedSize);
  }

  public SortedVector(boolean keepDuplicates)
  {
    this(keepDuplicates, -1);
  }

  public SortedVector()
  {
    this(false, -1);
  }

  /**
   * allow Duplicated enties in vector
   */
  public void SetKeepDuplicates(boolean keep)
  {
    keepDuplicateEntries = keep;
  }

  /**
   * get the size of the key list in the vector
   * @return size of vector
   */
  public int GetSize()
  {
    if (keys == null)
    {
      return 0;
    }
    return (keys.size());
  }

  /**
   * removes all elements from the vector
   */
  public void RemoveAll()
  {
    if (keys != null)
    {
      keys.removeAllElements();
    }
    if (data != null)
    {
      data.removeAllElements();
    }
    // Cleared so the next Add on the empty vector picks a fresh key class.
    classType = null;
  }

  /**
   * Add an object (key) to the ordered list in the vector
   * @param newKey the key to be added
   * @param newData optional data associated with the key
   * @return index of the newly added element or -1 for error
   */
  public int Add(Object newKey, Object newData)
  {
    int idx = -1;
    if (keys == null)
    {
      return idx;
    }
    // The first key fixes classType; later keys of any other class are refused with -1.
    if (GetSize() == 0) //first key, select class type and fill vector
    {
      classType = newKey.getClass();
      keys.addElement(newKey);
      data.addElement(newData);
      return 0;
    }

    if (classType != newKey.getClass()) //if not the same class, return -1
    {
      return idx;
    }
    // A negative result encodes the insertion point as -(point) - 1, e.g. -3 means insert at 2.
    idx = Lookup.binarylookup(newKey, keys, (int[])null, classType, -1, false);
    if (idx >= 0)   //key already present
    {
      if (keepDuplicateEntries == false)     // duplicate is not added
      {
        // In unique mode nothing is added and 1 - idx is returned (-1 for a match at index 0 or 1),
        // e.g. a match at index 3 gives -2.
        return (idx > 1) ? -(idx-1) : -1;
      }
    }
    else // convert negative to proper index into position to insert new key BUT DO NOT allow to pass INSERT WHEN ALREADY IN FULL SIZE
    {
      idx = -idx - 1;
    }

    // A full fixed-size list keeps the largest keys, so a key that would sort first would be
    // evicted at once and is refused.
    if (fixedSize > 0 && keys.size() == fixedSize && idx == 0)  // it is trying to be smaller than smallest, it is trying to be 0 index
    {
      return (-1); //return negative to indicate not added
    }

    // otherwise it is to go into middle or end or in growing list but less than fixedSize
    keys.insertElementAt(newKey, idx);
    // data stays parallel to keys, so one index reaches both a key and its data.
    data.insertElementAt(newData, idx);

    if (fixedSize > 0)
    {
      // Drop the smallest entry, which shifts the new key down one. E.g. fixedSize 3, keys
      // [2,4,6], add 5: [2,4,5,6] becomes [4,5,6] and 1 is returned.
      if (keys.size() > fixedSize)   // use first entry - which means move the idx down one! else use new position
      {
        keys.removeElementAt(0);
        data.removeElementAt(0);
        return (idx - 1);
      }
    }
    return (idx);
  }

  /**
   * Add an object (key) to the ordered list in the vector
   * @param newKey the key to be added
   * @return index of the newly added element or -1 for error
   */
  public int Add(Object newKey)
  {
  	return Add(newKey, null);
  }

  /**
   * Gets the object (key) at a specified position in the vector
   * @param idx the positoin in the vector
   * @return the object in the key list
   */
  public Object GetKey(int idx)
  {
    if (idx < 0 || keys == null || idx >= GetSize())  //no object in this vector, or idx out of bounds
    {
      return null;
    }
    return (keys.elementAt(idx));
  }

  /**
   * Gets the data object at a specified position in the vector
   * @param idx the positoin in the vector
   * @return the object in the data list
   */
  public Object GetData(int idx)
  {
    if (idx < 0 || data == null || idx >= GetSize())  //no object in this vector, or idx out of bounds
    {
      return null;
    }
    return (data.elementAt(idx));
  }

  /**
   * Finds object (key) in the Vector and returns the index.
   * @param srcKey the object to look for
   * @return index of the object in the key list
   */
  public int Find(Object srcKey)
  {
    // Same encoding as in Add: the index when present, -(insertion point) - 1 when absent.
    return (Lookup.binarylookup(srcKey, keys, (int[])null, classType, -1, false));
  }

}   // end Class
