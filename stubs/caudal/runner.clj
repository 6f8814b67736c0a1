;; Stand-in for the Caudal platform's host: feeds the EDN event maps on standard input,
;; until it ends, to one stream var, keeping the state from one event to the next.
(ns caudal.runner
  (:require [clojure.edn :as edn]))

(defn -main [& [stream-name]]
  (let [stream-var (symbol (or stream-name "mx.tornetro.caudal.template.main/streams"))]
    (require (symbol (namespace stream-var)))
    (let [stream @(find-var stream-var)]
      (loop [state {}]
        (let [e (edn/read {:eof ::end} *in*)]
          (when-not (= e ::end)
            (recur (stream [] state e))))))))
