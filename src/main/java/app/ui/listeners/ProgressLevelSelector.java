/*
 * Maps a progress percentage to one of four stored values by quarter, and each boundary belongs to
 * the lower quarter. So 25 gives lowValue, 25.5 gives midLowValue, 75 gives midHighValue, and
 * anything above 75 gives highValue.
 */
package app.ui.listeners;

import app.levels.LevelMapper;

public final class ProgressLevelSelector implements LevelMapper {
    public final int lowValue;
    public final int midLowValue;
    public final int midHighValue;
    public final int highValue;

    public ProgressLevelSelector(int lowValue, int midLowValue, int midHighValue, int highValue) {
        this.lowValue = lowValue;
        this.midLowValue = midLowValue;
        this.midHighValue = midHighValue;
        this.highValue = highValue;
    }

    public final int valueForProgress(float progress) {
        if (progress <= 25.0f) {
            return lowValue;
        }
        if (progress <= 50.0f) {
            return midLowValue;
        }
        if (progress <= 75.0f) {
            return midHighValue;
        }
        return highValue;
    }
}
