/*
 * Marker type: a Spring Resource for directive templates, adding no methods of its own.
 */
package com.ralnoro.dm.datadirector.spi.util;

import org.springframework.core.io.Resource;

public interface IDirectiveTemplateResource extends Resource {

}
