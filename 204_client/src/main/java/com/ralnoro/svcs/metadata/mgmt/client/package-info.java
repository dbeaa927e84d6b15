/**
 * Marks the whole package with code set sas.platform and scope ALL.
 */
@CodeSet("sas.platform")
@SASScope("ALL")
package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.CodeSet;
import com.ralnoro.codepolicy.SASScope;
