/*
 * Stand-in for the IOM reference entry of a result package: a typed reference (such as a URL).
 */
package com.ralnoro.iom.SAS;

public interface IResultPackageReferenceEntry extends IResultPackageEntry
{
    String Reference();

    String ReferenceType();
}
