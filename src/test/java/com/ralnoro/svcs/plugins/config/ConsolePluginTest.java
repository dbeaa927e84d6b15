/*
 * One test starts the console host in a separate JVM, built from this JVM's own executable and
 * class path, and checks the text it prints to a temporary file that is read once the process has
 * ended or been killed. The other tests call parts of the plug-in directly in this JVM: a number
 * field editor fed a property map and stored values, a node tree after a child is removed, and the
 * private gathering of implemented components, reached by reflection and fed Proxy-made metadata
 * objects.
 */
package com.ralnoro.svcs.plugins.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.ralnoro.console.ConsoleHost;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.plugins.config.editors.GenericFieldEditor;
import com.ralnoro.svcs.plugins.config.editors.PropertyValueHolder;
import com.ralnoro.svcs.plugins.config.tabs.TabFactory;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * 208's console plug-in on the program's metadata stand-in, opened by the console stand-in host as
 * its user runs it (ConsoleHost --list, in a JVM of its own, under xvfb-run where there is no
 * display): the navigation tree holds the registered applications with their deployed services and
 * the themes, and every node's property tabs are built and filled; the site settings get the Settings
 * tab of their prompt group.
 */
class ConsolePluginTest {

    @Test
    void opensThePluginsTreeAndTabs() throws Exception {
        List<String> command = new ArrayList<String>();
        // Without a DISPLAY the test is skipped, not failed, when xvfb-run is missing; -a makes
        // xvfb-run pick a free server number, so concurrent runs don't clash.
        if (null == System.getenv("DISPLAY")) {
            assumeTrue(new File("/usr/bin/xvfb-run").canExecute(), "no display, and no xvfb-run (Debian's package xvfb)");
            command.add("/usr/bin/xvfb-run");
            command.add("-a");
        }
        // Falls back to plain java on the PATH when this process's command is not known.
        command.add(ProcessHandle.current().info().command().orElse("java"));
        command.add("-cp");
        command.add(System.getProperty("java.class.path"));
        command.add(ConsoleHost.class.getName());
        command.add("--list");
        File out = File.createTempFile("console", ".txt");
        // Merging stderr into the same file keeps errors in the text shown on failure, and writing
        // to a file instead of a pipe means the child can't stall on a full output buffer.
        Process host = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(out).start();
        // On timeout the descendants are killed before the host, since under xvfb-run the JVM runs
        // as a child process that killing only the wrapper could leave running.
        boolean ended = host.waitFor(120, TimeUnit.SECONDS);
        if (!ended) {
            host.descendants().forEach(ProcessHandle::destroyForcibly);
            host.destroyForcibly();
        }
        // Read with the platform charset and deleted before any assertion, so the file goes even
        // when one fails.
        String printed = new String(Files.readAllBytes(out.toPath()));
        out.delete();
        // ended is checked first because exitValue throws IllegalThreadStateException while the
        // process is still alive.
        assertTrue(ended, printed);
        assertEquals(0, host.exitValue(), printed);
        // Leading spaces give the tree depth, two per level, and the names after '|' are the
        // node's tabs in order.
        assertTrue(printed.contains("Application Management\n"), printed);
        assertTrue(printed.contains("\n  SAS Application Infrastructure | General, Internal Connection, External Connection, Settings, Advanced\n"), printed);
        assertTrue(printed.contains("\n    GeoMapService | General, Connection, Keywords, Advanced\n"), printed);
        assertTrue(printed.contains("\n  Themes | Theme Service"), printed);
    }

    @Test
    void aNumberSettingKeepsItsStoredNegativeValue() {
        // Keys are the property metadata the editor reads: SQL type DOUBLE, updateable, default
        // "1"; the stored value "-2.5" under the property name Ratio must come back as Double
        // -2.5, not the default.
        Map<String, Object> props = new HashMap<String, Object>();
        props.put("Property.Name", "Connection.Port.txt");
        props.put("Property.Desc", "Connection.Port.tip");
        props.put("Property.PropertyName", "Ratio");
        props.put("PropertyType.SQLType", Integer.valueOf(Types.DOUBLE));
        props.put("Property.IsUpdateable", "1");
        props.put("Property.DefaultValue", "1");
        Map<String, PropertyValueHolder> values = new HashMap<String, PropertyValueHolder>();
        values.put("Ratio", new PropertyValueHolder("-2.5"));
        GenericFieldEditor editor = new GenericFieldEditor();
        editor.setupPropertyEditor(props, values, ApplicationConfigurationPlugin.bundle);
        assertEquals(Double.valueOf(-2.5), editor.getData());
    }

    @Test
    void aRemovedChildLeavesTheListView() {
        Node parent = new Node("parent", null, null) {
            public ObjectIdentity getParentId() { return null; }
        };
        Node child = new Node("child", null, null) {
            public ObjectIdentity getParentId() { return null; }
        };
        // removeFromParent must drop the child from the parent's children and from its list view's
        // rows, which are checked separately.
        parent.addChild(child);
        child.removeFromParent();
        assertEquals(0, parent.getChildCount());
        assertEquals(0, parent.getListViewData().getRowCount());
    }

    @Test
    void aComponentGathersWhatItsImplementedComponentsImplement() throws Exception {
        // Builds A, whose ImplementedObjects holds B, whose list holds C, whose list is empty; the
        // gathered list must run deepest first: C, B, then A itself.
        AssociationList<CMetadata> middle = new AssociationList<CMetadata>("ImplementedObjects");
        middle.add(component("C", new AssociationList<CMetadata>("ImplementedObjects")));
        AssociationList<CMetadata> top = new AssociationList<CMetadata>("ImplementedObjects");
        top.add(component("B", middle));
        Method gather = TabFactory.class.getDeclaredMethod("addImplementedComponents", SoftwareComponent.class);
        gather.setAccessible(true);
        assertEquals(Arrays.asList("C", "B", "A"), gather.invoke(null, component("A", top)));
    }

    /**
     * The proxy returns the given list for getImplementedObjects and id for every other method, so
     * any method A, B or C is asked returns either the list or its id string.
     */
    private static SoftwareComponent component(String id, AssociationList<CMetadata> implemented) {
        return (SoftwareComponent) Proxy.newProxyInstance(SoftwareComponent.class.getClassLoader(),
                new Class<?>[] { SoftwareComponent.class },
                (proxy, method, args) -> method.getName().equals("getImplementedObjects") ? implemented : id);
    }
}
