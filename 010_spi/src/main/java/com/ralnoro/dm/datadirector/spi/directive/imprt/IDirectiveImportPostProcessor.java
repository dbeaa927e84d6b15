/*
 * Declares one hook that maps a directive content string to another string.
 */
package com.ralnoro.dm.datadirector.spi.directive.imprt;

public interface IDirectiveImportPostProcessor
{
    String postProcess(String directiveContent);
}
