package renz.javacodez.vpn.activities;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import java.util.Map;

import unnamed.LifecycleHost;
import unnamed.MethodCallRecorder;

/**
 * Forwards only ON_START to the application. Calls made for "any event" are ignored.
 */
public class ONESHIELDPLUSApplication_LifecycleAdapter implements GeneratedAdapter {
  public final ONESHIELDPLUSApplication mReceiver;

  public ONESHIELDPLUSApplication_LifecycleAdapter(ONESHIELDPLUSApplication receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleHost owner, Lifecycle.Event event, boolean onAny, MethodCallRecorder logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (hasLogger) {
        // Skip the call if onMoveToForeground was already invoked for this event
        Integer previousMask = (Integer) ((Map) logger.calledMethods).get("onMoveToForeground");
        // Bit 1 records that onMoveToForeground already ran in this dispatch, so a second path
        // cannot call it twice.
        int mask = previousMask != null ? previousMask : 0;
        boolean wasCalled = (mask & 1) != 0;
        ((Map) logger.calledMethods).put("onMoveToForeground", mask | 1);
        if (wasCalled) {
          return;
        }
      }
      mReceiver.onMoveToForeground();
    }
  }
}
