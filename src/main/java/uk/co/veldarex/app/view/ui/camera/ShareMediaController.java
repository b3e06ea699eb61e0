/*
 * Media controller that stays on screen until it is hidden, and tells an optional listener each
 * time it is shown or hidden.
 */
package uk.co.veldarex.app.view.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;

public class ShareMediaController extends MediaController {

    public interface OnVisibilityListener {
        void onShow();
        void onHide();
    }

    private OnVisibilityListener listener;

    public ShareMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShareMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
    }

    public ShareMediaController(Context context) {
        super(context);
    }

    public void setVisibilityListener(OnVisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void show(int timeout) {
        super.show(0);
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (listener != null) {
            listener.onHide();
        }
    }
}
