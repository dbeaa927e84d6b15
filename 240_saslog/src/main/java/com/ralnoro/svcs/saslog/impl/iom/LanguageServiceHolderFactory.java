/*
 * Each method creates a new holder and stores the given array, which may be null, directly in its
 * value field. The holder refers to the caller's array rather than a copy.
 */
package com.ralnoro.svcs.saslog.impl.iom;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControl;
import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

/**
 * Default IOM Holder Factory Implementation.
 */
@SASScope
final class LanguageServiceHolderFactory implements LanguageServiceHolderFactoryInterface
{
	public CarriageControlSeqHolder newCarriageControlSeqHolder( CarriageControl[] carriageControls )
	{
		CarriageControlSeqHolder holder = new CarriageControlSeqHolder();
		// A null argument leaves value unset, so a later call can fill it in as an out-parameter.
		holder.value = carriageControls;

		return holder;
	}

	public LineTypeSeqHolder newLineTypeSeqHolder( LineType[] lineTypes )
	{
		LineTypeSeqHolder holder = new LineTypeSeqHolder();
		holder.value = lineTypes;
		
		return holder;
	}

	public StringSeqHolder newStringSeqHolder( String[] lines )
	{
		StringSeqHolder holder = new StringSeqHolder();
		// Every call returns a distinct holder, so no state is shared between calls.
		holder.value = lines;
		
		return holder;
	}
}
