;; Stand-in for the Caudal platform's stateful stream library, written from this project's callers.
(ns mx.tornetro.arp.streams.stateful
  (:require [mx.tornetro.arp.streams.stateless :refer [propagate]]))

(defn counter [state-key event-key & children]
  (fn [by-path state e]
    (let [k [state-key by-path]
          n (inc (get state k 0))]
      (propagate by-path (assoc state k n) (assoc e event-key n) children))))
