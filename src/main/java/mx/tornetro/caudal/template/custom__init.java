/*
 * Sets up a Clojure namespace and defines one function var in it. The static initializer first
 * runs __init0, which resolves the in-ns var, the two namespace symbols, the target var and its
 * metadata map into static fields. It then calls load with the namespace and class loader bound.
 * load switches to the namespace, runs two setup function objects, and binds the var. __init0 must
 * run first, because load dereferences every field it fills.
 */
package mx.tornetro.caudal.template;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class custom__init {
    public static Var inNsVar;
    public static AFn customNsSymbol;
    public static AFn clojureCoreSymbol;
    public static Var adjustValueVar;
    public static AFn adjustValueMeta;

    static {
        __init0();
        // Loads the namespace with this class's loader bound, then restores the previous bindings.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("mx.tornetro.caudal.template.custom__init").getClassLoader());
        try {
            load();
        } catch (Exception e) {
            // A static initializer cannot throw checked exceptions, so sneakyThrow rethrows the
            // original exception unchanged instead of wrapping it.
            throw clojure.lang.Util.sneakyThrow(e);
        } finally {
            Var.popThreadBindings();
        }
    }

    public static void load() throws Exception {
        ((IFn)inNsVar.getRawRoot()).invoke(customNsSymbol);
        new custom$loading__5569__auto____55().invoke();
        // The transaction is skipped only when loading clojure.core itself; the two symbols
        // interned in __init0 differ, so here it always runs.
        if(!((Symbol)customNsSymbol).equals(clojureCoreSymbol)) {
            LockingTransaction.runInTransaction(new custom$fn__57());
        }

        // Metadata is attached before the root is bound, so the var already carries its arglists
        // when the function becomes reachable.
        adjustValueVar.setMeta((IPersistentMap)adjustValueMeta);
        adjustValueVar.bindRoot(new custom$adjust_value());
    }

    public static void __init0() {
        inNsVar = (Var)RT.var("clojure.core", "in-ns");
        customNsSymbol = (AFn)Symbol.intern((String)null, "mx.tornetro.caudal.template.custom");
        clojureCoreSymbol = (AFn)Symbol.intern((String)null, "clojure.core");
        adjustValueVar = (Var)RT.var("mx.tornetro.caudal.template.custom", "adjust-value");
        // The arglists hold a single arity (kw operation factor & children), so callers pass at
        // least three arguments; line, column and file record the source position.
        adjustValueMeta = (AFn)RT.map(new Object[]{RT.keyword((String)null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern((String)null, "kw"), Symbol.intern((String)null, "operation"), Symbol.intern((String)null, "factor"), Symbol.intern((String)null, "&"), Symbol.intern((String)null, "children"))})), RT.keyword((String)null, "line"), Integer.valueOf(4), RT.keyword((String)null, "column"), Integer.valueOf(1), RT.keyword((String)null, "file"), "mx/tornetro/caudal/template/custom.clj"});
    }
}
