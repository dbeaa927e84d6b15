package com.ralnoro.graphics.util.ods.collections;

import java.util.Vector;

/**
 * The HeapSort class provides a set of functions to sort data
 * of different types, both in sorted and indexed order.
 * Each of the functions is similar in integer, double and string
 * database types.
 *
 * The sort is a non-recursive heap sort (O n log n).
 */
public class HeapSort
{
    /**
     * Performs an in-place sort of an array of integers
     *
     *
     * @param sortlist the integer array to sort
     * @param n_in the number of elements in the array to sort. Uses the length of the array if <code>
     * n_in</code> < 0.
     */
    public static void sort(int[] sortlist, int n_in)
    {
        // Heap positions are 1-based: node k is stored at sortlist[k-1], and its children are
        // nodes 2k and 2k+1. First a max-heap is built, then the root is moved to the end of the
        // shrinking heap each round. The result is ascending, and equal values may change relative
        // order.
        int n = n_in;

        if ((sortlist == null) || (sortlist.length == 0))
            return;
        // A negative n means the whole array. A given n must not exceed the array length; only the
        // first n entries are sorted.
        if (n < 0)
            n = sortlist.length;
        // For n = 10, parent starts at 6 and is decremented to 5 before use, which is the last
        // node with a child (node 10).
        int parent = n/2+1;
        int curlen = n;
        while (true)
        {
            int curnode;
            int largest_child;
            int holder;
            // While parent is above 1, the heap is still being built; after that, every pass
            // extracts one maximum.
            if (parent > 1)
            {
                parent--;
                holder = sortlist[parent-1];
            }
            else
            {
                // The largest value (the root) goes to the last heap slot, and the element it
                // displaces is sifted down from the root.
                holder = sortlist[curlen-1];
                sortlist[curlen-1] = sortlist[0];
                // Once one element is left, it is placed and the array is fully sorted.
                if (--curlen == 0)
                {
                    sortlist[0] = holder;
                    return;
                }
            }
            curnode = parent;
            largest_child = parent+parent;
            // Sift down: move the larger child up into the hole until holder is not smaller than
            // it.
            while (largest_child <= curlen)
            {
                // A right child exists only if largest_child is below curlen.
                if ((largest_child < curlen) && (sortlist[largest_child-1] < sortlist[largest_child]))
                    largest_child++;
                // The strict comparison stops at an equal child, which saves moves.
                if (holder < sortlist[largest_child-1])
                {
                    sortlist[curnode-1] = sortlist[largest_child-1];
                    curnode = largest_child;
                    largest_child = largest_child+largest_child;
                }
                else
                    largest_child = curlen+1;
            }
            // holder fills the last hole opened by the sift.
            sortlist[curnode-1] = holder;
        }
    }

    /**
     * Performs an in-place sort of an array of double values.
     *
     * @param sortlist the double array to sort
     * @param n_in the number of elements in the array to sort. Uses the length of the array if <code>
     * n_in</code> < 0.
     */
    public static void sort(double[] sortlist, int n_in)
    {
        // Same algorithm and n rules as the int version.
        int n = n_in;

        if ((sortlist == null) || (sortlist.length == 0))
            return;
        if (n < 0)
            n = sortlist.length;
        Object o = new Object();
        int parent;
        int curlen;
        synchronized (o)
        {
            parent = n/2+1;
            curlen = n;
            o = null;
        }
        while (true)
        {
            int curnode;
            int largest_child;
            double holder;
            if (parent > 1)
            {
                parent--;
                holder = sortlist[parent-1];
            }
            else
            {
                holder = sortlist[curlen-1];
                sortlist[curlen-1] = sortlist[0];
                if (--curlen == 0)
                {
                    sortlist[0] = holder;
                    return;
                }
            }
            curnode = parent;
            largest_child = parent+parent;
            while (largest_child <= curlen)
            {
                if ((largest_child < curlen) && (sortlist[largest_child-1] < sortlist[largest_child]))
                    largest_child++;
                if (holder < sortlist[largest_child-1])
                {
                    sortlist[curnode-1] = sortlist[largest_child-1];
                    curnode = largest_child;
                    largest_child = largest_child+largest_child;
                }
                else
                    largest_child = curlen+1;
            }
            sortlist[curnode-1] = holder;
        }
    }

