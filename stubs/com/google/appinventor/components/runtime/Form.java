// Stand-in for App Inventor's Form: the Activity of a screen. onCreate lays out the screen, runs the
// screen's $define() and fires its Initialize event; events reach the screen through dispatchEvent.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import java.util.HashMap;

public abstract class Form extends Activity {
  private static Form activeForm;
  private final HashMap<String, Object> environment = new HashMap<>();
  private LinearLayout layout;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    activeForm = this;
    layout = new LinearLayout(this);
    setContentView(layout);
    $define();
    dispatchEvent(this, "Initialize", new Object[0]);
  }

  public abstract void $define();

  public abstract boolean dispatchEvent(Object component, String eventName, Object[] args);

  public void $add(View view) {
    layout.addView(view);
  }

  // Components under their names, globals under theirs (g$...).
  public void addToFormEnvironment(Object name, Object object) {
    environment.put(name.toString(), object);
  }

  public Object lookupInFormEnvironment(Object name, Object defaultValue) {
    return environment.getOrDefault(name.toString(), defaultValue);
  }
}
