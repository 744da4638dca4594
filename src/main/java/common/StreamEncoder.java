package common;

/**
 * A no-op placeholder object, handed where a listener is expected.
 */
public class StreamEncoder implements rating.RatingDialog.ButtonListener {

    /**
     * Does nothing when the button is pressed.
     */
    @Override
    public void onButton() {
    }
}
