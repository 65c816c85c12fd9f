/*
 * Delivers a named event with one parameter, either as a single value or as a Bundle.
 */
package app.events;

import android.os.Bundle;

public interface EventListener {
    void deliverEventValue(String eventName, String param1, Object value);
    void deliverEventBundle(String eventName, String param1, Bundle bundle);
}
