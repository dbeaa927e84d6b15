package com.ralnoro.svcs.content.report.dao.omr;

import com.ralnoro.svcs.content.lifecycle.dao.AbstractNameValidator;

/**
 * ReportNameValidator is the name validator for Report content objects.
 */
public class ReportNameValidator extends AbstractNameValidator 
{

	/**
	 * {@inheritDoc}
	 * <p>
	 * The Report content type supports extensions to all object names.
	 * 
	 * @return <code>true</code> if extensions are supported; <code>false</code> otherwise.
	 */
	@Override
	public boolean areExtensionsSupported() 
	{
		// Always true, so every Report object name is treated as allowing an extension.
		return true;
	}
}
