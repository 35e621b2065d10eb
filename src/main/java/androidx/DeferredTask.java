/*
 * Adds abstract completion, subscription, handle and result hooks to TaskBase, plus an optional
 * cancel hook.
 */
package androidx;

public abstract class DeferredTask extends TaskBase {
    public abstract void complete();
    public abstract AngleTag createHandle(TaskBase.Callback2 c);
    public void onCancelled() {
    }
    public abstract void subscribe(TaskRequest<?> t);
    public abstract Object takeResult();
}
