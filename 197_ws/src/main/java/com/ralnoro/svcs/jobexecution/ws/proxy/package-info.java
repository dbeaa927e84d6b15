/**
 * Places every class in this proxy package under the "sas.platform" code set.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.jobexecution.ws.proxy;

import com.ralnoro.codepolicy.CodeSet;
