/*
 * The concrete IIdentificationAnalysis; all of its state and behaviour comes from CleanseColumn.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

public class IdentificationAnalysis extends CleanseColumn implements IIdentificationAnalysis
{
	
	public IdentificationAnalysis()
	{
	}

}
