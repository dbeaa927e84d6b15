package com.ralnoro.svcs.dm.businessdata.migration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.ServicesServer;
import com.ralnoro.svcs.server.TestServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.ClassPathResource;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * The migration tool as its README command runs it (its own process): an older glossary of two
 * terms (migration-source.sql, in the schema BDNSOURCE of the program's database) is copied into
 * the glossary's tables, with the services server as its mid-tier.
 */
class MigratorTest {

    private static Process migrate(String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), Migrator.class.getName()));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        assertTrue(process.waitFor(180, TimeUnit.SECONDS), "the migration did not end");
        return process;
    }

    @Test
    void theTwoTermsOfAnOlderGlossaryAreMigrated() throws Exception {
        DataSource dataSource = TestServer.context().getBean("dataSource", DataSource.class);
        new ResourceDatabasePopulator(new ClassPathResource("migration-source.sql")).execute(dataSource);
        String url = ServicesServer.setting("jdbc.url");

        Process process = migrate("-targetDatabaseUrl=" + url, "-targetDatabaseUsername=svcs", "-targetDatabasePassword=svcs",
                "-sourceDatabaseDriver=org.postgresql.Driver", "-sourceDatabaseUrl=" + url, "-sourceDatabaseUsername=svcs",
                "-sourceDatabasePassword=svcs", "-sourceTablePrefix=BDNSOURCE.", "-omrHost=localhost", "-omrPort=8561",
                "-omrUsername=sasadm", "-omrPassword=sasadm-pw", "-midtierUrl=" + TestServer.url(""),
                "-midtierUsername=sasadm", "-midtierPassword=sasadm-pw");
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.exitValue(), output);

        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        // the template became the default term type, of which both terms are
        assertEquals(Arrays.asList("Default:T:10", "Revenue:D:10", "Net revenue:D:10"), jdbc.queryForList(
                "select DG_NAME || ':' || DG_TYPE || ':' || DG_TTID from SAS_BDN_DGOBJS order by DG_ID", String.class));
        // the versions' authors and lock holders are users (the accounts' names: the metadata server
        // knows none of their authentication server ids)
        assertEquals(Arrays.asList("sasdemo:", "sasdemo:", "former:sasdemo"), jdbc.queryForList(
                "select DG_UID || ':' || coalesce(DG_LKID, '') from SAS_BDN_DGOVR order by DG_ID", String.class));
        // the associated table got its type, and its older DM server URI the new form
        assertEquals(Arrays.asList("Table.DM", "dmsref:///Tables/Sales?ObjectType=Table"), jdbc.queryForList(
                "select v.DGS_VAL from SAS_BDN_DGITAV v join SAS_BDN_DGIAVV vv on vv.DG_IAVID = v.DG_ID"
                        + " join SAS_BDN_DGIA ia on ia.DG_ID = vv.DG_IAID where ia.DG_IID = 202 order by v.DGS_VAL", String.class));
        // only comments are copied; long texts are resolved
        assertEquals(Arrays.asList("Includes services:sasdemo"),
                jdbc.queryForList("select DGS_TEXT || ':' || DG_UID from SAS_BDN_DGNOTS", String.class));
        assertEquals("The person who answers for the term", jdbc.queryForObject("select DGS_DESC from SAS_BDN_DGROLS", String.class));
    }

    @Test
    void withoutItsRequiredSettingsTheMigrationEndsBeforeItStarts() throws Exception {
        Process process = migrate("-targetDatabaseUrl=jdbc:postgresql://localhost:5432/none", "-copySourceTables=false");
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(255, process.exitValue(), output);
        assertTrue(output.contains("Target database username is required.") && output.contains("Midtier URL is required."), output);
        // not copying, the source is not asked for
        assertTrue(!output.contains("Source database URL is required") && !output.contains("Migration Configuration"), output);
    }

    @Test
    void termsAreOrderedWithEachParentBeforeItsChildren() {
        TermsDAO terms = new TermsDAO();
        ReflectionTestUtils.setField(terms, "_jdbcTarget", new JdbcTemplate() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> List<T> query(String sql, RowMapper<T> rowMapper) {
                return (List<T>) Arrays.asList(new ParentChildPair(1, 10), new ParentChildPair(2, 15),
                        new ParentChildPair(10, 20), new ParentChildPair(20, 0));
            }
        });
        List<Integer> ids = new ArrayList<>();
        for (ParentChildPair pair : terms.getOrderedParentChildPairs()) {
            ids.add(pair._id);
        }
        assertTrue(ids.indexOf(20) < ids.indexOf(10) && ids.indexOf(10) < ids.indexOf(1), ids.toString());
    }
}
