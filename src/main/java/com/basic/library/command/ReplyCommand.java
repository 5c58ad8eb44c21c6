/*
 * Wraps either a no-argument Action or a one-argument ParamAction. Each constructor sets only one
 * of them, so only the matching execute method does anything and the other is a no-op.
 */
package com.basic.library.command;

public class ReplyCommand<T> {
    private Action action;
    private ParamAction<T> paramAction;
    private ResultSupplier<Boolean> canExecute;

    public ReplyCommand(Action action) {
        this.action = action;
    }

    public ReplyCommand(ParamAction<T> paramAction) {
        this.paramAction = paramAction;
    }

    /**
     * 验证能否执行 execute()
     * @return true:可以执行， false:不可执行
     */
    private boolean checkCanExecute() {
        // With no canExecute supplier the command always runs; otherwise the supplier is asked
        // again on every call.
        return canExecute == null ? true : canExecute.call();
    }

    public void execute() {
        if(action != null && checkCanExecute()) {
            action.call();
        }
    }

    public void executeWith(T param) {
        if(paramAction != null && checkCanExecute()) {
            paramAction.call(param);
        }
    }
}
