// Stand-in for the unserved me.leefeng:promptlibrary, written for this project: shows its prompts as
// android.app.AlertDialogs (one at a time; a new prompt replaces the one showing).
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;

public class PromptDialog {

    public static class Builder {
        boolean touchAble = true;
        float round = 0;
        long loadingDuration = 2000;

        /** Whether a tap outside or Back closes the prompt. */
        public Builder touchAble(boolean touchAble) {
            this.touchAble = touchAble;
            return this;
        }

        /** Corner radius in dp. */
        public Builder round(float round) {
            this.round = round;
            return this;
        }

        /** How long (ms) an error or success prompt stays up. */
        public Builder loadingDuration(long loadingDuration) {
            this.loadingDuration = loadingDuration;
            return this;
        }
    }

    private final Activity activity;
    private final Builder builder = new Builder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AlertDialog current;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public Builder getDefaultBuilder() {
        return builder;
    }

    /**
     * Shows the same plain message as showSuccess, closed after loadingDuration, whereas the
     * library's PromptDialog draws its own prompt with an error icon here and a success icon for
     * showSuccess.
     */
    public void showError(String text) {
        showTimed(text);
    }

    public void showSuccess(String text) {
        showTimed(text);
    }

    public void showLoading(String text) {
        show(new AlertDialog.Builder(activity).setMessage(text), false);
    }

    public void showWarnAlert(String text, PromptButton... buttons) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setMessage(text);
        if (buttons.length > 0) {
            b.setNegativeButton(buttons[0].getText(), clickOf(buttons[0]));
        }
        if (buttons.length > 1) {
            b.setPositiveButton(buttons[1].getText(), clickOf(buttons[1]));
        }
        colour(show(b, false), buttons);
    }

    /** buttons[0] is the cancel button; the others are the sheet's items. */
    public void showAlertSheet(String title, boolean withAnim, PromptButton... buttons) {
        final PromptButton[] items = new PromptButton[Math.max(0, buttons.length - 1)];
        CharSequence[] texts = new CharSequence[items.length];
        for (int i = 0; i < items.length; i++) {
            items[i] = buttons[i + 1];
            texts[i] = items[i].getText();
        }
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(title)
                .setItems(texts, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clickOf(items[which]).onClick(dialog, which);
                    }
                });
        if (buttons.length > 0) {
            b.setNegativeButton(buttons[0].getText(), clickOf(buttons[0]));
        }
        AlertDialog d = show(b, true);
        if (withAnim) {
            d.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        if (buttons.length > 0) {
            colour(d, buttons[0]);
        }
    }

    private void showTimed(String text) {
        final AlertDialog d = show(new AlertDialog.Builder(activity).setMessage(text), false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (current == d && d.isShowing() && !activity.isFinishing()) {
                    d.dismiss();
                }
            }
        }, builder.loadingDuration);
    }

    private AlertDialog show(AlertDialog.Builder b, boolean atBottom) {
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        current = b.setCancelable(builder.touchAble).create();
        current.setCanceledOnTouchOutside(builder.touchAble);
        if (builder.round > 0) {
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.WHITE);
            bg.setCornerRadius(builder.round * activity.getResources().getDisplayMetrics().density);
            current.getWindow().setBackgroundDrawable(bg);
        }
        if (atBottom) {
            current.getWindow().setGravity(Gravity.BOTTOM);
        }
        current.show();
        return current;
    }

    private void colour(AlertDialog d, PromptButton... buttons) {
        int[] which = {DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};
        for (int i = 0; i < which.length && i < buttons.length; i++) {
            Button v = d.getButton(which[i]);
            if (v != null && buttons[i].textColor != null) {
                v.setTextColor(buttons[i].textColor);
            }
        }
    }

    /** The dialog closes itself after a button or item tap; this runs the button's listener. */
    private DialogInterface.OnClickListener clickOf(final PromptButton button) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (button.listener == null) {
                    return;
                }
                Runnable run = new Runnable() {
                    @Override
                    public void run() {
                        button.listener.onClick(button);
                    }
                };
                if (button.delyClick) {
                    handler.post(run);
                } else {
                    run.run();
                }
            }
        };
    }
}
