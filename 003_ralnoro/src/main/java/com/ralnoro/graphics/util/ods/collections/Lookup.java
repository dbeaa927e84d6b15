package com.ralnoro.graphics.util.ods.collections;

import java.util.Vector;

/**
 * Static binary lookup methods on sorted arrays or Vectors of
 * strings or data.
 *
 *
 */
public abstract class Lookup
{
    /**
     * Compares two double values.
     *
     */
    static int COMPARE(double val, double vecval) {
      if (val < vecval)
        return -1;
      else if (val > vecval)
        return 1;
      return 0;
    }

    /**
     * Compares two Double values, allowing for nulls.
     *
     */
    static int COMPARE(Double val, Double vecval) {
      // Null orders before any value, and two nulls are equal.
      if (val == null)
      {
        if(vecval == null)
          return 0;
        return -1;
      }
      if(vecval == null)
        return 1;
      if (val < vecval)
        return -1;
      else if (val > vecval)
        return 1;
      return 0;
    }

    /**
     * Compares two integer values, allowing for nulls.
     *
     */
    static int COMPARE(Integer val, Integer vecval) {
      if (val == null)
      {
        if(vecval == null)
          return 0;
        return -1;
      }
      if(vecval == null)
        return 1;
      if (val < vecval)
        return -1;
      else if (val > vecval)
        return 1;
      return 0;
    }

    /**
     * Compares two strings.
     *
     */
    static int COMPARE(String val, String vecval) {
      // val must not be null. compareTo can return any magnitude, so the result is reduced to -1,
      // 0 or 1, the only cases the lookup switches handle.
      int ret = val.compareTo(vecval);
      if (ret < 0)
        return -1;
      else if (ret > 0)
        return 1;
      return 0;
    }

    /**
     * Does a binary lookup on an array to find the index of <code>val</code>
     * in <code>vec</code>.
     * Returns the index location if found or -1 - <index> where the
     * index is the insertion point if it is not found.
     * @param val values to find
     * @param vec array to lookup
     * @param uselen length of vector to lookup to, use "vec.length" if <code>
     * uselen</code> < 0
     */
    public static int binarylookup( double val, double[] vec, int uselen)
    {
      // vec must be sorted ascending over its first len entries; only those entries are searched.
      int len = uselen;
      if (len < 0) len = vec.length;

      // Starting at -1 means an empty range returns -1, which encodes insertion point 0.
      int ret = -1;
      int lo = 0;
      int mi = 0;
      int hi = len - 1;
      while (lo <= hi)
      {
        mi = (lo+hi)/2;
        ret = COMPARE(val,vec[mi]);
        switch (ret)
        {
          case -1:
            hi = mi-1;
            break;
          case 0:
            return mi;
          case 1:
            lo = mi+1;
            break;
          default:
            ;
        }
      }
      // mi is the last probed slot. If val was greater there, it belongs after mi. For vec
      // {10,20,30} and val 25, the last probe is 30 at slot 2, so the result is -3, which is -1
      // minus insertion point 2.
      if (ret != 1)
        ret = 0;
      return -(mi+1+ret);

    }

    /**
     * Does a binary lookup on an array of strings to find the
     * index of <code>val</code> in <code>
     * vec</code>.
     * Returns the index location if found, -1 if <code>val</code> is null,
     * or -1 - <index> where the index is the insertion point if it is not found.
     * @param val value to find
     * @param vec array to lookup
     * @param uselen length of vector to lookup to, use "vec.length" if <code>
     * uselen</code> < 0
     * @param ignoreCase  True if the case is to be ignored, false if it is to be honored
     */
    public static int binarylookup( String val, String[] vec, int uselen, boolean ignoreCase)
    {
      int len = uselen;
      String compareValue = null;
      String vecEntry = null;

      if (len < 0) len = vec.length;

      // A null val also returns -1, which cannot be told apart from "insert at 0".
      if (val == null)
        return -1;
      // With ignoreCase, both sides are uppercased, so vec must be sorted in uppercase order for
      // the search to hold.
      if (ignoreCase == true)
        compareValue = val.toUpperCase();
      else
        compareValue = val;

      int ret = -1;
      int lo = 0;
      int mi = 0;
      int hi = len - 1;
      while (lo <= hi)
      {
        mi = (lo+hi)/2;
        // Entries within the searched range must not be null.
        if (ignoreCase == true)
          vecEntry = vec[mi].toUpperCase();
        else
          vecEntry = vec[mi];
        ret = COMPARE(compareValue,vecEntry);
        switch (ret)
        {
          case -1:
            hi = mi-1;
            break;
          case 0:
            return mi;
          case 1:
            lo = mi+1;
            break;
          default:
            ;
        }
      }
      if (ret != 1)
        ret = 0;
      return -(mi+1+ret);

    }

