/**
 * Applies the CodeSet "sas.platform" and SASScope annotations to this persistence package.
 */
@CodeSet("sas.platform")
@SASScope
package com.ralnoro.svcs.keygen.dao.persistence;

import com.ralnoro.codepolicy.CodeSet;
import com.ralnoro.codepolicy.SASScope;
