/**
 * Tags this package with the CodeSet annotation and its given value.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.jobexecution.ws.impl;

import com.ralnoro.codepolicy.CodeSet;
