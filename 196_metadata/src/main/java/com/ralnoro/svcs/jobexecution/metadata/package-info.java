/**
 * Applies the same CodeSet tag to the metadata package as its i18n subpackage.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.jobexecution.metadata;

import com.ralnoro.codepolicy.CodeSet;
