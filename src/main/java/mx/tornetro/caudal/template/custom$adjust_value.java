package mx.tornetro.caudal.template;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.RT;
import clojure.lang.RestFn;

// (adjust-value kw operation factor & children): a stream that replaces the event's value under kw
// by (operation value factor) and passes the event on to each child in turn.
public final class custom$adjust_value extends RestFn {
    public int getRequiredArity() {
        return 3;
    }

    protected Object doInvoke(Object kw, Object operation, Object factor, Object children) {
        return new AFunction() {
            public Object invoke(Object byPath, Object state, Object e) {
                Object value = RT.get(e, kw);
                // A missing or nil value leaves the event unchanged, but every child still
                // receives it. For example, kw :cost, operation *, factor 2 turns {:cost 3} into
                // {:cost 6}.
                Object event = value == null ? e : RT.assoc(e, kw, ((IFn)operation).invoke(value, factor));
                for(ISeq child = RT.seq(children); child != null; child = child.next()) {
                    // Each child gets the state the previous one returned, so children run in
                    // argument order.
                    state = ((IFn)child.first()).invoke(byPath, state, event);
                }
                return state;
            }
        };
    }
}
