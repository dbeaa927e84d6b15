/**
 * Assigns this endpoint package to the CodeSet named sas.platform.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.jobexecution.ws.impl.endpoint;

import com.ralnoro.codepolicy.CodeSet;
