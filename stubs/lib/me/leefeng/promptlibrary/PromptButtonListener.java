// Stand-in for the unserved me.leefeng:promptlibrary, written for this project: what a PromptButton tap calls.
package me.leefeng.promptlibrary;

public interface PromptButtonListener {
    void onClick(PromptButton button);
}
