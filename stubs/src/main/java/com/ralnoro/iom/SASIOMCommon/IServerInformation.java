/*
 * Stand-in for the IOM interface of the information of a federation server: its attribute
 * categories, and whether the caller administers it.
 */
package com.ralnoro.iom.SASIOMCommon;

public interface IServerInformation extends org.omg.CORBA.Object
{
    String[] ListCategories();

    IFilteredList UseCategory(String category, String filter);

    boolean IsAdministrator();
}