    /**
     * Sorts an index into an array of double values; the values themselves are not moved.
     * The sorted order is defined by the <code>indices_in</code>, which represents the index of the
     * <code>sortlist</code> double array.
     * @param sortlist the double array to sort.
     * @param indices_in an array of integers to indirectly point to the <code>
     * sortlist</code> array.
     * @param n_in the number of elements in the array to sort. Uses the length of the array if <code>
     * n_in</code> < 0.
     */
    public static int[] sort(double[] sortlist, int[] indices_in, int n_in)
    {
        // sortlist is only read; the index array is reordered so that sortlist[indices[0..n-1]]
        // ascends.
        int n = n_in;
        int[] indices = indices_in;

        if ((sortlist == null) || (sortlist.length == 0))
            return null;
        if (n < 0)
            n = sortlist.length;
        // A caller-supplied index array is sorted in place and returned. It needs at least n
        // entries, each a valid position in sortlist.
        if (indices == null)
        {
            indices = new int[n];
            if (indices == null)
                return null;
            // With no index array given, the identity order 0..n-1 is used.
            for (int i = 0; i < indices.length; i++)
                indices[i] = i;
        }
        int parent = n/2+1;
        int curlen = n;
        while (true)
        {
            int curnode;
            int largest_child;
            int holder;
            if (parent > 1)
            {
                parent--;
                holder = indices[parent-1];
            }
            else
            {
                holder = indices[curlen-1];
                indices[curlen-1] = indices[0];
                if (--curlen == 0)
                {
                    indices[0] = holder;
                    return indices;
                }
            }
            curnode = parent;
            largest_child = parent+parent;
            while (largest_child <= curlen)
            {
                if ((largest_child < curlen) && (sortlist[indices[largest_child-1]] < sortlist[indices[largest_child]]))
                    largest_child++;
                // holder is an index here, so the comparison goes through its value in sortlist.
                if (sortlist[holder] < sortlist[indices[largest_child-1]])
                {
                    indices[curnode-1] = indices[largest_child-1];
                    curnode = largest_child;
                    largest_child = largest_child+largest_child;
                }
                else
                    largest_child = curlen+1;
            }
            indices[curnode-1] = holder;
        }
    }

    /**
     * Compare two strings, allowing for nulls.
     *
     */
    protected static int CompareStrings(String s1, String s2) {
      // Null sorts before every non-null string, and two nulls are equal.
      if (s1 == null)
      {
        if(s2 == null)
          return 0;
        return -1;
      }
      if(s2 == null)
        return 1;
      return s1.compareTo(s2);
    }

    /**
     * Performs an in-place sort of an array of String values.
     *
     * @param sortlist the String array to sort.
     * @param n_in the number of elements in the array to sort. Uses the length of the array if <code>
     * n_in</code> < 0.
     */
    public static void sort(String[] sortlist, int n_in)
    {
        // Same heap sort as the int version, using CompareStrings so null entries are allowed and
        // end up first.
        int n = n_in;
        String holder = null;

        if ((sortlist == null) || (sortlist.length == 0))
            return;
        if (n < 0)
            n = sortlist.length;
        int parent = n/2+1;
        int curlen = n;
        while (true)
        {
            int curnode;
            int largest_child;
            if (parent > 1)
            {
                parent--;
                holder = sortlist[parent-1];
            }
            else
            {
                holder = sortlist[curlen-1];
                sortlist[curlen-1] = sortlist[0];
                if (--curlen == 0)
                {
                    sortlist[0] = holder;
                    return;
                }
            }
            curnode = parent;
            largest_child = parent+parent;
            while (largest_child <= curlen)
            {
                if ((largest_child < curlen) && (CompareStrings(sortlist[largest_child-1],sortlist[largest_child]) < 0))
                    largest_child++;
                if (CompareStrings(holder,sortlist[largest_child-1]) < 0)
                {
                    sortlist[curnode-1] = sortlist[largest_child-1];
                    curnode = largest_child;
                    largest_child = largest_child+largest_child;
                }
                else
                    largest_child = curlen+1;
            }
            sortlist[curnode-1] = holder;
        }
    }

    /**
     * Sorts an index into an array of String values; the values themselves are not moved.
     *
     * The sorted order is defined by the <code>indices_in</code>, which represents the
     * index of the <code>sortlist</code> String array.
     * @param sortlist the String array to sort.
     * @param indices_in an array of integers to indirectly point to the <code>
     * sortlist</code> array.
     * @param n_in the number of elements in the array to sort. Uses the length of the array if <code>
     * n_in</code> < 0.
     */
    public static int[] sort(String[] sortlist, int[] indices_in, int n_in)
    {
        // Index form of the String sort; the same index array rules apply as for the double index
        // sort.
        int n = n_in;
        int[] indices = indices_in;

        if ((sortlist == null) || (sortlist.length == 0))
            return null;
        if (n < 0)
            n = sortlist.length;
        if (indices == null)
        {
            indices = new int[n];
            if (indices == null)
                return null;
            for (int i = 0; i < indices.length; i++)
                indices[i] = i;
        }
        int parent = n/2+1;
        int curlen = n;
        while (true)
        {
            int curnode;
            int largest_child;
            int holder;
            if (parent > 1)
            {
                parent--;
                holder = indices[parent-1];
            }
            else
            {
                holder = indices[curlen-1];
                indices[curlen-1] = indices[0];
                if (--curlen == 0)
                {
                    indices[0] = holder;
                    return indices;
                }
            }
            curnode = parent;
            largest_child = parent+parent;
            while (largest_child <= curlen)
            {
                if ((largest_child < curlen) && (CompareStrings(sortlist[indices[largest_child-1]], sortlist[indices[largest_child]]) < 0))
                    largest_child++;
                if (CompareStrings(sortlist[holder], sortlist[indices[largest_child-1]]) < 0)
                {
                    indices[curnode-1] = indices[largest_child-1];
                    curnode = largest_child;
                    largest_child = largest_child+largest_child;
                }
                else
                    largest_child = curlen+1;
            }
            indices[curnode-1] = holder;
        }
    }

