package app.levels;

/**
 * Maps a progress value to a colour.
 */
public interface LevelMapper {
    /**
     * Returns the colour, as an int, for the given progress.
     */
    int valueForProgress(float progress);
}
