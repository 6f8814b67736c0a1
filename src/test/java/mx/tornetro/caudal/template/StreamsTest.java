/*
 * Tests the main namespace's stream vars end to end. run threads one state map through every call
 * and captures *out*, and printed reads the tagged lines back as EDN events. The customer and
 * employee tests also compare those events with the lines added to two files under /tmp. They
 * count the lines before each run, so earlier contents do not matter. The last test builds
 * adjust-value directly with a child that records what it receives.
 */
package mx.tornetro.caudal.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.IPersistentCollection;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

// The streams as the runner joins them: required by name, fed events with a state map.
public class StreamsTest {
    /**
     * Read by lines(); the tests expect the streams to add one EDN event per line to these files.
     */
    static final Path customers = Paths.get("/tmp/customer-events.edn");
    static final Path employees = Paths.get("/tmp/employee-events.edn");

    @BeforeClass
    public static void requireMain() {
        ((IFn)RT.var("clojure.core", "require").deref()).invoke(Symbol.intern("mx.tornetro.caudal.template.main"));
    }

    // Passes the EDN events to the stream var, keeping the state, and returns what it prints.
    static String run(String streamName, String... events) {
        IFn stream = (IFn)RT.var("mx.tornetro.caudal.template.main", streamName).deref();
        StringWriter out = new StringWriter();
        // Binds *out* to the writer on this thread so the stream's printed lines are captured. The
        // finally pops the binding even if an event throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(RT.OUT, out));
        try {
            // State starts empty and each call's return becomes the next call's state, so counts
            // carry across events.
            Object state = PersistentArrayMap.EMPTY;
            for(String e : events) {
                state = stream.invoke(PersistentVector.EMPTY, state, RT.readString(e));
            }
        } finally {
            Var.popThreadBindings();
        }
        return out.toString();
    }

    // The events printed after prefix, read back from EDN.
    static List<Object> printed(String out, String prefix) {
        List<Object> events = new ArrayList<>();
        for(String line : out.split("\n")) {
            // Lines without the prefix are skipped, and only the EDN after the prefix is read.
            if(line.startsWith(prefix)) {
                events.add(RT.readString(line.substring(prefix.length())));
            }
        }
        return events;
    }

    static List<Object> lines(Path file) throws Exception {
        List<Object> events = new ArrayList<>();
        // A missing file reads as empty, so on a first run the before-count is 0.
        if(Files.exists(file)) {
            for(String line : Files.readAllLines(file)) {
                events.add(RT.readString(line));
            }
        }
        return events;
    }

    static Object get(Object event, String key) {
        return RT.get(event, Keyword.intern(key));
    }

    @Test
    public void customersAreCountedAdjustedAndWritten() throws Exception {
        int before = lines(customers).size();
        // bob keeps his own :path while ana gets the default. Cost 100 becomes 116.0 and 50
        // becomes 58.0, a factor of 1.16 on each.
        String out = run("streams", "{:customer \"ana\" :cost 100}", "{:customer \"bob\" :cost 50 :path \"own\"}");
        assertEquals(2, printed(out, "MAIN - Customer    : ").size());
        List<Object> adjusted = printed(out, "MAIN - Adjusted    : ");
        assertEquals(2, adjusted.size());
        assertEquals(1L, get(adjusted.get(0), "count"));
        assertEquals(2L, get(adjusted.get(1), "count"));
        assertEquals(116.0, (Double)get(adjusted.get(0), "cost"), 1e-9);
        assertEquals(58.0, (Double)get(adjusted.get(1), "cost"), 1e-9);
        assertEquals("A good one", get(adjusted.get(0), "path"));
        assertEquals("own", get(adjusted.get(1), "path"));
        // The adjusted events must be exactly the two lines this run added to the customer file.
        assertEquals(adjusted, lines(customers).subList(before, before + 2));
    }

    @Test
    public void employeesAreCountedPerId() throws Exception {
        int before = lines(employees).size();
        // Two events share id 7 and one has id 8, so counts go 1, 2, then 1.
        String out = run("streams", "{:employee \"eve\" :id 7}", "{:employee \"eva\" :id 7}", "{:employee \"ed\" :id 8}");
        assertEquals(3, printed(out, "MAIN - Employee    : ").size());
        List<Object> counted = printed(out, "MAIN - Counting    : ");
        assertEquals(3, counted.size());
        assertEquals(1L, get(counted.get(0), "count"));
        assertEquals(2L, get(counted.get(1), "count"));
        assertEquals(1L, get(counted.get(2), "count"));
        assertEquals(counted, lines(employees).subList(before, before + 3));
    }

    @Test
    public void otherEventsAreOnlyTimeStamped() throws Exception {
        int customersBefore = lines(customers).size();
        int employeesBefore = lines(employees).size();
        String out = run("streams", "{:other 1}");
        // Only one line is printed, and neither file grows.
        assertEquals(1, out.split("\n").length);
        Object stamped = printed(out, "MAIN - Timestamped : ").get(0);
        assertNotNull(get(stamped, "time"));
        assertEquals("A good one", get(stamped, "path"));
        assertEquals(customersBefore, lines(customers).size());
        assertEquals(employeesBefore, lines(employees).size());
    }

    @Test
    public void testStreamsAddTheSameMillis() {
        List<Object> tested = printed(run("test-streams", "{:a 1}", "{:b 2}"), "TEST - Testing     : ");
        assertEquals(2, tested.size());
        assertNotNull(get(tested.get(0), "millis"));
        // The second event's :millis must equal the first's, though the events arrive in separate
        // calls.
        assertEquals(get(tested.get(0), "millis"), get(tested.get(1), "millis"));
    }

    @Test
    public void adjustValueChangesOneValueForEachChild() {
        // Conjoins each event onto the state, so the result shows what every child received and in
        // what order.
        IFn record = new AFunction() {
            public Object invoke(Object byPath, Object state, Object e) {
                return RT.conj((IPersistentCollection)state, e);
            }
        };
        IFn adjustValue = (IFn)RT.var("mx.tornetro.caudal.template.custom", "adjust-value").deref();
        // With two record children, {:cost 3} times 2 gives {:cost 6}, added once per child.
        IFn stream = (IFn)adjustValue.invoke(Keyword.intern("cost"), RT.var("clojure.core", "*").deref(), 2L, record, record);
        assertEquals(RT.readString("[{:cost 6} {:cost 6}]"), stream.invoke(null, PersistentVector.EMPTY, RT.readString("{:cost 3}")));
        // An event without :cost passes through unchanged, because adjust-value only assocs when
        // the value is non-null.
        assertEquals(RT.readString("[{:name 1} {:name 1}]"), stream.invoke(null, PersistentVector.EMPTY, RT.readString("{:name 1}")));
    }
}
