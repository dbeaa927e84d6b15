/**
 * Tags the base audit advice package with the same CodeSet value.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.audit.aop;

import com.ralnoro.codepolicy.CodeSet;
