/*
 * Single-constant enum whose one value stands for a click.
 */
package app.rx.event;

public enum ClickEvent {
    INSTANCE;

    private ClickEvent() {
    }
}
