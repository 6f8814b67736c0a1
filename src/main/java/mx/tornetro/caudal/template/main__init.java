/*
 * Loads a Clojure namespace that defines two stream pipelines as vars. __init0 resolves vars from
 * the stateless and stateful stream namespaces and the adjust-value var defined in custom__init.
 * It also fills keywords and constants into static fields before the static initializer calls load
 * under a pushed namespace and loader binding. load switches namespace and runs the setup objects.
 * It then builds each pipeline by calling the resolved functions, and binds the results as the
 * roots of streams and test-streams.
 */
package mx.tornetro.caudal.template;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Numbers;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Date;

public class main__init {
    public static Var inNsVar;
    public static AFn mainNsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var streamsVar;
    public static AFn streamsMeta;
    public static Var statelessDefaultVar;
    public static Keyword pathKeyword;
    public static Var whereVar;
    public static Keyword customerKeyword;
    public static Var printeVar;
    public static Var counterVar;
    public static Keyword customerCounterKeyword;
    public static Keyword countKeyword;
    public static Var adjustValueVar;
    public static Keyword costKeyword;
    public static Var multiplyVar;
    /**
     * Passed to adjust-value as its factor argument, right after the clojure.core multiplication
     * function as the operation.
     */
    public static Object factor;
    public static Var toFileVar;
    public static Keyword allKeyword;
    public static Keyword employeeKeyword;
    public static Var byVar;
    public static AFn idTuple;
    public static Keyword employeeCounterKeyword;
    public static Var timeStampitVar;
    public static Keyword timeKeyword;
    public static Var testStreamsVar;
    public static AFn testStreamsMeta;
    public static Var withVar;
    public static Keyword millisKeyword;

    static {
        __init0();
        // Loads the namespace with this class's loader bound, then restores the previous bindings.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("mx.tornetro.caudal.template.main__init").getClassLoader());
        try {
            load();
        } catch (Exception e) {
            throw clojure.lang.Util.sneakyThrow(e);
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() throws Exception {
        ((IFn)inNsVar.getRawRoot()).invoke(mainNsSymbol);
        new main$loading__5569__auto____36().invoke();
        // The check compares two distinct symbols, so the setup transaction runs on every load.
        if(!((Symbol)mainNsSymbol).equals(clojureCoreSymbol)) {
            LockingTransaction.runInTransaction(new main$fn__62());
        }

        streamsVar.setMeta((IPersistentMap)streamsMeta);
        // Java evaluates arguments innermost first, so each stage is built before its parent and
        // receives its children already constructed. The tree is default(:path, "A good one") with
        // three branches. The first is where :customer, then printe, counter ::customer-counter
        // :count, then adjust-value on :cost with * and 1.16, feeding printe and to-file :all. The
        // second is where :employee, then printe, by [:id], counter ::employee-counter :count,
        // feeding printe and to-file :all. The third is time-stampit :time into printe. getRawRoot
        // reads root values, ignoring any thread bindings.
        streamsVar.bindRoot(((IFn)statelessDefaultVar.getRawRoot()).invoke(pathKeyword, "A good one", ((IFn)whereVar.getRawRoot()).invoke(customerKeyword, ((IFn)printeVar.getRawRoot()).invoke("MAIN - Customer    : ", ((IFn)counterVar.getRawRoot()).invoke(customerCounterKeyword, countKeyword, ((IFn)adjustValueVar.getRawRoot()).invoke(costKeyword, multiplyVar.getRawRoot(), factor, ((IFn)printeVar.getRawRoot()).invoke("MAIN - Adjusted    : "), ((IFn)toFileVar.getRawRoot()).invoke("/tmp/customer-events.edn", allKeyword))))), ((IFn)whereVar.getRawRoot()).invoke(employeeKeyword, ((IFn)printeVar.getRawRoot()).invoke("MAIN - Employee    : ", ((IFn)byVar.getRawRoot()).invoke(idTuple, ((IFn)counterVar.getRawRoot()).invoke(employeeCounterKeyword, countKeyword, ((IFn)printeVar.getRawRoot()).invoke("MAIN - Counting    : "), ((IFn)toFileVar.getRawRoot()).invoke("/tmp/employee-events.edn", allKeyword))))), ((IFn)timeStampitVar.getRawRoot()).invoke(timeKeyword, ((IFn)printeVar.getRawRoot()).invoke("MAIN - Timestamped : "))));
        testStreamsVar.setMeta((IPersistentMap)testStreamsMeta);
        // The millisecond value is read once while the class initializes and is passed to with as
        // a fixed number. Numbers.num boxes the long.
        testStreamsVar.bindRoot(((IFn)withVar.getRawRoot()).invoke(millisKeyword, Numbers.num(new Date().getTime()), ((IFn)printeVar.getRawRoot()).invoke("TEST - Testing     : ")));
    }

    public static void __init0() {
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        mainNsSymbol = (AFn)Symbol.intern((String)null, "mx.tornetro.caudal.template.main");
        clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
        streamsVar = (Var)RT.var("mx.tornetro.caudal.template.main", "streams");
        // Only source position metadata is attached; streams has no arglists because it is bound
        // to a value built at load time.
        streamsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(8), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "mx/tornetro/caudal/template/main.clj"});
        statelessDefaultVar = (Var)RT.var("mx.tornetro.arp.streams.stateless", "default");
        pathKeyword = (Keyword)RT.keyword((String)null, "path");
        whereVar = (Var)RT.var("mx.tornetro.arp.streams.stateless", "where");
        customerKeyword = (Keyword)RT.keyword((String)null, "customer");
        printeVar = (Var)RT.var("mx.tornetro.arp.streams.stateless", "printe");
        counterVar = (Var)RT.var("mx.tornetro.arp.streams.stateful", "counter");
        // Namespace-qualified keywords keep the customer and employee counters under distinct keys
        // even though both count into :count.
        customerCounterKeyword = (Keyword)RT.keyword("mx.tornetro.caudal.template.main", "customer-counter");
        countKeyword = (Keyword)RT.keyword((String)null, "count");
        adjustValueVar = (Var)RT.var("mx.tornetro.caudal.template.custom", "adjust-value");
        costKeyword = (Keyword)RT.keyword((String)null, "cost");
        multiplyVar = (Var)RT.var("clojure.core", "*");
        factor = Double.valueOf(1.16D);
        toFileVar = (Var)RT.var("mx.tornetro.arp.streams.stateless", "to-file");
        allKeyword = (Keyword)RT.keyword((String)null, "all");
        employeeKeyword = (Keyword)RT.keyword((String)null, "employee");
        byVar = (Var)RT.var("mx.tornetro.arp.streams.stateless", "by");
        // A one-element vector [:id], passed to by as its list of fields.
        idTuple = (AFn)Tuple.create(RT.keyword((String)null, "id"));
        employeeCounterKeyword = (Keyword)RT.keyword("mx.tornetro.caudal.template.main", "employee-counter");
        timeStampitVar = (Var)RT.var("mx.tornetro.arp.streams.stateless", "time-stampit");
        timeKeyword = (Keyword)RT.keyword((String)null, "time");
        testStreamsVar = (Var)RT.var("mx.tornetro.caudal.template.main", "test-streams");
        testStreamsMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "line"), Integer.valueOf(26), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "mx/tornetro/caudal/template/main.clj"});
        withVar = (Var)RT.var("mx.tornetro.arp.streams.stateless", "with");
        millisKeyword = (Keyword)RT.keyword((String)null, "millis");
    }
}