    /**
     * Does a binary lookup on a Vector to find the
     * index of <code>val</code> in <code>
     * vec</code>.
     * Returns the index location if found, -1 if <code>val</code> is null,
     * or -1 - <index> where the index is the insertion point if it is not found.
     *
     * @param val value to find
     * @param vec Vector to lookup
     * @param indices a Vector of Integer indexes into <code>vec</code>
     * @param objClass the class of the elements: Integer, Double, or otherwise String
     * @param uselen length of vector to lookup to, use "vec.size()" if <code>
     * uselen</code> < 0
     * @param ignoreCase  True if case for strings is to be ignored.
     */
    public static int binarylookup( Object val, Vector vec, Vector indices, Class objClass, int uselen, boolean ignoreCase)
    {
      // A found result is the position in the search order, meaning a slot of indices when indices
      // is given, not a position in vec.
      int len = uselen;
      Object compareValue = null;
      Object vecEntry = null;

      if (len < 0) len = vec.size();

      if (val == null)
        return -1;
      if ((ignoreCase == true) && (objClass != Integer.class) && (objClass != Double.class))
        compareValue = ((String) val).toUpperCase();
      else
        compareValue = val;

      int ret = -1;
      int lo = 0;
      int mi = 0;
      int hi = len - 1;
      while (lo <= hi)
      {
        mi = (lo+hi)/2;
        // Each Integer in indices names a vec position, and indices must list those positions in
        // ascending value order.
        if (indices == null)
          vecEntry = vec.elementAt(mi);
        else
          vecEntry = vec.elementAt(((Integer)indices.elementAt(mi)).intValue());
        // objClass picks the comparison; any class other than Integer or Double is cast to String.
        if (objClass == Integer.class)
          ret = COMPARE((Integer)compareValue,(Integer)vecEntry);
        else if (objClass == Double.class)
          ret = COMPARE((Double)compareValue,(Double)vecEntry);
        else
        {
          if (ignoreCase == true)
            vecEntry = ((String)vecEntry).toUpperCase();
          ret = COMPARE((String)compareValue,(String)vecEntry);
        }
        switch (ret)
        {
          case -1:
            hi = mi-1;
            break;
          case 0:
            return mi;
          case 1:
            lo = mi+1;
            break;
          default:
            ;
        }
      }
      if (ret != 1)
        ret = 0;
      return -(mi+1+ret);

    }

    /**
     * Does a binary lookup on a Vector to find the
     * index of <code>val</code> in <code>
     * vec</code>.
     * Returns the index location if found, -1 if <code>val</code> is null,
     * or -1 - <index> where the index is the insertion point if it is not found.
     *
     * @param val value to find
     * @param vec Vector to lookup
     * @param indices an array of indexes into <code>vec</code>
     * @param objClass the class of the elements: Integer, Double, or otherwise String
     * @param uselen length of vector to lookup to, use "vec.size()" if <code>
     * uselen</code> < 0
     * @param ignoreCase  True if case for strings is to be ignored.
     */
    public static int binarylookup( Object val, Vector vec, int[] indices, Class objClass, int uselen, boolean ignoreCase)
    {
      // Same lookup as the Vector-of-indices form, but with the indices held in an int array.
      int len = uselen;
      Object compareValue = null;
      Object vecEntry = null;

      if (len < 0) len = vec.size();

      if (val == null)
        return -1;
      if ((ignoreCase == true) && (objClass != Integer.class) && (objClass != Double.class))
        compareValue = ((String) val).toUpperCase();
      else
        compareValue = val;

      int ret = -1;
      int lo = 0;
      int mi = 0;
      int hi = len - 1;
      while (lo <= hi)
      {
        mi = (lo+hi)/2;
        if (indices == null)
          vecEntry = vec.elementAt(mi);
        else
          vecEntry = vec.elementAt(indices[mi]);
        if (objClass == Integer.class)
          ret = COMPARE((Integer)compareValue,(Integer)vecEntry);
        else if (objClass == Double.class)
          ret = COMPARE((Double)compareValue,(Double)vecEntry);
        else
        {
          if (ignoreCase == true)
            vecEntry = ((String)vecEntry).toUpperCase();
          ret = COMPARE((String)compareValue,(String)vecEntry);
        }
        switch (ret)
        {
          case -1:
            hi = mi-1;
            break;
          case 0:
            return mi;
          case 1:
            lo = mi+1;
            break;
          default:
            ;
        }
      }
      if (ret != 1)
        ret = 0;
      return -(mi+1+ret);

    }

}
