/**
 * Annotates the persistence package with the CodeSet value "sas.platform" for the whole package.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.comments.dao.persistence;

import com.ralnoro.codepolicy.CodeSet;
