/*
 * SasServer subtype that adds no fields beyond serialVersionUID.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;

public class FederationServer
    extends SasServer
    implements Serializable {

    private static final long serialVersionUID = 1L;

}
