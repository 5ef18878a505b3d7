// Stand-in for the unserved me.leefeng:promptlibrary, written for this project: a button of a PromptDialog.
package me.leefeng.promptlibrary;

public class PromptButton {
    private final String text;
    final PromptButtonListener listener;
    boolean delyClick;
    Integer textColor;

    public PromptButton(String text, PromptButtonListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    /** true: the listener runs after the dialog has closed, not during the tap. */
    public void setDelyClick(boolean delyClick) {
        this.delyClick = delyClick;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
