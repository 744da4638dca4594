package config;

/**
 * A no-op placeholder object, handed where a listener or option is expected.
 */
public class DefaultConfig implements rating.RatingDialog.ButtonListener {

    /**
     * Does nothing when the button is pressed.
     */
    @Override
    public void onButton() {
    }
}
