package com.ralnoro.svcs.content.platform.secureddata.client;

import com.ralnoro.svcs.content.framework.client.ContentComponent;

import java.io.Serializable;

/**
 * Serializable content component for a secured table, declaring no fields beyond serialVersionUID.
 */
public class SecuredTable extends ContentComponent implements Serializable {

    private static final long serialVersionUID = 1L;
}
