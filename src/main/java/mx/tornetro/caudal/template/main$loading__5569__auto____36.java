/*
 * Refers clojure.core, then requires three namespaces in a single call. Compiler.LOADER is bound
 * to this class's own loader throughout, so those namespaces load through it.
 */
package mx.tornetro.caudal.template;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

// The namespace's loading function: refers clojure.core and requires the namespaces whose vars main__init reads.
public final class main$loading__5569__auto____36 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final Symbol clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Symbol statelessNsSymbol = Symbol.intern(null, "mx.tornetro.arp.streams.stateless");
    public static final Symbol statefulNsSymbol = Symbol.intern(null, "mx.tornetro.arp.streams.stateful");
    public static final Symbol customNsSymbol = Symbol.intern(null, "mx.tornetro.caudal.template.custom");

    public Object invoke() {
        // The binding is pushed once, before both calls. The finally pops it even when a required
        // namespace fails to load, which leaves the thread's bindings as they were.
        Var.pushThreadBindings(RT.mapUniqueKeys(clojure.lang.Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn)referVar.getRawRoot()).invoke(clojureCoreSymbol);
            return ((IFn)requireVar.getRawRoot()).invoke(statelessNsSymbol, statefulNsSymbol, customNsSymbol);
        } finally {
            Var.popThreadBindings();
        }
    }
}
