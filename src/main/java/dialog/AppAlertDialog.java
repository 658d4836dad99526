/*
 * A dialog in the alert style of the app's theme. Its AlertDialogParams hold what it shows: a
 * title bar with an optional icon over either a custom view or a list. Key events pass through a
 * DispatchKeyListener back to the dialog's own dispatch.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegateImpl;

import io.github.dhiraj_j_s.minimalsf.R;

public class AppAlertDialog extends Dialog {
    public final AlertDialogParams params;
    private AppCompatDelegateImpl delegate;
    private final DispatchKeyListener keyDispatcher = new DispatchKeyListener(this);

    public AppAlertDialog(Context context, int theme) {
        super(context, resolveTheme(context, theme));
        this.params = new AlertDialogParams(getContext(), this, getWindow());
    }

    // A theme id of the app or the platform is used as given; anything else picks the theme's
    // alert dialog theme.
    public static int resolveTheme(Context context, int theme) {
        if (((theme >>> 24) & 255) >= 1) {
            return theme;
        }
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
        return typedValue.resourceId;
    }

    public AppCompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(getContext(), getWindow());
        }
        return delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(getContext()).inflate(params.buttonPanelLayout, null);
        params.titleView = root.findViewById(R.id.dialogTitle);
        params.iconView = root.findViewById(R.id.dialogIcon);
        if (params.title != null && params.showTitle) {
            params.titleView.setText(params.title);
        } else {
            root.findViewById(R.id.dialogTitleBar).setVisibility(View.GONE);
        }
        if (params.icon != null) {
            params.iconView.setVisibility(View.VISIBLE);
            params.iconView.setImageDrawable(params.icon);
        }
        FrameLayout content = root.findViewById(R.id.dialogContent);
        View body = params.customView;
        if (body == null && params.listView != null) {
            params.listView.setAdapter(params.adapter);
            if (params.checkedItem > -1) {
                params.listView.setItemChecked(params.checkedItem, true);
                params.listView.setSelection(params.checkedItem);
            }
            body = params.listView;
        }
        if (body != null) {
            if (body.getParent() instanceof ViewGroup) {
                ((ViewGroup) body.getParent()).removeView(body);
            }
            content.addView(body);
        }
        setContentView(root);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return keyDispatcher.superDispatchKeyEvent(keyEvent);
    }

    public boolean superDispatchKeyEvent(KeyEvent keyEvent) {
        return super.dispatchKeyEvent(keyEvent);
    }
}
