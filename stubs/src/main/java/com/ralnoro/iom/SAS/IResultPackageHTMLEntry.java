/*
 * Stand-in for the IOM HTML set entry of a result package: a body, frame, contents and page, and
 * companion files.
 */
package com.ralnoro.iom.SAS;

public interface IResultPackageHTMLEntry extends IResultPackageEntry
{
}
