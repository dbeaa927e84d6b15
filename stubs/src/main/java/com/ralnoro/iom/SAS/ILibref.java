/*
 * Stand-in for the IOM libref of a workspace's data service: the library's name, engine,
 * attributes and physical name, and its members (the tables of the library), which it lists,
 * creates, deletes and renames.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfLongHolder;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;

public interface ILibref extends org.omg.CORBA.Object
{
    void LevelInfo(boolean[] fieldInclusionMask, StringSeqHolder engineName, VariableArray2dOfLongHolder engineAttrs,
            LongSeqHolder libraryAttrs, StringSeqHolder physicalName, VariableArray2dOfStringHolder infoPropertyNames,
            VariableArray2dOfStringHolder infoPropertyValues);

    String Name();

    /** The names of the library's members (data sets). */
    void ListMembers(StringSeqHolder memberNames) throws GenericError;

    /** A new data set of the columns: each a name, whether it is numeric, and its length. */
    void CreateMember(String memberName, String[] columnNames, boolean[] numeric, int[] lengths) throws GenericError;

    void DeleteMember(String memberName, String memberType) throws GenericError;

    void RenameMember(String oldMemberName, String newMemberName, String memberType) throws GenericError;
}
