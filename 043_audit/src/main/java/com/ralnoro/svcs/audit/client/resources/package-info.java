/**
 * Tags the resources subpackage, holding mail history records, with the same sas.platform code
 * set.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.audit.client.resources;

import com.ralnoro.codepolicy.CodeSet;
