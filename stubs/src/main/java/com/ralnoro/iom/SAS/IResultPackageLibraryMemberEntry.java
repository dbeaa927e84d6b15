/*
 * Stand-in for the IOM library member entry of a result package: a member (such as a data set) of
 * a library of the workspace.
 */
package com.ralnoro.iom.SAS;

public interface IResultPackageLibraryMemberEntry extends IResultPackageEntry
{
    String Libname();

    String Member();

    String MemberType();

    IResultPackage ResultPackage();
}
