;; Stand-in for the Caudal platform's stateless stream library, written from this project's callers.
;; A stream is (fn [by-path state e]) that returns the state after event e.
(ns mx.tornetro.arp.streams.stateless)

(defn propagate
  "Passes e on to each child in turn, each with the state the one before it returned."
  [by-path state e children]
  (reduce (fn [state child] (child by-path state e)) state children))

(defn default [k v & children]
  (fn [by-path state e]
    (propagate by-path state (if (contains? e k) e (assoc e k v)) children)))

(defn where [pred & children]
  (fn [by-path state e]
    (if (pred e) (propagate by-path state e children) state)))

(defn printe [prefix & children]
  (fn [by-path state e]
    (println (str prefix (pr-str e)))
    (propagate by-path state e children)))

(defn by [fields & children]
  (fn [by-path state e]
    (propagate (into by-path (map e fields)) state e children)))

(defn time-stampit [k & children]
  (fn [by-path state e]
    (propagate by-path state (assoc e k (System/currentTimeMillis)) children)))

(defn with [k v & children]
  (fn [by-path state e]
    (propagate by-path state (assoc e k v) children)))

(defn to-file [path fields]
  (fn [by-path state e]
    (spit path (str (pr-str (if (= fields :all) e (select-keys e fields))) "\n") :append true)
    state))
