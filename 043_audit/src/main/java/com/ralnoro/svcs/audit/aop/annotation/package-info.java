/**
 * Tags the package holding the annotation-driven audit advice with a CodeSet value.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.audit.aop.annotation;

import com.ralnoro.codepolicy.CodeSet;
