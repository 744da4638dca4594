package events;

/** EventBus event posted when the share chooser has been opened. */
public class ShareDoneEvent {
}
