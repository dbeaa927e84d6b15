package com.ralnoro.svcs.resultsetviewing.rio;

import java.sql.Driver;

/**
 * The JDBC driver of the workspace servers of the platform (jdbc:saspfs: URLs): it connects to the
 * workspace server of a logical server or server context, as the calling user.
 */
public abstract class PFSDriver implements Driver
{
}
