/**
 * Tags the whole audit client package with the sas.platform code set annotation.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.audit.client;

import com.ralnoro.codepolicy.CodeSet;
