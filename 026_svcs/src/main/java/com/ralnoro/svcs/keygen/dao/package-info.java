/**
 * Marks this package with its code-set and scope policy annotations.
 */
@CodeSet("sas.platform")
@SASScope
package com.ralnoro.svcs.keygen.dao;

import com.ralnoro.codepolicy.CodeSet;
import com.ralnoro.codepolicy.SASScope;
