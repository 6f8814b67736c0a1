package mx.tornetro.caudal.template;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Ref;
import clojure.lang.Symbol;
import clojure.lang.Var;

// Run in a transaction: records the namespace in clojure.core/*loaded-libs*, so that require does not load it again.
public final class main$fn__62 extends AFunction {
    public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    public static final Var conjVar = RT.var("clojure.core", "conj");
    public static final Symbol mainNsSymbol = Symbol.intern(null, "mx.tornetro.caudal.template.main");

    public Object invoke() {
        // Commute lets concurrent loads add to the set without retrying. Calling it outside a
        // transaction throws.
        return ((Ref)loadedLibsVar.get()).commute((IFn)conjVar.getRawRoot(), RT.list(mainNsSymbol));
    }
}
