// Stand-in for Google Analytics' hit builders (not served here): builds a hit as a map.
package net.lorrivel;

import java.util.HashMap;
import java.util.Map;

public class TrackerHits {

    public static class EventBuilder {
        /**
         * Keys are plain names here, where Google Analytics' builder uses its hit parameters such
         * as &ec and &ea.
         */
        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder setCategory(String category) {
            hit.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            hit.put("label", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            hit.put("value", String.valueOf(value));
            return this;
        }

        public Map<String, String> build() {
            return hit;
        }
    }
}
