package com.ralnoro.svcs.audit.client.userhistory;

import com.ralnoro.svcs.audit.client.Audit;

/**
 * Totals of the users' logins, failed logins and logoffs, overall and in the year to date, as the
 * audit records them, and a user's last login.
 */
public interface UserHistoryReportingInterface
{
    int getTotalNumberOfLogins();

    int getTotalNumberOfLoginsYTD();

    int getTotalNumberOfFailedLogins();

    int getTotalNumberOfFailedLoginsYTD();

    int getTotalNumberOfLogoffs();

    int getTotalNumberOfLogoffsYTD();

    /** The number of users who logged in. */
    int getTotalNumberOfUsers();

    int getTotalNumberOfUsersYTD();

    /** @return the audit of the user's last successful login, or null */
    Audit getLastLoginForUser(String userId);
}
