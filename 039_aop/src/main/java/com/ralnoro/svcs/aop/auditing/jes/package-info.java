/**
 * Tags every class in this package with the CodeSet value shown.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.aop.auditing.jes;

import com.ralnoro.codepolicy.CodeSet;
