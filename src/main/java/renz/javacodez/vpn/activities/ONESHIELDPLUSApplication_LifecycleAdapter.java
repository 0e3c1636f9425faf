package renz.javacodez.vpn.activities;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards only ON_START to the application. Calls made for "any event" are ignored.
 */
public class ONESHIELDPLUSApplication_LifecycleAdapter implements GeneratedAdapter {
  public final ONESHIELDPLUSApplication mReceiver;

  public ONESHIELDPLUSApplication_LifecycleAdapter(ONESHIELDPLUSApplication receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Skip the call if onMoveToForeground was already invoked for this event
        // Call type 1 records that onMoveToForeground already ran in this dispatch, so a second
        // path cannot call it twice.
        boolean wasCalled = !logger.approveCall("onMoveToForeground", 1);
        if (wasCalled) {
          return;
        }
      }
      mReceiver.onMoveToForeground();
    }
  }
}
