/*
 * Stand-in for the IOM libref of a workspace's data service: the library's engine, attributes
 * and physical name.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfLongHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

public interface ILibref extends org.omg.CORBA.Object
{
    void LevelInfo(boolean[] fieldInclusionMask, StringSeqHolder engineName, VariableArray2dOfLongHolder engineAttrs,
            LongSeqHolder libraryAttrs, StringSeqHolder physicalName, VariableArray2dOfStringHolder infoPropertyNames,
            VariableArray2dOfStringHolder infoPropertyValues);
}
