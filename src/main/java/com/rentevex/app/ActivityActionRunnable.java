/*
 * Runs one click action on a MainActivity, picked by the integer kind given at construction. The
 * target is held as Object and cast in each case, so for kinds 0 to 6 it must be a MainActivity.
 * Kinds 0 and 5 open the same account URL, and kind 2 calls refreshState. Kinds 1, 3, 4 and 6
 * build a task and pass it to launchTask.
 */
package com.rentevex.app;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Click actions on MainActivity, selected by kind; unknown kinds return the target itself.
public final class ActivityActionRunnable implements Function0<Object> {
    public final int kind;
    public final Object target;
    public ActivityActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public Object invoke() {
        int kind = this.kind;
        // Each handled case breaks out of the switch and returns this Unit instance.
        Unit result = Unit.INSTANCE;
        Object runnable = this.target;
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) runnable;
                activity.openUrl("https://vpn-account.example/account");
                break;
            }
            case 1: {
                MainActivity activity = (MainActivity) runnable;
                // Only kind 1 calls ServiceStateLock.sync before launching, and it builds its
                // SessionTask with third argument 0; kind 6 passes 1 and skips the sync.
                ServiceStateLock.sync(activity);
                activity.launchTask(new SessionTask(activity, null, 0));
                break;
            }
            case 2: {
                MainActivity activity = (MainActivity) runnable;
                activity.refreshState();
                break;
            }
            case 3: {
                MainActivity activity = (MainActivity) runnable;
                AccountTask task = new AccountTask(activity, null);
                activity.launchTask(task);
                break;
            }
            case 4: {
                MainActivity activity = (MainActivity) runnable;
                StatusTask task = new StatusTask(activity, null, 1);
                activity.launchTask(task);
                break;
            }
            case 5: {
                MainActivity activity = (MainActivity) runnable;
                activity.openUrl("https://vpn-account.example/account");
                break;
            }
            case 6: {
                MainActivity activity = (MainActivity) runnable;
                SessionTask task = new SessionTask(activity, null, 1);
                activity.launchTask(task);
                break;
            }
            default:
                return runnable;
        }
        return result;
    }
}
