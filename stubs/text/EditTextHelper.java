// Stands in for emoji2's EmojiEditTextHelper.
package text;

import android.widget.EditText;

public class EditTextHelper {
    public EditTextHelper(EditText editText) {
    }
}
