package events;

/** EventBus event posted when a save finishes; status 5 means saved. */
public class StatusEvent {
    public final int status;

    public StatusEvent(int status) {
        this.status = status;
    }
}
