/**
 * Marks the alerts persistence package with the CodeSet annotation value "sas.platform".
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.alerts.dao.persistence;

import com.ralnoro.codepolicy.CodeSet;
