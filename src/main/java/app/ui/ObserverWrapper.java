package app.ui;

import androidx.lifecycle.Observer;
import com.google.android.gms.internal.ads.d31;
import functions.ValueFunction;
import lambdas.ObserverLambda;

/**
 * equals and hashCode delegate to callback. Two wrappers around the same callback therefore
 * compare equal and match as the same observer key.
 */
public final class ObserverWrapper implements Observer {
    public final ValueFunction callback;

    public ObserverWrapper(ObserverLambda function) {
        this.callback = function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Observer) && (obj instanceof ObserverWrapper) && d31.c(this.callback, ((ObserverWrapper) obj).callback);
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }
}
