/*
 * Stand-in for version 1.3 of the IOM file service interface (the stand-in has one version).
 */
package com.ralnoro.iom.SAS;

public interface IFileService_1_3 extends IFileService
{
}
