/*
 * Assigns the long-press detector to a BaseActivity's field, after which getDebugPanelHandler
 * returns it instead of throwing.
 */
package ui.base;

import debugpanel.ThreeFingerLongPressDetector;

public final class DebugPanelHandlerInjector {
   public static void injectDebugPanelHandler(BaseActivity baseActivity, ThreeFingerLongPressDetector threeFingerLongPressDetector) {
      baseActivity.debugPanelHandler = threeFingerLongPressDetector;
   }
}