    /**
     * Performs an in-place sort of an array of objects. For this method, you must define the sort
     * algorithm by specifying the <code>compareClass</code>. This method allows for sorting
     * for data types that don't fit within the signatures for the sort methods.
     *
     * @param compareClass the object whose <code>Compare</code> method is used with the elements contained in the
     * <code>sortlist</code> array.
     * @param sortlist the object array to sort.
     * @param n_in the number of elements in the array to sort. Uses the length of the array if <code>
     * n_in</code> < 0.
     * @see ICompareElement#Compare
     */
    public static void sort(ICompareElement compareClass, Object[] sortlist, int n_in)
    {
        // With no comparator, the array is left untouched. Compare must return a negative value
        // when its first argument orders first.
        int n = n_in;
        Object holder = null;

        if (compareClass == null)
            return;
        if ((sortlist == null) || (sortlist.length == 0))
            return;
        if (n < 0)
            n = sortlist.length;
        int parent = n/2+1;
        int curlen = n;
        while (true)
        {
            int curnode;
            int largest_child;
            if (parent > 1)
            {
                parent--;
                holder = sortlist[parent-1];
            }
            else
            {
                holder = sortlist[curlen-1];
                sortlist[curlen-1] = sortlist[0];
                if (--curlen == 0)
                {
                    sortlist[0] = holder;
                    return;
                }
            }
            curnode = parent;
            largest_child = parent+parent;
            while (largest_child <= curlen)
            {
                if ((largest_child < curlen) && (compareClass.Compare(sortlist[largest_child-1],sortlist[largest_child]) < 0))
                    largest_child++;
                if (compareClass.Compare(holder,sortlist[largest_child-1]) < 0)
                {
                    sortlist[curnode-1] = sortlist[largest_child-1];
                    curnode = largest_child;
                    largest_child = largest_child+largest_child;
                }
                else
                    largest_child = curlen+1;
            }
            sortlist[curnode-1] = holder;
        }
    }

    /**
     * Sorts an index into an array of objects; the objects themselves are not moved. For this method, you must define the sort
     * algorithm by specifying the <code>compareClass</code>. This method allows for sorting
     * for data types that don't fit within the signatures for the sort methods.
     *
     * @param compareClass the object whose <code>Compare</code> method is used with the elements contained in the
     * <code>sortlist</code> array.
     * @param sortlist the object array to sort.
     * @param indices_in an array of integers to indirectly point to the <code>
     * sortlist</code> array.
     * @param n_in the number of elements in the array to sort. Uses the length of the array if <code>
     * n_in</code> < 0.
     * @see ICompareElement#Compare
     */
    public static int[] sort(ICompareElement compareClass, Object[] sortlist, int[] indices_in, int n_in)
    {
        // Index form of the comparator sort; returns null without a comparator or with an empty
        // array.
        int n = n_in;
        int[] indices = indices_in;

        if (compareClass == null)
            return null;
        if ((sortlist == null) || (sortlist.length == 0))
            return null;
        if (n < 0)
            n = sortlist.length;
        if (indices == null)
        {
            indices = new int[n];
            if (indices == null)
                return null;
            for (int i = 0; i < indices.length; i++)
                indices[i] = i;
        }
        int parent = n/2+1;
        int curlen = n;
        while (true)
        {
            int curnode;
            int largest_child;
            int holder;
            if (parent > 1)
            {
                parent--;
                holder = indices[parent-1];
            }
            else
            {
                holder = indices[curlen-1];
                indices[curlen-1] = indices[0];
                if (--curlen == 0)
                {
                    indices[0] = holder;
                    return indices;
                }
            }
            curnode = parent;
            largest_child = parent+parent;
            while (largest_child <= curlen)
            {
                if ((largest_child < curlen) && (compareClass.Compare(sortlist[indices[largest_child-1]],sortlist[indices[largest_child]]) < 0))
                    largest_child++;
                if (compareClass.Compare(sortlist[holder],sortlist[indices[largest_child-1]]) < 0)
                {
                    indices[curnode-1] = indices[largest_child-1];
                    curnode = largest_child;
                    largest_child = largest_child+largest_child;
                }
                else
                    largest_child = curlen+1;
            }
            indices[curnode-1] = holder;
        }
    }

