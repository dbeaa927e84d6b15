-- The users' sessions (the tickets they signed in with) that the admin sessions REST service
-- lists and deletes (032's JdbcUserTicketDao; 034's JdbcUserSessionDao reads it too).
CREATE TABLE IF NOT EXISTS SAS_USER_X_TICKET (
    TICKET_ID VARCHAR(255) PRIMARY KEY,
    USER_ID VARCHAR(255) NOT NULL,
    CREATION_DTTM BIGINT NOT NULL,
    PERSON VARCHAR(255)
);
