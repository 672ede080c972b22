/*
 * Runs one of three actions on a TaskController, picked by the kind given at construction; every
 * path ends in dispatch, but kind 1 dispatches only when state.isReady() holds.
 */
package unnamed;

public final class ControllerTask implements Runnable {
    public final int kind;
    public final TaskController owner;

    public ControllerTask(TaskController owner, int type) {
        this.kind = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int type = this.kind;
        TaskController controller = this.owner;
        switch (type) {
            case 0:
                // Both resets happen before dispatch, so dispatch sees no pending value and a
                // count of 0.
                controller.pending = null;
                controller.state.count = 0;
                controller.dispatch();
                return;
            case 1:
                controller.scheduled = null;
                if (controller.state.isReady()) {
                    controller.dispatch();
                }
                return;
            default:
                controller.dispatch();
                return;
        }
    }
}
