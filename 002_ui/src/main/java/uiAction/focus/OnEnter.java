/*
 * The callback that CBox.moveTo runs on ENTER, before the focus moves.
 */
package uiAction.focus;

public interface OnEnter {

    void run();
}
