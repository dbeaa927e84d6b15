/*
 * Answers the user-history questions by counting Login and Logout audits in the audit store
 * through the DAO, which has to be set before any call. Action types are picked by the ordinal of
 * their AuditableAction, which is the same id DAOAuditLogger writes, so the two only agree while
 * the enum keeps its order. Successful logins are the DAO's total minus its failed count.
 * Year-to-date figures use the range from startOfYear() to the current moment.
 */
package com.ralnoro.svcs.audit.impl.userhistory;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.audit.client.userhistory.UserHistoryReportingInterface;
import com.ralnoro.svcs.audit.dao.AuditDAOInterface;
import com.ralnoro.svcs.audit.dao.AuditData;

import java.util.Calendar;
import java.util.Date;

/**
 * The user history read from the audit store: the audits of the Login and Logout actions. A login
 * counts when it succeeded; the failed ones are counted apart. The year to date runs from the
 * first of January of this year until now.
 */
public class UserHistoryReportingService implements UserHistoryReportingInterface
{
    /**
     * These ordinals are the action type ids that DAOAuditLogger stores, so reordering
     * AuditableAction changes which stored rows these constants select.
     */
    private static final long LOGIN = AuditableAction.LOGIN.ordinal();
    private static final long LOGOUT = AuditableAction.LOGOUT.ordinal();

    private AuditDAOInterface auditDAO;

    public void setAuditDAO(AuditDAOInterface auditDAO)
    {
        this.auditDAO = auditDAO;
    }

    @Override
    public int getTotalNumberOfLogins()
    {
        // Successes are found by subtraction: for example, 120 login audits with 7 failures gives
        // 113.
        return auditDAO.findActionCount(LOGIN) - auditDAO.findFailedActionCount(LOGIN);
    }

    @Override
    public int getTotalNumberOfLoginsYTD()
    {
        Date now = new Date();
        return auditDAO.findActionCountByDateRange(LOGIN, startOfYear(), now)
                - auditDAO.findFailedActionCountByDateRange(LOGIN, startOfYear(), now);
    }

    @Override
    public int getTotalNumberOfFailedLogins()
    {
        return auditDAO.findFailedActionCount(LOGIN);
    }

    @Override
    public int getTotalNumberOfFailedLoginsYTD()
    {
        return auditDAO.findFailedActionCountByDateRange(LOGIN, startOfYear(), new Date());
    }

    @Override
    public int getTotalNumberOfLogoffs()
    {
        return auditDAO.findActionCount(LOGOUT);
    }

    @Override
    public int getTotalNumberOfLogoffsYTD()
    {
        return auditDAO.findActionCountByDateRange(LOGOUT, startOfYear(), new Date());
    }

    @Override
    public int getTotalNumberOfUsers()
    {
        return auditDAO.findTotalNumberOfUsers();
    }

    @Override
    public int getTotalNumberOfUsersYTD()
    {
        return auditDAO.findTotalNumberOfUsers(startOfYear(), new Date());
    }

    @Override
    public Audit getLastLoginForUser(String userId)
    {
        // The store gives the user's logins newest first.
        for (AuditData login : auditDAO.findActionByUser(LOGIN, userId))
        {
            // Failed logins are skipped, so the result is the newest successful login; the result
            // is null when the user has no logins or only failed ones.
            if (login.isActionSucceeded())
            {
                return login;
            }
        }
        return null;
    }

    private static Date startOfYear()
    {
        Calendar calendar = Calendar.getInstance();
        // This sets midnight on the first of January of the current year in the default time zone.
        // The milliseconds are cleared on the next line because this set call leaves the ones
        // taken from getInstance().
        calendar.set(calendar.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
