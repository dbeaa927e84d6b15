/**
 * Marks the whole package with a CodeSet annotation, instead of marking each aspect class.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.codepolicy.CodeSet;
