/*
 * Stand-in for what the IOM entries of a result package have in common.
 */
package com.ralnoro.iom.SAS;

public interface IResultPackageEntry extends org.omg.CORBA.Object
{
    String Description();

    int Index();

    String NameValues();
}
