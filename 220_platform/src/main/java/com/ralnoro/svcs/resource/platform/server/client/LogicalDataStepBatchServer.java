/*
 * LogicalServer subtype; it adds no fields, only its serialVersionUID constant.
 */
package com.ralnoro.svcs.resource.platform.server.client;

import java.io.Serializable;

public class LogicalDataStepBatchServer
    extends LogicalServer
    implements Serializable {

    private static final long serialVersionUID = 1L;

}
