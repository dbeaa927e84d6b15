/**
 * Places the dao package in the same "sas.platform" code set as the client package.
 */
@CodeSet("sas.platform")
package com.ralnoro.svcs.attachments.dao;

import com.ralnoro.codepolicy.CodeSet;
