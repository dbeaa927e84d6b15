/**
 * Marks the scheduling audit package with a CodeSet annotation.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.aop.auditing.scheduling;

import com.ralnoro.codepolicy.CodeSet;
