/*
 * Stand-in for the IOM language service of interface version 1.2 (the workspace server stand-in's
 * language service is of this version).
 */
package com.ralnoro.iom.SAS;

public interface ILanguageService_1_2 extends ILanguageService
{
}
