package com.ralnoro.dm.datadirector.spi.model.ui;

/**
 * Response containing information about the embedded process.
 */
public class EmbeddedProcessPingResponse implements IEmbeddedProcessPingResponse
{
    /**
     * Defaults to false, so a response whose setPresent is never called reports the process as
     * absent.
     */
    private boolean _isPresent = false;

	/**
	 * Returns true if EP is present otherwise returns false.
	 * 
	 * @return boolean
	 */
	@Override
	public boolean getPresent() { return _isPresent; }
	
	/**
	 * Sets whether or not the embedded process is present.
	 * 
	 * @param isPresent
	 *            Whether or not EP is present.
	 */
	@Override
	public void setPresent(boolean isPresent) { _isPresent = isPresent; }
}
