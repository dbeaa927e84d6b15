/*
 * Adds no state to the inherited cleanse-column fields and differs only by its marker interface.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

public class AnalyzedPattern extends CleanseColumn implements IAnalyzedPattern
{
}
