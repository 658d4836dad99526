package shared;

import android.content.ComponentName;

/** An app's screen: its component and the label it is shown with. */
public class ActivityRef {
    public final ComponentName component;
    public final String label;

    public ActivityRef(ComponentName component, String label) {
        this.component = component;
        this.label = label;
    }
}
