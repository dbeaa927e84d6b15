/*
 * Carries a single present flag as a ping reply. JSON read into this type becomes an
 * EmbeddedProcessPingResponse.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=EmbeddedProcessPingResponse.class)
public interface IEmbeddedProcessPingResponse {
	
	public abstract boolean getPresent();
	
	public abstract void setPresent(boolean present);


}
