// Stand-in for appcompat's AlertController button fields (package-private there).
package app.support.app;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class DialogController {
    public View positiveButton;
    public View negativeButton;
    public View neutralButton;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public Handler handler;
    public Object dialogInterface;
}
