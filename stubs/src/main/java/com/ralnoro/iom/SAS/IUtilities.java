/*
 * Stand-in for the IOM utilities of a workspace: its result package service.
 */
package com.ralnoro.iom.SAS;

public interface IUtilities extends org.omg.CORBA.Object
{
    IResultPackageService ResultPackageService();
}
