/**
 * Marks this client package with the sas.platform code set and SAS scope annotations.
 */
@CodeSet("sas.platform")
@SASScope
package com.ralnoro.svcs.saslog.client;

import com.ralnoro.codepolicy.CodeSet;
import com.ralnoro.codepolicy.SASScope;
