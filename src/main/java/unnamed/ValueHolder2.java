/*
 * Holds one mutable String value with a getter and setter; the event, time and message callbacks
 * do nothing.
 */
package unnamed;

@SuppressWarnings({"WeakerAccess", "unused"}) public class ValueHolder2 {

    public String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void onEvent(Event event) {

    }

    public void onTimeChanged(long new_time) {

    }

    public void onMessage(String message) {

    }
}