    /**
     * Performs an in-place sort of a Vector of elements. For this method, you must define the sort
     * algorithm by specifying the <code>compareClass</code>. This method allows for sorting
     * for data types that don't fit within the signatures for the sort methods.
     *
     * @param compareClass the object whose <code>Compare</code> method is used with the elements contained in the
     * <code>sortlist</code> Vector.
     * @param sortlist the Vector to sort.
     * @param n_in the number of elements in the Vector to sort. Uses the size of the Vector if <code>
     * n_in</code> < 0.
     * @see ICompareElement#Compare
     */
    public static void sort(ICompareElement compareClass, Vector sortlist, int n_in)
    {
        // Same algorithm on a Vector through elementAt and setElementAt; n must not exceed its
        // size.
        int n = n_in;
        Object holder = null;

        if (compareClass == null)
            return;
        if ((sortlist == null) || (sortlist.size() == 0))
            return;
        if (n < 0)
            n = sortlist.size();
        int parent = n/2+1;
        int curlen = n;
        while (true)
        {
            int curnode;
            int largest_child;
            if (parent > 1)
            {
                parent--;
                holder = sortlist.elementAt(parent-1);
            }
            else
            {
                holder = sortlist.elementAt(curlen-1);
                // This mirrors the array swap of the root into the last heap slot.
                sortlist.setElementAt(sortlist.elementAt(0),curlen-1);
                if (--curlen == 0)
                {
                    sortlist.setElementAt(holder,0);
                    return;
                }
            }
            curnode = parent;
            largest_child = parent+parent;
            while (largest_child <= curlen)
            {
                if ((largest_child < curlen) && (compareClass.Compare(sortlist.elementAt(largest_child-1),sortlist.elementAt(largest_child)) < 0))
                    largest_child++;
                if (compareClass.Compare(holder,sortlist.elementAt(largest_child-1)) < 0)
                {
                    sortlist.setElementAt(sortlist.elementAt(largest_child-1),curnode-1);
                    curnode = largest_child;
                    largest_child = largest_child+largest_child;
                }
                else
                    largest_child = curlen+1;
            }
            sortlist.setElementAt(holder,curnode-1);
        }
    }

    /**
     * Sorts an index into a Vector of elements; the elements themselves are not moved. For this method, you must define the sort
     * algorithm by specifying the <code>compareClass</code>. This method allows for sorting
     * for data types that don't fit within the signatures for the sort methods.
     *
     * @param compareClass the object whose <code>Compare</code> method is used with the elements contained in the
     * <code>sortlist</code> Vector.
     * @param sortlist the Vector to sort.
     * @param indices_in an array of integers to indirectly point to the <code>
     * sortlist</code> Vector.
     * @param n_in the number of elements in the Vector to sort. Uses the size of the Vector if <code>
     * n_in</code> < 0.
     * @see ICompareElement#Compare
     */
    public static int[] sort(ICompareElement compareClass, Vector sortlist, int[] indices_in, int n_in)
    {
        // The Vector is only read; the index array is reordered, with the same rules as the array
        // index sorts.
        int n = n_in;
        int[] indices = indices_in;

        if (compareClass == null)
            return null;
        if ((sortlist == null) || (sortlist.size() == 0))
            return null;
        if (n < 0)
            n = sortlist.size();
        if (indices == null)
        {
            indices = new int[n];
            if (indices == null)
                return null;
            for (int i = 0; i < indices.length; i++)
                indices[i] = i;
        }
        int parent = n/2+1;
        int curlen = n;
        while (true)
        {
            int curnode;
            int largest_child;
            int holder;
            if (parent > 1)
            {
                parent--;
                holder = indices[parent-1];
            }
            else
            {
                holder = indices[curlen-1];
                indices[curlen-1] = indices[0];
                if (--curlen == 0)
                {
                    indices[0] = holder;
                    return indices;
                }
            }
            curnode = parent;
            largest_child = parent+parent;
            while (largest_child <= curlen)
            {
                if ((largest_child < curlen) && (compareClass.Compare(sortlist.elementAt(indices[largest_child-1]),sortlist.elementAt(indices[largest_child])) < 0))
                    largest_child++;
                // Both sides are fetched through indices, because holder holds a Vector position.
                if (compareClass.Compare(sortlist.elementAt(holder),sortlist.elementAt(indices[largest_child-1])) < 0)
                {
                    indices[curnode-1] = indices[largest_child-1];
                    curnode = largest_child;
                    largest_child = largest_child+largest_child;
                }
                else
                    largest_child = curlen+1;
            }
            indices[curnode-1] = holder;
        }
    }

}
