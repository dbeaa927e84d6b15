/*
 * Stand-in for the IOM list of the attributes of a category whose names start with a filter.
 */
package com.ralnoro.iom.SASIOMCommon;

import com.ralnoro.iom.SASIOMDefs.AnySeqHolder;
import org.omg.CORBA.Any;

public interface IFilteredList extends org.omg.CORBA.Object
{
    /** The given field ("value", "Name", ...) of the attribute of the given name, as a one-element sequence. */
    void GetAttribute(String name, String field, AnySeqHolder values);

    /** For each field named in the space-separated list, the sequence of that field of every attribute. */
    void GetAttributes(String fields, AnySeqHolder values);

    void SetValue(String name, Any value);
}
